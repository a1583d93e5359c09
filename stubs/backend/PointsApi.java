package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/*
 * Points and cash area of the backend stand-in (see Backend): daily sign-in, points exchange, cash
 * withdrawal, the two ledgers, invite codes and invited users. The totals are the users' "score" and
 * "cash"; every change writes a row (userId, description, income, createTime) to table "scoreRecords"
 * or "cashRecords". Invites are booked by btj/login/complete (UserApi), whose reward per invited
 * user is UserApi.INVITE_SCORE.
 */
class PointsApi {
    static final int SIGN_SCORE = 5;
    /** Exchange options in yuan, and points per yuan. */
    static final List<Integer> SCORE_OPTIONS = Arrays.asList(1, 5, 10, 20);
    static final int MULTIPLY = 100;
    /** Withdrawal tiers in yuan. */
    static final List<Integer> CASH_TIERS = Arrays.asList(10, 20, 50, 100);

    static void register(Backend b) {
        // GET: {status}: 1 signed today, 2 may sign
        b.route("btj/userScore/checkSign", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("status", signedToday(r.user()) ? 1 : 2);
            return data;
        });
        // POST: once a day, SIGN_SCORE points; {num}
        b.route("btj/userScore/addSign", r -> {
            JsonObject user = r.user();
            if (signedToday(user)) {
                throw Backend.fail("今天已签到");
            }
            user.addProperty("signDate", LocalDate.now().toString());
            book(b, "scoreRecords", user, "score", SIGN_SCORE, "每日签到");
            r.message = "签到成功";
            JsonObject data = new JsonObject();
            data.addProperty("num", SIGN_SCORE);
            return data;
        });
        // GET [pageNum, pageSize]: {totalScore (text), list: page of records}
        b.route("btj/userScore/listQueryScoreRecord", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("totalScore", String.valueOf(r.user().get("score").getAsInt()));
            data.add("list", records(b, "scoreRecords", r));
            return data;
        });
        // GET [pageNum, pageSize]: {totalCash, list: page of records}
        b.route("btj/userCash/listQueryCashRecord", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("totalCash", r.user().get("cash").getAsInt());
            data.add("list", records(b, "cashRecords", r));
            return data;
        });
        b.route("btj/userScore/listScoreConstant", r -> {
            JsonObject data = new JsonObject();
            data.add("scoreList", b.gson.toJsonTree(SCORE_OPTIONS));
            data.addProperty("multiply", MULTIPLY);
            return data;
        });
        // POST num (yuan): num * MULTIPLY points become num yuan
        b.route("btj/userScore/exchangeScore", r -> {
            JsonObject user = r.user();
            int num = r.intParam("num", 0);
            if (!SCORE_OPTIONS.contains(num)) {
                throw Backend.fail("请选择兑换金额");
            }
            if (user.get("score").getAsInt() < num * MULTIPLY) {
                throw Backend.fail("积分不足");
            }
            book(b, "scoreRecords", user, "score", -num * MULTIPLY, "兑换现金" + num + "元");
            book(b, "cashRecords", user, "cash", num, "积分兑换");
            r.message = "兑换成功";
            return null;
        });
        b.route("btj/userCash/listCashConstant", r -> CASH_TIERS);
        // POST account, num (yuan): a withdrawal to that Alipay account
        b.route("btj/userCash/exchangeCash", r -> {
            JsonObject user = r.user();
            int num = r.intParam("num", 0);
            String account = r.param("account", "");
            if (user.get("audit").getAsInt() != 2) {
                throw Backend.fail("请先完成实名认证");
            }
            if (!CASH_TIERS.contains(num) || account.isEmpty()) {
                throw Backend.fail("请选择提现金额并填写支付宝账户");
            }
            if (user.get("cash").getAsInt() < num) {
                throw Backend.fail("余额不足");
            }
            book(b, "cashRecords", user, "cash", -num, "提现到支付宝 " + account);
            r.message = "提现申请已提交";
            return null;
        });
        // POST: {code}, made on first use
        b.route("btj/userScore/getInviteCode", r -> {
            JsonObject user = r.user();
            if (DetailsApi.text(user, "inviteCode").isEmpty()) {
                user.addProperty("inviteCode", "U" + user.get("id").getAsString());
            }
            JsonObject data = new JsonObject();
            data.add("code", user.get("inviteCode"));
            return data;
        });
        // GET: the users who completed their profile with my invite code, and the points each brought me
        b.route("btj/userCenter/listInvite", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject u : b.table("users")) {
                if (DetailsApi.text(u, "inviterId").equals(r.user().get("id").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.addProperty("imageUrl", DetailsApi.text(u, "imageUrl"));
                    row.addProperty("nickName", DetailsApi.text(u, "nickName"));
                    row.addProperty("income", UserApi.INVITE_SCORE);
                    list.add(row);
                }
            }
            return list;
        });
    }

    static boolean signedToday(JsonObject user) {
        return LocalDate.now().toString().equals(DetailsApi.text(user, "signDate"));
    }

    /** Adds income to the user's total (field) and writes the record. */
    static void book(Backend b, String table, JsonObject user, String field, int income, String description) {
        user.addProperty(field, user.get(field).getAsInt() + income);
        JsonObject record = new JsonObject();
        record.addProperty("id", b.nextId(table));
        record.add("userId", user.get("id"));
        record.addProperty("description", description);
        record.addProperty("income", income);
        record.addProperty("createTime", System.currentTimeMillis());
        b.table(table).add(record);
    }

    /** The user's records, newest first, one page (default 1, size 10). */
    static JsonObject records(Backend b, String table, Request r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject row : b.table(table)) {
            if (row.get("userId").getAsString().equals(r.user().get("id").getAsString())) {
                mine.add(row);
            }
        }
        mine.sort(Comparator.comparingLong((JsonObject row) -> row.get("createTime").getAsLong())
                .thenComparingLong(row -> Long.parseLong(row.get("id").getAsString())).reversed());
        return Backend.page(mine, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }
}
