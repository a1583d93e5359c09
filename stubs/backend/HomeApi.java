package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/*
 * The 首页 tab's area of the backend stand-in (see Backend): banners, recommended and local
 * specialties (approved ones, auditStatus 2), and the confirmation of a scanned QR code.
 */
class HomeApi {

    static void register(Backend b) {
        // {imageUrl: [{imageUrl, linkUrl}]}
        b.route("btj/home/appShow", r -> {
            JsonObject data = new JsonObject();
            JsonArray banners = new JsonArray();
            b.table("banners").forEach(banners::add);
            data.add("imageUrl", banners);
            return data;
        });
        // GET pageSize: the first recommended specialties
        b.route("btj/home/listRecommend", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : approved(b)) {
                if (s.get("recommend").getAsBoolean()) {
                    rows.add(s);
                }
            }
            return Backend.page(rows, 1, r.intParam("pageSize", 9));
        });
        // GET id (region), pageNum, pageSize: the specialties of the region and the regions below it,
        // most praised first, each with the names of its brands and shops
        b.route("btj/home/listLocal", r -> {
            String region = r.param("id", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : approved(b)) {
                if (within(b, s.get("areaId").getAsString(), region)) {
                    JsonObject row = s.deepCopy();
                    row.add("brandVO", names(b, "brands", s.getAsJsonArray("brandIds")));
                    row.add("shopVO", names(b, "stores", s.getAsJsonArray("shopIds")));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingInt((JsonObject s) -> s.get("praises").getAsInt()).reversed());
            return Backend.page(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
        });
        // POST qrid, userId: the logged-in user confirms the QR code shown elsewhere
        b.route("btj/login/QRAuth", r -> {
            JsonObject user = r.user();
            String qrid = r.param("qrid", "");
            if (qrid.isEmpty()) {
                throw Backend.fail("二维码无效");
            }
            JsonObject auth = new JsonObject();
            auth.addProperty("qrid", qrid);
            auth.add("userId", user.get("id"));
            auth.addProperty("createTime", System.currentTimeMillis());
            b.table("qrAuths").add(auth);
            r.message = "扫码授权成功";
            return null;
        });
    }

    static List<JsonObject> approved(Backend b) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : b.table("specialties")) {
            if (s.get("auditStatus").getAsInt() == 2) {
                rows.add(s);
            }
        }
        return rows;
    }

    /** True when the area is the region or lies below it. */
    static boolean within(Backend b, String areaId, String region) {
        for (JsonObject area = b.find("regions", areaId); area != null; area = b.find("regions", area.get("parentId").getAsString())) {
            if (area.get("id").getAsString().equals(region)) {
                return true;
            }
        }
        return false;
    }

    /** [{name}] of the rows of the table with these ids. */
    static JsonArray names(Backend b, String table, JsonArray ids) {
        JsonArray names = new JsonArray();
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JsonObject row = b.find(table, ids.get(i).getAsString());
            if (row != null) {
                JsonObject name = new JsonObject();
                name.add("name", row.get("name"));
                names.add(name);
            }
        }
        return names;
    }
}
