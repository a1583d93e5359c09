package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/*
 * Details and search area of the backend stand-in (see Backend): the specialty, product, store and
 * brand pages and their relations, comments and replies, store reviews, praise and favourite
 * toggles, hot words, search history and the three searches, and the region picker.
 *
 * Tables it keeps (other areas read them; rows made here, ids are Strings, times are epoch ms):
 * - "comments":  {id, type (speciality|product|shop), typeId, pid ("" at the top, else the id of the
 *                comment, or for type shop the review, it answers), userId, toUserId, content,
 *                praises, createTime}
 * - "reviews":   store reviews {id, type "shop", typeId, userId, content, score 1..5, praises, createTime}
 * - "praises":   {userId, type, typeId}, what each user praises (type speciality, product, shop,
 *                brand, shopReview, or comment for every "...Comment" type)
 * - "favorites": {id, userId, type (speciality|product|shop|brand), typeId, createTime}
 * - "footprints": browsing history {id, userId, type, typeId, createTime}: one row per user and item,
 *                renewed by each logged-in view of its details page
 * - "notices":   a praise or comment on a user's specialty, store, comment or review, for its owner:
 *                {id, userId (the owner), types (praises|comment), fromUserId, sourceType, sourceId,
 *                content, createTime, read, notifierVO {imageUrl, nickName, action},
 *                sourceVO {image, name, title, areaName, categoryName, introduction}}
 * - "searchHistory": {userId, word, createTime}, the words a logged-in user searched
 * The praises, favorites and comments counts of the seeded items are kept up to date as well.
 */
class DetailsApi {

    static void register(Backend b) {
        b.route("btj/speciality/detail/*", r -> {
            JsonObject row = item(b, "speciality", r.tail);
            JsonObject data = withFlags(b, r, "speciality", row, "praiseStatus", "favoriteStatus");
            JsonObject creator = b.find("users", text(row, "creatorId"));
            data.addProperty("creatorName", creator == null ? "" : text(creator, "nickName"));
            data.addProperty("creatorUrl", creator == null ? "" : text(creator, "imageUrl"));
            JsonArray joins = new JsonArray();
            for (JsonElement id : array(row, "joinIds")) {
                JsonObject user = b.find("users", id.getAsString());
                JsonObject join = new JsonObject();
                join.addProperty("imageUrl", user == null ? "" : text(user, "imageUrl"));
                joins.add(join);
            }
            data.add("joinUrl", joins);
            footprint(b, r, "speciality", row);
            return data;
        });
        b.route("btj/product/detail/*", r -> {
            JsonObject row = item(b, "product", r.tail);
            footprint(b, r, "product", row);
            return withFlags(b, r, "product", row, "praisesStatus", "favoritesStatus");
        });
        b.route("btj/shop/detail/*", r -> {
            JsonObject row = item(b, "shop", r.tail);
            footprint(b, r, "shop", row);
            return withFlags(b, r, "shop", row, "praiseStatus", "favoriteStatus");
        });
        b.route("btj/brand/detail/*", r -> {
            JsonObject row = item(b, "brand", r.tail);
            footprint(b, r, "brand", row);
            return withFlags(b, r, "brand", row, "praiseStatus", "favoriteStatus");
        });

        // GET type=speciality, typeId
        b.route("btj/common/getRelationBrand", r -> {
            JsonObject sp = b.find("specialties", r.param("typeId", ""));
            return brief(b.table("brands"), brand -> sp != null
                    && (has(sp, "brandIds", text(brand, "id")) || has(brand, "specialityIds", text(sp, "id"))));
        });
        // GET type=brand|speciality, typeId
        b.route("btj/common/getRelationShop", r -> {
            String id = r.param("typeId", "");
            JsonObject sp = "speciality".equals(r.param("type")) ? b.find("specialties", id) : null;
            return brief(b.table("stores"), shop -> visible(shop) && (sp == null ? text(shop, "brandId").equals(id)
                    : has(sp, "shopIds", text(shop, "id")) || has(shop, "specialityIds", id)));
        });
        // GET type=brand|shop, typeId
        b.route("btj/common/getRelationProduct", r -> {
            String field = "brand".equals(r.param("type")) ? "brandId" : "shopId";
            String id = r.param("typeId", "");
            return brief(b.table("products"), p -> text(p, field).equals(id));
        });

        // GET type, typeId, pageNum, pageSize: top-level comments, newest first. Without pageNum (the
        // details pages' preview) the first page holds the comment named by id first, if any.
        b.route("btj/common/comment", r -> {
            String type = r.param("type", "");
            String typeId = r.param("typeId", "");
            List<JsonObject> rows = newest(select(b.table("comments"), c -> text(c, "type").equals(type)
                    && text(c, "typeId").equals(typeId) && text(c, "pid").isEmpty()));
            JsonObject named = b.find("comments", r.param("id", ""));
            if (r.param("pageNum") == null && named != null) {
                rows.remove(named);
                rows.add(0, named);
            }
            return Backend.page(shown(b, r, rows, "comment"), r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        // GET pid, type, typeId, pageNum, pageSize: the replies to comment (or review) pid, oldest first
        b.route("btj/common/commentChild", r -> {
            String pid = r.param("pid", "");
            String type = r.param("type", "");
            List<JsonObject> rows = select(b.table("comments"), c -> text(c, "pid").equals(pid) && text(c, "type").equals(type));
            return Backend.page(shown(b, r, rows, "comment"), r.intParam("pageNum", 1), r.intParam("pageSize", 10));
        });
        // POST content, pid ("" or the comment/review answered), type, typeId, toUserId
        b.route("btj/common/comment/save", r -> {
            JsonObject user = r.user();
            String content = r.param("content", "").trim();
            if (content.isEmpty()) {
                throw Backend.fail("请输入评论内容");
            }
            String type = r.param("type", "");
            String pid = r.param("pid", "");
            JsonObject target = pid.isEmpty() ? item(b, type, r.param("typeId", ""))
                    : b.find("shop".equals(type) ? "reviews" : "comments", pid);
            if (target == null) {
                throw Backend.fail("评论不存在");
            }
            JsonObject c = newRow(b, "comments", user);
            c.addProperty("type", type);
            c.addProperty("typeId", r.param("typeId", ""));
            c.addProperty("pid", pid);
            c.addProperty("toUserId", r.param("toUserId", ""));
            c.addProperty("content", content);
            c.addProperty("praises", 0);
            if (pid.isEmpty()) {
                target.addProperty("comments", select(b.table("comments"), x -> text(x, "pid").isEmpty()
                        && text(x, "type").equals(type) && text(x, "typeId").equals(text(c, "typeId"))).size());
            }
            notice(b, user, "comment", pid.isEmpty() ? type : "shop".equals(type) ? "shopReview" : "comment", target, content);
            r.message = "评论成功";
            return null;
        });

        // POST praiseStatus (true|false), type, typeId
        b.route("btj/common/praise/update", r -> {
            JsonObject user = r.user();
            String type = r.param("type", "");
            String kind = type.endsWith("Comment") ? "comment" : type;
            JsonObject row = target(b, kind, r.param("typeId", ""));
            boolean on = "true".equals(r.param("praiseStatus"));
            if (toggle(b, "praises", user, kind, row, on, "praises") && on) {
                notice(b, user, "praises", kind, row, "");
            }
            r.message = on ? "点赞成功" : "已取消点赞";
            return null;
        });
        // POST favoriteStatus (true|false), type, typeId
        b.route("btj/common/favorite/update", r -> {
            JsonObject user = r.user();
            String type = r.param("type", "");
            boolean on = "true".equals(r.param("favoriteStatus"));
            toggle(b, "favorites", user, type, target(b, type, r.param("typeId", "")), on, "favorites");
            r.message = on ? "收藏成功" : "已取消收藏";
            return null;
        });

        // GET type=shop, typeId, pageNum, pageSize: a store's reviews, newest first
        b.route("btj/review/list", r -> {
            String typeId = r.param("typeId", "");
            List<JsonObject> rows = newest(select(b.table("reviews"), v -> text(v, "typeId").equals(typeId)));
            return Backend.page(shown(b, r, rows, "shopReview"), r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        // GET type=shop, typeId: the current user's review of the store, if any
        b.route("btj/review/userReview", r -> {
            String typeId = r.param("typeId", "");
            String userId = r.user == null ? null : text(r.user, "id");
            List<JsonObject> mine = newest(select(b.table("reviews"), v -> text(v, "typeId").equals(typeId)
                    && text(v, "userId").equals(userId)));
            JsonObject data = mine.isEmpty() ? new JsonObject() : shown(b, r, mine, "shopReview").get(0);
            data.addProperty("hasReview", !mine.isEmpty());
            return data;
        });
        // POST content, score (1..5), type=shop, typeId
        b.route("btj/review/save", r -> {
            JsonObject user = r.user();
            int score = r.intParam("score", 0);
            if (score < 1 || score > 5) {
                throw Backend.fail("请选择评分");
            }
            if (r.param("content", "").trim().isEmpty()) {
                throw Backend.fail("请输入评价内容");
            }
            JsonObject shop = item(b, "shop", r.param("typeId", ""));
            JsonObject v = newRow(b, "reviews", user);
            v.addProperty("type", "shop");
            v.addProperty("typeId", text(shop, "id"));
            v.addProperty("content", r.param("content").trim());
            v.addProperty("score", score);
            v.addProperty("praises", 0);
            List<JsonObject> all = select(b.table("reviews"), x -> text(x, "typeId").equals(text(shop, "id")));
            shop.addProperty("score", Math.round(all.stream().mapToInt(x -> x.get("score").getAsInt()).average().orElse(0)));
            shop.addProperty("comments", all.size());
            notice(b, user, "comment", "shop", shop, v.get("content").getAsString());
            r.message = "发布成功";
            return null;
        });

        b.route("btj/search/hotsearchwords", r -> {
            List<String> words = new ArrayList<>();
            for (JsonObject w : b.table("hotwords")) {
                words.add(text(w, "word"));
            }
            return words;
        });
        // the current user's words, newest first, each once, at most 10
        b.route("btj/search/searchhistory", r -> {
            Set<String> words = new LinkedHashSet<>();
            String userId = r.user == null ? null : text(r.user, "id");
            for (JsonObject h : newest(select(b.table("searchHistory"), h -> text(h, "userId").equals(userId)))) {
                if (words.size() < 10) {
                    words.add(text(h, "word"));
                }
            }
            return words;
        });
        // GET word, categoryId, areaId, softName, softStatus, page, size: specialties
        b.route("btj/search/list", r -> {
            String word = searched(b, r, "word");
            String category = r.param("categoryId", "");
            List<JsonObject> rows = select(b.table("specialties"), s -> visible(s) && matches(s, word)
                    && within(b, s, r.param("areaId", "")) && (category.isEmpty() || text(s, "categoryId").equals(category)
                    || category.equals(text(b.find("categories", text(s, "categoryId")), "parentId"))));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : sorted(rows, r)) {
                JsonObject row = pick(s, "id", "name", "introduction", "praises", "comments", "favorites");
                row.addProperty("imageUrl", text(s, "image"));
                list.add(row);
            }
            return Backend.page(list, r.intParam("page", 1), r.intParam("size", 10));
        });
        // GET word (or name), areaId, softName, softStatus, pageNum, pageSize: stores
        b.route("btj/shop/search", r -> {
            String word = searched(b, r, r.param("word") != null ? "word" : "name");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : sorted(select(b.table("stores"), s -> visible(s) && matches(s, word)
                    && within(b, s, r.param("areaId", ""))), r)) {
                list.add(pick(s, "id", "name", "image", "introduction", "praises", "favorites", "address", "score"));
            }
            return Backend.page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
        });
        // GET name, brandId, shopId, areaId, softName, softStatus, pageNum, pageSize: products
        b.route("btj/product/list", r -> {
            String word = searched(b, r, "name");
            String brandId = r.param("brandId", "");
            String shopId = r.param("shopId", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : sorted(select(b.table("products"), p -> matches(p, word) && within(b, p, r.param("areaId", ""))
                    && (brandId.isEmpty() || text(p, "brandId").equals(brandId))
                    && (shopId.isEmpty() || text(p, "shopId").equals(shopId))), r)) {
                list.add(pick(p, "id", "name", "image", "introduction", "praises", "comments", "favorites"));
            }
            return Backend.page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
        });
        // GET areaId: the regions below it (1 gives the provinces)
        b.route("btj/common/addressSelect", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject region : select(b.table("regions"), g -> text(g, "parentId").equals(r.param("areaId", "1")))) {
                list.add(pick(region, "id", "name", "code", "parentId", "level"));
            }
            return list;
        });
    }

    // ---- items ----

    static String table(String type) {
        switch (type) {
            case "speciality": return "specialties";
            case "product": return "products";
            case "shop": return "stores";
            case "brand": return "brands";
            case "shopReview": return "reviews";
            case "comment": return "comments";
            default: throw Backend.fail("类型错误");
        }
    }

    /** The row of a type's table, or a refusal. */
    static JsonObject target(Backend b, String type, String id) {
        JsonObject row = b.find(table(type), id);
        if (row == null) {
            throw Backend.fail("内容不存在");
        }
        return row;
    }

    /** A specialty, product, store or brand; stores and specialties not yet approved are not found. */
    static JsonObject item(Backend b, String type, String id) {
        JsonObject row = target(b, type, id);
        if (!visible(row)) {
            throw Backend.fail("内容不存在");
        }
        return row;
    }

    static boolean visible(JsonObject row) {
        return !row.has("auditStatus") || row.get("auditStatus").getAsInt() == 2;
    }

    /** A copy of the row with the current user's praise and favourite flags under the given names. */
    static JsonObject withFlags(Backend b, Request r, String type, JsonObject row, String praise, String favorite) {
        JsonObject data = row.deepCopy();
        data.addProperty(praise, mark(b, "praises", r.user, type, row) != null);
        data.addProperty(favorite, mark(b, "favorites", r.user, type, row) != null);
        return data;
    }

    /** The user's row of praises or favorites for the item, or null. */
    static JsonObject mark(Backend b, String table, JsonObject user, String type, JsonObject row) {
        for (JsonObject m : b.table(table)) {
            if (user != null && text(m, "userId").equals(text(user, "id")) && text(m, "type").equals(type)
                    && text(m, "typeId").equals(text(row, "id"))) {
                return m;
            }
        }
        return null;
    }

    /** Sets the user's praise or favourite of the item and its count; true when it changed. */
    static boolean toggle(Backend b, String table, JsonObject user, String type, JsonObject row, boolean on, String count) {
        JsonObject m = mark(b, table, user, type, row);
        if (on == (m != null)) {
            return false;
        }
        if (on) {
            JsonObject n = newRow(b, table, user);
            n.addProperty("type", type);
            n.addProperty("typeId", text(row, "id"));
        } else {
            b.table(table).remove(m);
        }
        int n = row.has(count) ? row.get(count).getAsInt() : 0;
        row.addProperty(count, Math.max(0, n + (on ? 1 : -1)));
        return true;
    }

    static void footprint(Backend b, Request r, String type, JsonObject row) {
        if (r.user != null) {
            JsonObject f = mark(b, "footprints", r.user, type, row);
            if (f == null) {
                f = newRow(b, "footprints", r.user);
                f.addProperty("type", type);
                f.addProperty("typeId", text(row, "id"));
            }
            f.addProperty("createTime", System.currentTimeMillis());
        }
    }

    /** A new row of the table with the next id, the user's id and the time. */
    static JsonObject newRow(Backend b, String table, JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("id", b.nextId(table));
        row.addProperty("userId", text(user, "id"));
        row.addProperty("createTime", System.currentTimeMillis());
        b.table(table).add(row);
        return row;
    }

    /** Tells the owner of a specialty, store, comment or review that the user praised or commented on it. */
    static void notice(Backend b, JsonObject user, String types, String sourceType, JsonObject source, String content) {
        String owner = text(source, "speciality".equals(sourceType) ? "creatorId" : "userId");
        if ("product".equals(sourceType) || "brand".equals(sourceType) || owner.isEmpty() || owner.equals(text(user, "id"))) {
            return;
        }
        String label = Map.of("speciality", "特产", "shop", "门店", "shopReview", "评价", "comment", "评论").get(sourceType);
        JsonObject n = newRow(b, "notices", user);
        n.addProperty("userId", owner);
        n.addProperty("fromUserId", text(user, "id"));
        n.addProperty("types", types);
        n.addProperty("sourceType", sourceType);
        n.addProperty("sourceId", text(source, "id"));
        n.addProperty("content", content);
        n.addProperty("read", false);
        JsonObject notifier = new JsonObject();
        notifier.addProperty("imageUrl", text(user, "imageUrl"));
        notifier.addProperty("nickName", text(user, "nickName"));
        notifier.addProperty("action", ("praises".equals(types) ? "赞了你的" : "评论了你的") + label);
        n.add("notifierVO", notifier);
        JsonObject vo = pick(source, "image", "name", "areaName", "categoryName", "introduction");
        String name = source.has("name") ? text(source, "name") : text(source, "content");
        vo.addProperty("name", name);
        vo.addProperty("title", name);
        vo.addProperty("introduction", content.isEmpty() ? text(source, source.has("introduction") ? "introduction" : "content") : content);
        n.add("sourceVO", vo);
    }

    // ---- comments and reviews ----

    /** Comments or reviews as the lists show them: with the writer, the reply count and the user's praise. */
    static List<JsonObject> shown(Backend b, Request r, List<JsonObject> rows, String praiseType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject c = row.deepCopy();
            JsonObject writer = b.find("users", text(row, "userId"));
            c.addProperty("userImageUrl", writer == null ? "" : text(writer, "imageUrl"));
            c.addProperty("userNickname", writer == null ? "" : text(writer, "nickName"));
            String replyType = "shopReview".equals(praiseType) ? "shop" : text(row, "type");
            c.addProperty("comments", "" + select(b.table("comments"), x -> text(x, "pid").equals(text(row, "id"))
                    && text(x, "type").equals(replyType)).size());
            c.addProperty("praiseStatus", mark(b, "praises", r.user, praiseType, row) != null);
            c.addProperty("hasDelete", r.user != null && text(r.user, "id").equals(text(row, "userId")));
            if (!c.has("score")) {
                c.addProperty("score", 0);
            }
            c.add("commentChildVOList", new JsonArray());
            list.add(c);
        }
        return list;
    }

    // ---- search ----

    /** The search word of the parameter; a logged-in user's non-empty word goes into the history. */
    static String searched(Backend b, Request r, String param) {
        String word = r.param(param, "").trim();
        if (!word.isEmpty() && r.user != null) {
            newRow(b, "searchHistory", r.user).addProperty("word", word);
        }
        return word;
    }

    static boolean matches(JsonObject row, String word) {
        return word.isEmpty() || text(row, "name").contains(word) || text(row, "introduction").contains(word);
    }

    /** True when the row's region is the area or lies below it (or no area is asked for). */
    static boolean within(Backend b, JsonObject row, String areaId) {
        for (JsonObject g = b.find("regions", text(row, "areaId")); !areaId.isEmpty(); g = b.find("regions", text(g, "parentId"))) {
            if (g == null) {
                return false;
            }
            if (text(g, "id").equals(areaId)) {
                return true;
            }
        }
        return true;
    }

    /** softName praiseSoft or favoriteSoft sorts by that count (softStatus 1: most first); comSoft keeps the order. */
    static List<JsonObject> sorted(List<JsonObject> rows, Request r) {
        String field = Map.of("praiseSoft", "praises", "favoriteSoft", "favorites").get(r.param("softName", ""));
        if (field != null) {
            Comparator<JsonObject> by = Comparator.comparingInt(x -> x.has(field) ? x.get(field).getAsInt() : 0);
            rows.sort("1".equals(r.param("softStatus", "1")) ? by.reversed() : by);
        }
        return rows;
    }

    // ---- rows ----

    static String text(JsonObject row, String field) {
        return row == null || !row.has(field) || row.get(field).isJsonNull() ? "" : row.get(field).getAsString();
    }

    static JsonArray array(JsonObject row, String field) {
        return row.has(field) && row.get(field).isJsonArray() ? row.getAsJsonArray(field) : new JsonArray();
    }

    static boolean has(JsonObject row, String field, String id) {
        for (JsonElement e : array(row, field)) {
            if (e.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> select(List<JsonObject> rows, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (keep.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject x) -> x.get("createTime").getAsLong())
                .thenComparingLong(x -> Long.parseLong(text(x, "id"))).reversed());
        return rows;
    }

    static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (row.has(f)) {
                out.add(f, row.get(f));
            }
        }
        return out;
    }

    /** {id, name, image} of the kept rows, for the details pages' horizontal lists. */
    static List<JsonObject> brief(List<JsonObject> rows, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : select(rows, keep)) {
            out.add(pick(row, "id", "name", "image"));
        }
        return out;
    }
}
