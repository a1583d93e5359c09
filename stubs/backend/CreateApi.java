package backend;

import static backend.DetailsApi.pick;
import static backend.DetailsApi.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/*
 * Create-and-edit area of the backend stand-in (see Backend): new specialties and stores, and the drafts
 * that edit them. Rows are kept in the seed tables' shape, so the drafts lists, the "my" lists, the search
 * and the details pages read them as they read the seeded ones:
 * - specialties {id, specialityCode, name, categoryId, categoryName, areaId, areaName, image, imageList,
 *   introduction, culture, showContent, detail, praises, favorites, comments, creatorId, joinIds, brandIds,
 *   shopIds, recommend, auditStatus, createTime}
 * - stores {id, name, image, shopImageList, introduction, address, areaId, areaName, detail, detailContent,
 *   praises, favorites, comments, score, brandId, brandName, brandImage, specialityIds, userId, auditStatus,
 *   hasEdit, createTime}
 * commitStatus "0" keeps a draft (auditStatus 0); "1" submits it, and as no one reviews here a submission
 * passes at once (auditStatus 2).
 */
class CreateApi {

    static void register(Backend b) {
        // POST imageList[], name, introduction, culture, categoryId, areaId, detail, showContent, commitStatus,
        // draftId (the draft to change; none for a new specialty)
        b.route("btj/speciality/update", r -> {
            String uid = r.user().get("id").getAsString();
            JsonObject s = r.param("draftId", "").isEmpty() ? null : b.find("specialties", r.param("draftId"));
            if (s == null) {
                if (!r.param("draftId", "").isEmpty()) {
                    throw Backend.fail("没有这条草稿");
                }
                s = newRow(b, "specialties");
                s.addProperty("specialityCode", String.format("SP%04d", s.get("id").getAsInt()));
                s.addProperty("creatorId", uid);
                for (String list : new String[]{"joinIds", "brandIds", "shopIds"}) {
                    s.add(list, new JsonArray());
                }
                s.addProperty("recommend", false);
                b.table("specialties").add(s);
            } else if (!uid.equals(s.get("creatorId").getAsString())) {
                throw Backend.fail("没有这条草稿");
            }
            images(s, "imageList", r.list("imageList"));
            copy(r, s, "name", "introduction", "culture", "categoryId", "areaId", "detail", "showContent");
            s.addProperty("categoryName", name(b, "categories", r.param("categoryId", "")));
            s.addProperty("areaName", name(b, "regions", r.param("areaId", "")));
            return commit(r, s);
        });
        // GET id (the specialityCode when idType=2, else the row id): one of the user's drafts to edit
        b.route("btj/speciality/draftDetail", r -> {
            JsonObject s = "2".equals(r.param("idType")) ? b.findBy("specialties", "specialityCode", r.param("id", ""))
                    : b.find("specialties", r.param("id", ""));
            if (s == null || !r.user().get("id").getAsString().equals(s.get("creatorId").getAsString())) {
                throw Backend.fail("没有这条草稿");
            }
            JsonObject d = pick(s, "id", "imageList", "name", "introduction", "culture", "detail", "areaId", "areaName", "showContent");
            JsonObject category = display(b, "categories", text(s, "categoryId"), "id");
            d.add("categoryDisplayVO", category != null ? category : new JsonObject());
            return d;
        });
        // POST shopImageList[], name, introduction, addressId, address, detail, detailContent, commitStatus
        b.route("btj/shop/save", r -> {
            JsonObject s = newRow(b, "stores");
            s.addProperty("score", 0);
            for (String field : new String[]{"brandId", "brandName", "brandImage"}) {
                s.addProperty(field, "");
            }
            s.add("specialityIds", new JsonArray());
            s.addProperty("userId", r.user().get("id").getAsString());
            s.addProperty("hasEdit", true);
            b.table("stores").add(s);
            return store(b, r, s);
        });
        // GET: one of the user's stores to edit, its region as {areaId, name, nextVO}
        b.route("btj/shop/data/*", r -> {
            JsonObject s = ownStore(b, r, r.tail);
            JsonObject d = pick(s, "id", "shopImageList", "name", "introduction", "detail", "address", "detailContent");
            d.add("areaDisplayDataVO", display(b, "regions", text(s, "areaId"), "areaId"));
            return d;
        });
        // POST id and the fields of btj/shop/save
        b.route("btj/shop/update", r -> store(b, r, ownStore(b, r, r.param("id", ""))));
    }

    private static JsonObject newRow(Backend b, String table) {
        JsonObject s = new JsonObject();
        s.addProperty("id", b.nextId(table));
        for (String count : new String[]{"praises", "favorites", "comments"}) {
            s.addProperty(count, 0);
        }
        s.addProperty("createTime", System.currentTimeMillis());
        return s;
    }

    private static JsonObject ownStore(Backend b, Request r, String id) {
        JsonObject s = b.find("stores", id);
        if (s == null || !r.user().get("id").getAsString().equals(s.get("userId").getAsString())) {
            throw Backend.fail("没有这家门店");
        }
        return s;
    }

    private static Object store(Backend b, Request r, JsonObject s) {
        images(s, "shopImageList", r.list("shopImageList"));
        copy(r, s, "name", "introduction", "address", "detail", "detailContent");
        s.addProperty("areaId", r.param("addressId", ""));
        s.addProperty("areaName", name(b, "regions", r.param("addressId", "")));
        return commit(r, s);
    }

    private static Object commit(Request r, JsonObject s) {
        boolean submit = "1".equals(r.param("commitStatus"));
        s.addProperty("auditStatus", submit ? 2 : 0);
        r.message = submit ? "提交成功" : "保存成功";
        return null;
    }

    private static void images(JsonObject s, String field, List<String> urls) {
        JsonArray list = new JsonArray();
        urls.forEach(list::add);
        s.add(field, list);
        s.addProperty("image", urls.isEmpty() ? "" : urls.get(0));
    }

    private static void copy(Request r, JsonObject s, String... fields) {
        for (String field : fields) {
            s.addProperty(field, r.param(field, ""));
        }
    }

    private static String name(Backend b, String table, String id) {
        JsonObject row = id.isEmpty() ? null : b.find(table, id);
        return row == null ? "" : row.get("name").getAsString();
    }

    /** A category or region as the edit screens show it: {idField, name}, under its parent as nextVO when it
     *  has one (a parent below the top of the tree), or null when there is no such row. */
    private static JsonObject display(Backend b, String table, String id, String idField) {
        JsonObject row = id.isEmpty() ? null : b.find(table, id);
        if (row == null) {
            return null;
        }
        JsonObject vo = new JsonObject();
        vo.addProperty(idField, id);
        vo.add("name", row.get("name"));
        JsonObject parent = b.find(table, row.get("parentId").getAsString());
        if (parent == null) {
            return vo;
        }
        JsonObject top = new JsonObject();
        top.addProperty(idField, parent.get("id").getAsString());
        top.add("name", parent.get("name"));
        top.add("nextVO", vo);
        return top;
    }
}
