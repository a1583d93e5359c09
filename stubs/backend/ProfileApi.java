package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/*
 * Profile area of the backend stand-in (see Backend): the logged-in user changes the e-mail (after
 * a password check), the mobile (after proving the old one by SMS), the user name (once in 30 days,
 * stored as nameUpdateTime) and the QQ/WeChat bindings (openIds kept in the user's qqOpenId and
 * wxOpenId). A passed check is kept in table "proofs" {userId, kind} until the change it allows.
 */
class ProfileApi {
    static final long NAME_PERIOD = 30L * 24 * 3600 * 1000;

    static void register(Backend b) {
        // POST password
        b.route("btj/userInfoUpdate/checkUserPassword", r -> {
            JsonObject user = r.user();
            if (!r.param("password", "").equals(user.get("password").getAsString()) || r.param("password", "").isEmpty()) {
                throw Backend.fail("密码错误");
            }
            prove(b, user, "password");
            return null;
        });
        // POST newEmail: needs a password check first
        b.route("btj/userInfoUpdate/updateEmail", r -> {
            JsonObject user = r.user();
            String email = r.param("newEmail", "");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw Backend.fail("请输入正确的邮箱");
            }
            use(b, user, "password", "请先验证密码");
            user.addProperty("email", email);
            r.message = "修改成功";
            return null;
        });
        // GET smsType: a code to the user's own mobile
        b.route("btj/userInfoUpdate/getUserSmsCode", r -> {
            String mobile = r.user().get("mobile").getAsString();
            if (mobile.isEmpty()) {
                throw Backend.fail("未绑定手机号");
            }
            b.sendSms(mobile, r.param("smsType", ""));
            r.message = "发送成功";
            return null;
        });
        // POST smsCode, smsType: checks the code sent to the user's own mobile
        b.route("btj/userInfoUpdate/checkSmsCode", r -> {
            JsonObject user = r.user();
            if (!b.checkSms(user.get("mobile").getAsString(), r.param("smsType", ""), r.param("smsCode"))) {
                throw Backend.fail("验证码错误");
            }
            prove(b, user, "sms" + r.param("smsType"));
            return null;
        });
        // POST mobile, smsCode, smsType: the new mobile and its code; a user with a mobile proves it first
        b.route("btj/userInfoUpdate/updateMobile", r -> {
            JsonObject user = r.user();
            String mobile = r.param("mobile", "");
            if (!b.checkSms(mobile, r.param("smsType", ""), r.param("smsCode"))) {
                throw Backend.fail("验证码错误");
            }
            JsonObject other = b.findBy("users", "mobile", mobile);
            if (other != null && other != user) {
                throw Backend.fail("该手机号已被绑定");
            }
            if (!user.get("mobile").getAsString().isEmpty()) {
                use(b, user, "sms" + r.param("smsType"), "请先验证原手机号");
            }
            user.addProperty("mobile", mobile);
            r.message = "修改成功";
            return null;
        });
        // GET: code 0 when the user name may change now
        b.route("btj/userInfoUpdate/checkUserNameUpdateTime", r -> {
            checkNameTime(r.user());
            return null;
        });
        // POST name
        b.route("btj/userInfoUpdate/updateUserName", r -> {
            JsonObject user = r.user();
            checkNameTime(user);
            String name = r.param("name", "").trim();
            if (name.isEmpty()) {
                throw Backend.fail("请输入用户名");
            }
            JsonObject other = b.findBy("users", "name", name);
            if (other != null && other != user) {
                throw Backend.fail("用户名已存在");
            }
            user.addProperty("name", name);
            user.addProperty("nameUpdateTime", System.currentTimeMillis());
            r.message = "修改成功";
            return null;
        });
        // GET: [{loginWay "QQ"|"WX", bindStatus 1|0}]
        b.route("btj/userCenter/bindStatus", r -> {
            JsonObject user = r.user();
            JsonArray rows = new JsonArray();
            for (String way : new String[]{"QQ", "WX"}) {
                JsonObject row = new JsonObject();
                row.addProperty("loginWay", way);
                row.addProperty("bindStatus", openId(user, way).isEmpty() ? 0 : 1);
                rows.add(row);
            }
            return rows;
        });
        // POST thirdMark (QQ|WX), accessToken, openId
        b.route("btj/userCenter/saveBindStatus", r -> {
            JsonObject user = r.user();
            String field = field(r.param("thirdMark", ""));
            String openId = r.param("openId", "");
            if (openId.isEmpty()) {
                throw Backend.fail("授权失败");
            }
            JsonObject other = b.findBy("users", field, openId);
            if (other != null && other != user) {
                throw Backend.fail("该账号已绑定其他用户");
            }
            user.addProperty(field, openId);
            return null;
        });
        // POST loginWay (QQ|WX)
        b.route("btj/userCenter/removeBindStatus", r -> {
            r.user().addProperty(field(r.param("loginWay", "")), "");
            return null;
        });
    }

    static String field(String way) {
        if (!way.equals("QQ") && !way.equals("WX")) {
            throw Backend.fail("登录方式错误");
        }
        return way.equals("QQ") ? "qqOpenId" : "wxOpenId";
    }

    static String openId(JsonObject user, String way) {
        String field = field(way);
        return user.has(field) ? user.get(field).getAsString() : "";
    }

    static void checkNameTime(JsonObject user) {
        if (user.has("nameUpdateTime") && System.currentTimeMillis() - user.get("nameUpdateTime").getAsLong() < NAME_PERIOD) {
            throw Backend.fail("用户名30天内只能修改一次");
        }
    }

    static void prove(Backend b, JsonObject user, String kind) {
        JsonObject proof = new JsonObject();
        proof.add("userId", user.get("id"));
        proof.addProperty("kind", kind);
        b.table("proofs").add(proof);
    }

    /** Spends a proof of that kind, or refuses with the message. */
    static void use(Backend b, JsonObject user, String kind, String message) {
        for (JsonObject proof : b.table("proofs")) {
            if (proof.get("userId").getAsString().equals(user.get("id").getAsString()) && proof.get("kind").getAsString().equals(kind)) {
                b.table("proofs").remove(proof);
                return;
            }
        }
        throw Backend.fail(message);
    }
}
