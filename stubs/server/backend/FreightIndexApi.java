// Back-end stand-in for the freight-price index of ntocc-tms-api (/order/orderFreightIndexList):
// the index is worked out by the platform from its orders, so its rows come from seed.json
// ("freightIndex"); filtered by route, sorted by creation time and paged.
package backend;

import backend.BackendServer.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.TMS;

final class FreightIndexApi {

    private FreightIndexApi() {
    }

    static void register() {
        BackendServer.route("GET", TMS + "/order/orderFreightIndexList", FreightIndexApi::list);
    }

    private static Object list(Request r) {
        String from = r.trimmed("shipperAddress");
        String to = r.trimmed("consigneeAddress");
        List<JsonObject> rows = new ArrayList<>();
        JsonElement seed = BackendServer.store().seed().get("freightIndex");
        if (seed != null) {
            for (JsonElement e : seed.getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("shipperAddress").getAsString().contains(from)
                        && row.get("consigneeAddress").getAsString().contains(to)) {
                    rows.add(row.deepCopy());
                }
            }
        }
        boolean asc = r.trimmed("sortType").equalsIgnoreCase("asc");
        rows.sort((a, b) -> {
            int c = a.get("gmtCreated").getAsString().compareTo(b.get("gmtCreated").getAsString());
            return asc ? c : -c;
        });
        return ProfileApi.page(rows, r);
    }
}
