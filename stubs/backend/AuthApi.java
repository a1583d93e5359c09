package backend;

import com.google.gson.JsonObject;

/*
 * Real-name area of the backend stand-in (see Backend): the user's bound mobile, and real-name
 * requests, kept in table "auths". A user's "audit" is 0 none, 1 under review, 2 verified, 3 refused.
 * The card pictures come through btj/uploadWalterImage (Backend).
 */
class AuthApi {
    static void register(Backend b) {
        // GET: {mobileBind, mobile}
        b.route("btj/userCenter/getUserMobile", r -> {
            String mobile = r.user().has("mobile") ? r.user().get("mobile").getAsString() : "";
            JsonObject data = new JsonObject();
            data.addProperty("mobileBind", !mobile.isEmpty());
            data.addProperty("mobile", mobile);
            return data;
        });
        // GET: {audit}
        b.route("btj/userAuth/getUserAuth", r -> {
            JsonObject data = new JsonObject();
            data.add("audit", r.user().get("audit"));
            return data;
        });
        // POST mobile, userIdCard, userIdCardImageA, userIdCardImageB, userRealName: the request
        // waits for review, so the user's audit reads 1
        b.route("btj/userAuth/addAuth", r -> {
            JsonObject user = r.user();
            JsonObject auth = new JsonObject();
            auth.addProperty("id", b.nextId("auths"));
            auth.add("userId", user.get("id"));
            for (String key : new String[]{"mobile", "userIdCard", "userIdCardImageA", "userIdCardImageB", "userRealName"}) {
                auth.addProperty(key, r.param(key, ""));
            }
            auth.addProperty("createTime", System.currentTimeMillis());
            b.table("auths").add(auth);
            user.addProperty("audit", 1);
            r.message = "提交成功";
            return null;
        });
    }
}
