// Back-end stand-in for the dictionaries of ntocc-basic-api (vehicle types, lengths, plate colours...):
// read from seed.json, since another system maintains them.
package backend;

import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static backend.BackendServer.BASIC;
import static backend.BackendServer.fail;

final class DictApi {

    private DictApi() {
    }

    static void register() {
        BackendServer.route("GET", BASIC + "/dict/listDict", DictApi::listDict);
    }

    /** One entry per requested type (comma separated), each with its dictList. */
    private static Object listDict(Request r) {
        JsonObject dicts = BackendServer.store().seed().getAsJsonObject("dicts");
        JsonArray data = new JsonArray();
        for (String type : r.require("types", "缺少字典类型").split(",")) {
            if (!dicts.has(type.trim())) {
                throw fail("字典不存在：" + type);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("type", type.trim());
            entry.add("dictList", dicts.get(type.trim()).deepCopy());
            data.add(entry);
        }
        return data;
    }
}
