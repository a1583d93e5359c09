package backend;

import static backend.DetailsApi.pick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/*
 * "My lists" area of the backend stand-in (see Backend): the user's favourites, comments, store
 * reviews, browsing history, the specialties they created or helped edit, and their stores.
 *
 * Tables it reads, as the details area (DetailsApi) keeps them, and the create screens' rows:
 * - favorites and footprints (browsing history) {id, userId, type, typeId, createTime};
 * - comments {id, userId, type, typeId, pid ("" at the top), content, createTime, ...}; reviews {id, userId,
 *   type "shop", typeId, score, content, createTime, ...};
 * - specialties (creatorId, joinIds, auditStatus 0 draft, 1 pending, 2 passed, 3 returned) and stores
 *   (userId, auditStatus, hasEdit).
 * type is speciality, brand, shop or product, the items of specialties, brands, stores, products.
 */
class MineApi {
    static final Map<String, String> ITEMS = Map.of("speciality", "specialties", "brand", "brands",
            "shop", "stores", "product", "products");

    static void register(Backend b) {
        // GET type, pageNum, pageSize: the user's favourites of one type, newest first
        b.route("btj/userCenter/favorite/", r -> page(r, itemRows(b, mine(b, "favorites", r), r.param("type", ""))));
        // GET type, pageNum, pageSize: browsing history of one type, newest first
        b.route("btj/userHitBrowse/page/", r -> page(r, itemRows(b, mine(b, "footprints", r), r.param("type", ""))));
        // POST idList: the history rows to delete
        b.route("btj/userHitBrowse/delete", r -> {
            List<String> ids = r.list("idList");
            b.table("footprints").removeIf(h -> own(h, r) && ids.contains(h.get("id").getAsString()));
            r.message = "删除成功";
            return null;
        });
        // GET type (speciality|product), pageNum, pageSize: the user's comments with their parent and target
        b.route("btj/userCenter/comment/", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : mine(b, "comments", r)) {
                JsonObject item = c.get("type").getAsString().equals(r.param("type", ""))
                        ? item(b, c.get("type").getAsString(), c.get("typeId").getAsString()) : null;
                if (item == null) {
                    continue;
                }
                JsonObject row = pick(c, "id", "content", "createTime");
                JsonObject parent = b.find("comments", c.get("pid").getAsString());
                if (parent != null) {
                    JsonObject vo = pick(parent, "content", "userId");
                    JsonObject author = b.find("users", parent.get("userId").getAsString());
                    vo.addProperty("userNickname", author == null ? "" : author.get("nickName").getAsString());
                    vo.addProperty("image", author == null ? "" : author.get("imageUrl").getAsString());
                    row.add("userCommentParentVO", vo);
                }
                row.add("userCommentTypeVO", typeVO(c, item));
                rows.add(row);
            }
            return page(r, rows);
        });
        // GET pageNum, pageSize: the user's store reviews with their score
        b.route("btj/review/userReviewList/", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : mine(b, "reviews", r)) {
                JsonObject store = b.find("stores", v.get("typeId").getAsString());
                if (store != null) {
                    JsonObject row = pick(v, "id", "content", "createTime", "score");
                    row.add("userCommentTypeVO", typeVO(v, store));
                    rows.add(row);
                }
            }
            return page(r, rows);
        });
        // POST id, type, typeId: deletes one of the user's comments and the replies to it
        b.route("btj/common/comment/delete/", r -> {
            JsonObject c = own(b, "comments", r);
            String type = c.get("type").getAsString();
            b.table("comments").removeIf(x -> x == c || x.get("type").getAsString().equals(type)
                    && x.get("pid").getAsString().equals(c.get("id").getAsString()));
            JsonObject item = c.get("pid").getAsString().isEmpty() ? item(b, type, c.get("typeId").getAsString()) : null;
            if (item != null) {
                item.addProperty("comments", b.table("comments").stream().filter(x -> x.get("pid").getAsString().isEmpty()
                        && x.get("type").getAsString().equals(type) && x.get("typeId").getAsString().equals(item.get("id").getAsString())).count());
            }
            r.message = "删除成功";
            return null;
        });
        // POST id, type "shop", typeId: deletes one of the user's store reviews and the replies to it
        b.route("btj/review/delete/", r -> {
            JsonObject v = own(b, "reviews", r);
            b.table("reviews").remove(v);
            b.table("comments").removeIf(x -> x.get("type").getAsString().equals("shop") && x.get("pid").getAsString().equals(v.get("id").getAsString()));
            JsonObject shop = b.find("stores", v.get("typeId").getAsString());
            if (shop != null) {
                List<JsonObject> all = new ArrayList<>(b.table("reviews"));
                all.removeIf(x -> !x.get("typeId").getAsString().equals(shop.get("id").getAsString()));
                shop.addProperty("score", Math.round(all.stream().mapToInt(x -> x.get("score").getAsInt()).average().orElse(0)));
                shop.addProperty("comments", all.size());
            }
            r.message = "删除成功";
            return null;
        });
        // GET createStatus (1 created, 0 helped edit), auditStatus, appAllStatus (all but drafts), pageNum, pageSize
        b.route("btj/userCenter/userCreateEdit/", r -> {
            String uid = r.user().get("id").getAsString();
            boolean created = "1".equals(r.param("createStatus"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : b.table("specialties")) {
                boolean joined = s.has("joinIds") && s.getAsJsonArray("joinIds").contains(new JsonPrimitive(uid));
                if ((created ? uid.equals(s.get("creatorId").getAsString()) : joined) && audit(r, s)) {
                    rows.add(pick(s, "id", "specialityCode", "image", "name", "categoryName", "areaName", "introduction", "createTime"));
                }
            }
            return page(r, newest(rows));
        });
        // POST id: the specialty's specialityCode (我的建设, drafts) or id (参与编辑); a creator's specialty is
        // removed, a helper's part in one is dropped
        b.route("btj/userCenter/removeSpeciality/", r -> {
            String uid = r.user().get("id").getAsString();
            String id = r.param("id", "");
            JsonObject s = b.findBy("specialties", "specialityCode", id);
            s = s != null ? s : b.find("specialties", id);
            if (s != null && uid.equals(s.get("creatorId").getAsString())) {
                b.table("specialties").remove(s);
            } else if (s == null || !s.has("joinIds") || !s.getAsJsonArray("joinIds").remove(new JsonPrimitive(uid))) {
                throw Backend.fail("没有这条特产");
            }
            r.message = "删除成功";
            return null;
        });
        // GET auditStatus, appAllStatus (all but drafts), pageNum, pageSize: the user's stores
        b.route("btj/shop/getShopUserEdit/", r -> {
            String uid = r.user().get("id").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : b.table("stores")) {
                if (uid.equals(s.get("userId").getAsString()) && audit(r, s)) {
                    rows.add(pick(s, "id", "image", "name", "introduction", "hasEdit", "createTime"));
                }
            }
            return page(r, newest(rows));
        });
        // POST id: deletes one of the user's stores that is still theirs to edit
        b.route("btj/shop/delete/", r -> {
            JsonObject s = b.find("stores", r.param("id", ""));
            if (s == null || !r.user().get("id").getAsString().equals(s.get("userId").getAsString())) {
                throw Backend.fail("没有这家门店");
            }
            if (s.has("hasEdit") && !s.get("hasEdit").getAsBoolean()) {
                throw Backend.fail("该门店已被认领,如果删除请联系客服");
            }
            b.table("stores").remove(s);
            r.message = "删除成功";
            return null;
        });
    }

    /** True when the row's auditStatus is the one asked for; appAllStatus=true takes all but drafts. */
    static boolean audit(Request r, JsonObject row) {
        int status = row.has("auditStatus") ? row.get("auditStatus").getAsInt() : 2;
        return "true".equals(r.param("appAllStatus")) ? status != 0 : r.param("auditStatus", "").equals(String.valueOf(status));
    }

    /** The user's rows of a favourites/history/comments/reviews table, newest first. */
    static List<JsonObject> mine(Backend b, String table, Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : b.table(table)) {
            if (own(row, r)) {
                rows.add(row);
            }
        }
        return newest(rows);
    }

    static boolean own(JsonObject row, Request r) {
        return row.get("userId").getAsString().equals(r.user().get("id").getAsString());
    }

    /** The user's row of the table named by the parameter id, or a refusal. */
    static JsonObject own(Backend b, String table, Request r) {
        JsonObject row = b.find(table, r.param("id", ""));
        if (row == null || !own(row, r)) {
            throw Backend.fail("没有这条记录");
        }
        return row;
    }

    static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject x) -> x.has("createTime") ? x.get("createTime").getAsLong() : 0).reversed());
        return rows;
    }

    /** Favourite/history rows of one type as the list shows them: {id, type, typeId, image, name, introduction}. */
    static List<JsonObject> itemRows(Backend b, List<JsonObject> rows, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject item = row.get("type").getAsString().equals(type) ? item(b, type, row.get("typeId").getAsString()) : null;
            if (item != null) {
                JsonObject o = pick(row, "id", "type", "typeId");
                for (String f : new String[]{"image", "name", "introduction"}) {
                    o.add(f, item.get(f));
                }
                out.add(o);
            }
        }
        return out;
    }

    /** The specialty, brand, store or product of a type and id, or null. */
    static JsonObject item(Backend b, String type, String id) {
        return ITEMS.containsKey(type) ? b.find(ITEMS.get(type), id) : null;
    }

    /** What a comment or review is about: {type, typeId, image, name, categoryName, areaName}. */
    static JsonObject typeVO(JsonObject c, JsonObject item) {
        JsonObject vo = pick(c, "type", "typeId");
        for (String f : new String[]{"image", "name", "categoryName", "areaName"}) {
            if (item.has(f)) {
                vo.add(f, item.get(f));
            }
        }
        return vo;
    }

    static JsonObject page(Request r, List<? extends JsonElement> rows) {
        return Backend.page(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }
}
