// Back-end stand-in for what the app's home and start talk to besides the goods hall: the home banners of
// ntocc-basic-api (/banner, made by the platform's operators, so seeded), the online-fuel H5 address of
// ntocc-tps-api (/zhaoYou/h5: a one-time address of the fuel platform's page for the driver, served here
// too) and the app releases read by /appInfo/new/{appType} (BranchApi answers the seeded one until a newer
// release is published).
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.BackendServer.Store;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static backend.BackendServer.BASIC;
import static backend.BackendServer.TPS;
import static backend.BackendServer.map;

public final class HomeApi {

    private HomeApi() {
    }

    static void register() {
        BackendServer.route("GET", BASIC + "/banner", HomeApi::banners);
        BackendServer.routePrefix("GET", "/banner/", HomeApi::bannerImage);
        BackendServer.route("GET", TPS + "/zhaoYou/h5", HomeApi::zhaoYouH5);
        BackendServer.route("GET", "/zhaoYou/station.html", HomeApi::zhaoYouPage);
    }

    // ---- state ----

    static final class State {
        final Map<String, JsonObject> releases = new HashMap<>();
        final Map<String, String> fuelTickets = new HashMap<>();
    }

    private static Store store() {
        return BackendServer.store();
    }

    private static State state() {
        return store().area(State.class, State::new);
    }

    // ---- Java API for tests and other areas ----

    /**
     * Publishes a release of the app (appType "tmsDriver" for this app): its apk is stored as a file, and
     * /appInfo/new/{appType} answers this version, text and force flag with the file's address as the link.
     */
    public static JsonObject publishApp(String appType, String version, String content, int forceUpdate, byte[] apk) {
        synchronized (store()) {
            JsonObject release = new JsonObject();
            release.addProperty("appType", appType);
            release.addProperty("version", version);
            release.addProperty("content", content);
            release.addProperty("forceUpdate", forceUpdate);
            release.addProperty("openUpdate", 1);
            release.addProperty("link", store().addUpload("apk", appType + "-" + version + ".apk",
                    "application/vnd.android.package-archive", apk).url);
            state().releases.put(appType, release);
            return release.deepCopy();
        }
    }

    /** The latest published release of this app type, or null when only the seeded one exists. */
    static JsonObject release(String appType) {
        JsonObject release = state().releases.get(appType);
        return release == null ? null : release.deepCopy();
    }

    // ---- handlers ----

    /** GET /banner: type (driver|shipper), branchCode (the default branch when blank), pageNum, pageSize. */
    private static Object banners(Request r) {
        String type = r.trimmed("type");
        String branch = r.trimmed("branchCode").isEmpty() ? store().defaultBranchCode() : r.trimmed("branchCode");
        List<JsonObject> found = new ArrayList<>();
        JsonElement seed = store().seed().get("banners");
        if (seed != null) {
            for (JsonElement e : seed.getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject();
                if ((type.isEmpty() || type.equals(b.get("type").getAsString())) && branch.equals(b.get("branchCode").getAsString())) {
                    JsonObject row = b.deepCopy();
                    row.remove("color");
                    row.addProperty("img", store().baseUrl() + "/banner/" + b.get("code").getAsString() + ".png");
                    found.add(row);
                }
            }
        }
        found.sort(Comparator.comparingInt(b -> b.get("sort").getAsInt()));
        return ProfileApi.page(found, r);
    }

    /** GET /banner/{code}.png: the banner's picture, a plain image in its colour. */
    private static Object bannerImage(Request r) {
        String code = r.tail().replace(".png", "");
        JsonElement seed = store().seed().get("banners");
        if (seed != null) {
            for (JsonElement e : seed.getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("code").getAsString().equals(code)) {
                    return Reply.raw(200, "image/png", png(345, 135, Integer.parseInt(b.get("color").getAsString().substring(1), 16)));
                }
            }
        }
        return Reply.json(404, BackendServer.envelope(404, "图片不存在", null));
    }

    /** GET /zhaoYou/h5 (token): the address of the fuel platform's page for this driver, good for one visit. */
    private static Object zhaoYouH5(Request r) {
        Account a = r.account();
        String ticket = UUID.randomUUID().toString().replace("-", "");
        state().fuelTickets.put(ticket, a.code);
        String address = store().baseUrl() + "/zhaoYou/station.html?ticket=" + ticket;
        return map("res", map("reqestH5Address", address));
    }

    /** GET /zhaoYou/station.html?ticket=...: the stations and prices for the driver the ticket was made for. */
    private static Object zhaoYouPage(Request r) {
        String code = state().fuelTickets.remove(r.trimmed("ticket"));
        Account a = code == null ? null : store().accountByCode(code);
        if (a == null) {
            return Reply.raw(403, "text/html;charset=utf-8", "<html><body>链接已失效，请重新进入</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html lang=\"zh-CN\">\n<head>\n<meta charset=\"utf-8\">\n")
                .append("<title>在线油气</title>\n</head>\n<body>\n<h2>在线油气</h2>\n<p>")
                .append(a.name).append("（").append(a.phone).append("），以下油站可在线支付加油：</p>\n<ul>\n");
        for (JsonElement e : store().seed().getAsJsonObject("zhaoYou").getAsJsonArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            html.append("<li>").append(s.get("name").getAsString()).append("，").append(s.get("address").getAsString())
                    .append("，").append(s.get("oil").getAsString()).append(" ").append(s.get("price").getAsString())
                    .append("元/升（挂牌价").append(s.get("listPrice").getAsString()).append("）</li>\n");
        }
        return Reply.html(html.append("</ul>\n</body>\n</html>\n").toString());
    }

    /** A PNG of one colour. */
    private static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                byte[] row = new byte[1 + width * 3];
                for (int x = 0; x < width; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < height; y++) {
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            header.write(int4(width));
            header.write(int4(height));
            header.write(new byte[] {8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(int4(data.length));
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[] {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }
}
