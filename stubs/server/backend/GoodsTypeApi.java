// Back-end stand-in for the goods types of ntocc-basic-api: a two-level list (big types under
// "goodsBigType", sub-types under their big type) read from seed.json, since another system keeps it.
package backend;

import backend.BackendServer.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.BASIC;
import static backend.BackendServer.map;

final class GoodsTypeApi {

    private GoodsTypeApi() {
    }

    static void register() {
        BackendServer.route("GET", BASIC + "/goodsType", GoodsTypeApi::list);
    }

    /** The types whose parent is parentCode (the big types when it is absent), paged. */
    private static Object list(Request r) {
        String parent = r.trimmed("parentCode");
        if (parent.isEmpty()) {
            parent = "goodsBigType";
        }
        List<Map<String, Object>> found = new ArrayList<>();
        JsonObject seed = BackendServer.store().seed();
        if (seed.has("goodsTypes")) {
            for (JsonElement e : seed.getAsJsonArray("goodsTypes")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("parentCode").getAsString().equals(parent)) {
                    found.add(map("code", t.get("code").getAsString(), "name", t.get("name").getAsString(),
                            "parentCode", parent));
                }
            }
        }
        return VehicleSourceApi.page(found, r);
    }
}
