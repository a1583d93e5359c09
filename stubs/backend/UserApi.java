/*
 * Each handler here is registered on the Backend under its path and reads its inputs through the
 * Request's param helpers. A refusal is thrown as Backend.fail with a Chinese message; a handler
 * that succeeds sets r.message and returns its data, or null when it has none. Routes that need a
 * login get the user through r.user(), which throws 401 when the request has no user. Changes are
 * written straight onto the user JsonObjects that findBy or r.user() return, with no separate save
 * call, and an invite credit also appends a row to the scoreRecords table. taken and setPassword
 * hold the checks that several routes share. area and children build the region shapes from the
 * regions table, and children recurses down from parent id "1".
 */
package backend;

import static backend.DetailsApi.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/*
 * The user area of the backend stand-in beyond the logins of AccountApi (see Backend): third-party
 * login (the openIds are the users' qqOpenId / wxOpenId, as ProfileApi binds them), registration
 * and profile completion, passwords, the user's profile, the region tree, logout.
 */
class UserApi {
    static final int INVITE_SCORE = 50;

    static void register(Backend b) {
        // POST1 accessToken, openId, thirdMark: logs in the user bound to the openId, creating one
        b.route("btj/auth/third", r -> {
            String field = "QQ".equals(r.param("thirdMark")) ? "qqOpenId" : "wxOpenId";
            String openId = r.param("openId", "");
            if (openId.isEmpty()) {
                throw Backend.fail("授权失败");
            }
            JsonObject user = b.findBy("users", field, openId);
            if (user == null) {
                user = AccountApi.newUser(b, "");
                user.addProperty(field, openId);
            }
            r.message = "登录成功";
            return AccountApi.loginReply(b, user);
        });
        // GET btj/login/checkMobile/{mobile}: code 0 when the mobile may register
        b.route("btj/login/checkMobile/*", r -> {
            if (!r.tail.matches("1\\d{10}")) {
                throw Backend.fail("请输入正确的手机号");
            }
            if (b.findBy("users", "mobile", r.tail) != null) {
                throw Backend.fail("该手机号已注册");
            }
            return null;
        });
        // POST imageUrl, mobile, name, nickName, password, smsCode (COMMON), inviteCode
        b.route("btj/login/complete", r -> {
            JsonObject user = r.user();
            String mobile = r.param("mobile", "");
            String name = r.param("name", "");
            if (!b.checkSms(mobile, "COMMON", r.param("smsCode"))) {
                throw Backend.fail("验证码错误");
            }
            taken(b, user, "name", name, "用户名已存在");
            taken(b, user, "mobile", mobile, "该手机号已被绑定");
            JsonObject inviter = r.param("inviteCode", "").isEmpty() ? null : b.findBy("users", "inviteCode", r.param("inviteCode"));
            if (inviter == null && !r.param("inviteCode", "").isEmpty() || inviter == user) {
                throw Backend.fail("邀请码无效");
            }
            user.addProperty("imageUrl", r.param("imageUrl", ""));
            user.addProperty("mobile", mobile);
            user.addProperty("name", name);
            user.addProperty("nickName", r.param("nickName", ""));
            user.addProperty("password", r.param("password", ""));
            user.addProperty("completeStatus", true);
            user.addProperty("inviteCode", "U" + user.get("id").getAsString());
            if (inviter != null) {
                user.add("inviterId", inviter.get("id"));
                inviter.addProperty("score", inviter.get("score").getAsInt() + INVITE_SCORE);
                JsonObject record = new JsonObject();
                record.addProperty("id", b.nextId("scoreRecords"));
                record.add("userId", inviter.get("id"));
                record.addProperty("description", "邀请好友 " + user.get("nickName").getAsString());
                record.addProperty("income", INVITE_SCORE);
                record.addProperty("createTime", System.currentTimeMillis());
                b.table("scoreRecords").add(record);
            }
            r.message = "资料已完善";
            return null;
        });
        // POST mobile, smsCode, smsType
        b.route("btj/login/checkSmsCode", r -> {
            if (!b.checkSms(r.param("mobile", ""), r.param("smsType", ""), r.param("smsCode"))) {
                throw Backend.fail("验证码错误");
            }
            return null;
        });
        // POST mobile, mobileCode (PASSWORD), newPassword
        b.route("btj/login/forgetPassword", r -> {
            String mobile = r.param("mobile", "");
            if (!b.checkSms(mobile, "PASSWORD", r.param("mobileCode"))) {
                throw Backend.fail("验证码错误");
            }
            JsonObject user = b.findBy("users", "mobile", mobile);
            if (user == null) {
                throw Backend.fail("该手机号未注册");
            }
            setPassword(user, r.param("newPassword", ""));
            r.message = "密码修改成功";
            return null;
        });
        // POST mobileCode (PASSWORD), newPassword
        b.route("btj/userInfoUpdate/updatePassword", r -> {
            JsonObject user = r.user();
            if (!b.checkSms(user.get("mobile").getAsString(), "PASSWORD", r.param("mobileCode"))) {
                throw Backend.fail("验证码错误");
            }
            setPassword(user, r.param("newPassword", ""));
            r.message = "密码修改成功";
            return null;
        });
        // POST oldPassword, newPassword
        b.route("btj/userInfoUpdate/updateOldPassword", r -> {
            JsonObject user = r.user();
            if (!r.param("oldPassword", "").equals(user.get("password").getAsString())) {
                throw Backend.fail("旧密码错误");
            }
            setPassword(user, r.param("newPassword", ""));
            r.message = "密码修改成功";
            return null;
        });
        // The user's profile; the regions as {name: parent, nextVO: {name: region}}
        b.route("btj/userCenter/detail", r -> {
            JsonObject user = r.user();
            JsonObject data = new JsonObject();
            for (String field : new String[]{"id", "imageUrl", "nickName", "name", "email", "mobile", "userJob",
                    "residenceAddress", "hometownAddress"}) {
                data.addProperty(field, text(user, field));
            }
            data.add("sex", user.get("sex"));
            data.addProperty("birthDate", user.has("birthDate") ? user.get("birthDate").getAsLong() : 0);
            data.add("areaResidenceVO", area(b, text(user, "residenceId")));
            data.add("areaHometownVO", area(b, text(user, "hometownId")));
            return data;
        });
        // POST birthDate, hometownId, imageUrl, nickName, residenceId, sex, userJob; "" leaves a field as it is
        b.route("btj/userInfoUpdate/updateInfo", r -> {
            JsonObject user = r.user();
            for (String field : new String[]{"hometownId", "imageUrl", "nickName", "residenceId", "userJob"}) {
                if (!r.param(field, "").isEmpty()) {
                    user.addProperty(field, r.param(field));
                }
            }
            if (!r.param("sex", "").isEmpty()) {
                user.addProperty("sex", r.intParam("sex", 2));
            }
            if (!r.param("birthDate", "").isEmpty()) {
                user.addProperty("birthDate", Long.parseLong(r.param("birthDate")));
            }
            r.message = "保存成功";
            return null;
        });
        // Provinces, each with its cities, each with its districts (empty lists, never null)
        b.route("btj/common/getRegionTee", r -> children(b, "1"));
        b.route("btj/logout", r -> {
            b.logout(r.token);
            r.message = "用户登出成功";
            return null;
        });
    }

    private static void taken(Backend b, JsonObject user, String field, String value, String message) {
        JsonObject other = b.findBy("users", field, value);
        if (value.isEmpty() || other != null && other != user) {
            throw Backend.fail(value.isEmpty() ? "请填写完整" : message);
        }
    }

    private static void setPassword(JsonObject user, String password) {
        if (password.length() < 6) {
            throw Backend.fail("密码长度为6-20个字节");
        }
        user.addProperty("password", password);
    }

    private static JsonObject area(Backend b, String id) {
        JsonObject region = b.find("regions", id);
        JsonObject area = new JsonObject();
        if (region == null) {
            area.addProperty("name", "");
            return area;
        }
        JsonObject parent = region.get("level").getAsInt() > 1 ? b.find("regions", region.get("parentId").getAsString()) : null;
        if (parent == null) {
            area.add("name", region.get("name"));
            return area;
        }
        JsonObject next = new JsonObject();
        next.add("name", region.get("name"));
        area.add("name", parent.get("name"));
        area.add("nextVO", next);
        return area;
    }

    private static JsonArray children(Backend b, String parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject region : b.table("regions")) {
            if (region.get("parentId").getAsString().equals(parentId)) {
                JsonObject node = new JsonObject();
                node.add("id", region.get("id"));
                node.add("name", region.get("name"));
                node.add("regionTreeVOChildList", children(b, region.get("id").getAsString()));
                list.add(node);
            }
        }
        return list;
    }
}
