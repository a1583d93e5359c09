package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/*
 * The 特产 tab's area of the backend stand-in (see Backend): the category tree and the region of a city.
 */
class TabsApi {

    static void register(Backend b) {
        // The top categories, each with its children (null when it has none)
        b.route("btj/common/getCategoryTree", r -> {
            JsonArray tree = new JsonArray();
            for (JsonObject top : b.table("categories")) {
                if (!"0".equals(top.get("parentId").getAsString())) {
                    continue;
                }
                JsonArray children = new JsonArray();
                for (JsonObject child : b.table("categories")) {
                    if (child.get("parentId").getAsString().equals(top.get("id").getAsString())) {
                        children.add(child);
                    }
                }
                JsonObject node = top.deepCopy();
                if (children.size() > 0) {
                    node.add("categoryTreeChildList", children);
                }
                tree.add(node);
            }
            return tree;
        });
        // GET cityName: the city's region {id, name}
        b.route("btj/common/getRegion", r -> {
            JsonObject found = null;
            for (JsonObject region : b.table("regions")) {
                if (region.get("name").getAsString().equals(r.param("cityName", ""))
                        && (found == null || region.get("level").getAsInt() == 2)) {
                    found = region;
                }
            }
            if (found == null) {
                throw Backend.fail("没有该城市");
            }
            return found;
        });
    }
}
