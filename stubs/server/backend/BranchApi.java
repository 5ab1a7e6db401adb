// Back-end stand-in for the branch (partyGroup) data of ntocc-basic-api, the app-version check
// and the agreement pages: all read from seed.json, since another system creates them.
package backend;

import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.BackendServer.BASIC;
import static backend.BackendServer.fail;

final class BranchApi {

    private BranchApi() {
    }

    static void register() {
        BackendServer.route("GET", BASIC + "/partyGroup/getDefault", BranchApi::getDefault);
        BackendServer.routePrefix("GET", BASIC + "/partyGroup/aboutUs/", BranchApi::aboutUs);
        BackendServer.routePrefix("GET", BASIC + "/appInfo/new/", BranchApi::appInfo);
        BackendServer.routePrefix("GET", "/agreement/", BranchApi::agreement);
    }

    private static Object getDefault(Request r) {
        JsonObject branch = BackendServer.store().branch(BackendServer.store().defaultBranchCode());
        if (branch == null) {
            throw fail("未配置默认机构");
        }
        branch.remove("aboutUs");
        return branch;
    }

    private static Object aboutUs(Request r) {
        JsonObject branch = BackendServer.store().branch(r.tail());
        if (branch == null) {
            throw fail("机构不存在");
        }
        JsonObject about = branch.has("aboutUs") ? branch.getAsJsonObject("aboutUs") : new JsonObject();
        about.addProperty("code", branch.get("code").getAsString());
        if (!about.has("mobilePhone") && branch.has("telephone")) {
            about.add("mobilePhone", branch.get("telephone"));
        }
        return about;
    }

    private static Object appInfo(Request r) {
        JsonObject published = HomeApi.release(r.tail());
        if (published != null) {
            return published;
        }
        JsonObject apps = BackendServer.store().seed().getAsJsonObject("appInfo");
        if (apps == null || !apps.has(r.tail())) {
            throw fail("应用不存在");
        }
        return apps.getAsJsonObject(r.tail()).deepCopy();
    }

    private static Object agreement(Request r) {
        String name = r.tail().endsWith(".html") ? r.tail().substring(0, r.tail().length() - 5) : r.tail();
        JsonObject all = BackendServer.store().seed().getAsJsonObject("agreements");
        if (all == null || !all.has(name)) {
            return Reply.raw(404, "text/html;charset=utf-8", "<html><body>页面不存在</body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        JsonObject page = all.getAsJsonObject(name);
        String title = escape(page.get("title").getAsString());
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html>\n<html lang=\"zh-CN\">\n<head>\n<meta charset=\"utf-8\">\n")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n")
                .append("<title>").append(title).append("</title>\n</head>\n<body>\n")
                .append("<h2>").append(title).append("</h2>\n");
        for (JsonElement p : page.getAsJsonArray("paragraphs")) {
            html.append("<p>").append(escape(p.getAsString())).append("</p>\n");
        }
        html.append("</body>\n</html>\n");
        return Reply.html(html.toString());
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
