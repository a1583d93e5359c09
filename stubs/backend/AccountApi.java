package backend;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/*
 * Account area of the backend stand-in (see Backend): password and SMS logins, SMS codes, users.
 */
class AccountApi {
    static final List<String> SMS_TYPES = Arrays.asList("LOGIN", "REGISTER", "PASSWORD", "COMMON", "MOBILE");

    static void register(Backend b) {
        // POST1 {username, password}: username is the user name or the mobile
        b.route("btj/login", r -> {
            String name = r.param("username", "");
            JsonObject user = b.findBy("users", "name", name);
            if (user == null) {
                user = b.findBy("users", "mobile", name);
            }
            String password = r.param("password", "");
            if (user == null || password.isEmpty() || !password.equals(user.get("password").getAsString())) {
                throw Backend.fail("账号或密码错误");
            }
            r.message = "登录成功";
            return loginReply(b, user);
        });
        // GET mobile, smsType
        b.route("btj/code/sms", r -> {
            String mobile = r.param("mobile", "");
            if (!mobile.matches("1\\d{10}")) {
                throw Backend.fail("请输入正确的手机号");
            }
            if (!SMS_TYPES.contains(r.param("smsType", ""))) {
                throw Backend.fail("短信类型错误");
            }
            b.sendSms(mobile, r.param("smsType"));
            r.message = "发送成功";
            return null;
        });
        // POST1 {mobile, smsCode, smsType}: logs in, creating the user for a new mobile
        b.route("btj/auth/mobile", r -> {
            String mobile = r.param("mobile", "");
            if (!b.checkSms(mobile, r.param("smsType", ""), r.param("smsCode"))) {
                throw Backend.fail("验证码错误");
            }
            JsonObject user = b.findBy("users", "mobile", mobile);
            if (user == null) {
                user = newUser(b, mobile);
            }
            r.message = "登录成功";
            return loginReply(b, user);
        });
    }

    /** The reply of every login: {token, userData (the user without password), completeStatus}. */
    static JsonObject loginReply(Backend b, JsonObject user) {
        JsonObject userData = user.deepCopy();
        userData.remove("password");
        JsonObject data = new JsonObject();
        data.addProperty("token", b.login(user));
        data.add("userData", userData);
        data.add("completeStatus", user.get("completeStatus"));
        return data;
    }

    /** A user with only a mobile: the profile is still to be completed. */
    static JsonObject newUser(Backend b, String mobile) {
        JsonObject user = new JsonObject();
        user.addProperty("id", b.nextId("users"));
        user.addProperty("name", "");
        user.addProperty("password", "");
        user.addProperty("mobile", mobile);
        user.addProperty("nickName", "");
        user.addProperty("imageUrl", "");
        user.addProperty("completeStatus", false);
        user.addProperty("score", 0);
        user.addProperty("cash", 0);
        user.addProperty("audit", 0);
        user.addProperty("createTime", System.currentTimeMillis());
        b.table("users").add(user);
        return user;
    }
}
