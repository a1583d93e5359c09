package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/*
 * Messages area of the backend stand-in (see Backend): the user's system notices (table
 * "systemNotices", seeded; who read which in "noticeReads" {userId, noticeId}), the praise and comment
 * notices on the user's own items (table NOTICES, written by the details area, served as stored), the unread counts,
 * and the city list of the city picker.
 */
class MessageApi {
    /** Praises and comments on a user's item, as the details area keeps them: {id, userId (the owner),
     *  types "praises"|"comment", createTime, read, notifierVO {...}, sourceVO {...}, ...}. */
    static final String NOTICES = "notices";

    static void register(Backend b) {
        // GET pageNum, pageSize: the system notices, newest first, each with view 1 once read
        b.route("btj/userNotice/system", r -> {
            String user = r.user().get("id").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : newestFirst(b.table("systemNotices"))) {
                JsonObject row = n.deepCopy();
                row.remove("showContent");
                row.addProperty("view", isRead(b, user, n.get("id").getAsString()) ? 1 : 0);
                rows.add(row);
            }
            return Backend.page(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
        });
        // GET: one system notice {id, title, showContent, ...}; reading it marks it read
        b.route("btj/userNotice/system/*", r -> {
            String user = r.user().get("id").getAsString();
            JsonObject n = b.find("systemNotices", r.tail);
            if (n == null) {
                throw Backend.fail("消息不存在");
            }
            if (!isRead(b, user, r.tail)) {
                JsonObject read = new JsonObject();
                read.addProperty("userId", user);
                read.addProperty("noticeId", r.tail);
                b.table("noticeReads").add(read);
            }
            return n;
        });
        // GET type (praises|comment), pageNum, pageSize: notices on the user's items, newest first;
        // the rows of the page served are then read
        b.route("btj/userNotice/getNoticePage", r -> {
            String user = r.user().get("id").getAsString();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject n : newestFirst(b.table(NOTICES))) {
                if (user.equals(n.get("userId").getAsString()) && n.get("types").getAsString().equals(r.param("type", ""))) {
                    mine.add(n);
                }
            }
            JsonObject page = Backend.page(mine, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
            JsonArray rows = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("list")) {
                rows.add(e.getAsJsonObject().deepCopy());
                e.getAsJsonObject().addProperty("read", true);
            }
            page.add("list", rows);
            return page;
        });
        // GET: {systemNum, praisesNum, commentNum} not yet read
        b.route("btj/userNotice/getUnreadNum", r -> {
            String user = r.user().get("id").getAsString();
            int system = 0;
            int praises = 0;
            int comment = 0;
            for (JsonObject n : b.table("systemNotices")) {
                system += isRead(b, user, n.get("id").getAsString()) ? 0 : 1;
            }
            for (JsonObject n : b.table(NOTICES)) {
                if (user.equals(n.get("userId").getAsString()) && !(n.has("read") && n.get("read").getAsBoolean())) {
                    praises += n.get("types").getAsString().equals("praises") ? 1 : 0;
                    comment += n.get("types").getAsString().equals("comment") ? 1 : 0;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("systemNum", system);
            data.addProperty("praisesNum", praises);
            data.addProperty("commentNum", comment);
            return data;
        });
        // GET: every city (the regions of level 2) as {id, name}
        b.route("btj/common/getAllCityList", r -> {
            List<JsonObject> cities = new ArrayList<>();
            for (JsonObject region : b.table("regions")) {
                if (region.get("level").getAsInt() == 2) {
                    JsonObject city = new JsonObject();
                    city.add("id", region.get("id"));
                    city.add("name", region.get("name"));
                    cities.add(city);
                }
            }
            return cities;
        });
    }

    static boolean isRead(Backend b, String user, String notice) {
        for (JsonObject read : b.table("noticeReads")) {
            if (read.get("userId").getAsString().equals(user) && read.get("noticeId").getAsString().equals(notice)) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((JsonObject n) -> n.get("createTime").getAsLong()).reversed());
        return sorted;
    }
}
