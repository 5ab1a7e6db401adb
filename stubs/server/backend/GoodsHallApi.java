// Back-end stand-in for the goods hall of ntocc-tms-api and the common routes of ntocc-basic-api:
// the shippers' orders (seeded from seed.json "orders", since the shipper side creates them), the hall
// list with its route, goods-type and order-number filters, an order's detail, accepting an order
// (a waiting waybill through WaybillApi, lowering what is left) and quoting for it (a bid), and each
// driver's common routes.
//
// Order fields read by the app: coalNumber is the number of cars asked for ("0" = no car limit) and
// notReceivedCount the cars not taken yet; weight is the whole quantity and lastWeight what is left;
// isQuote "0" = fixed freight (accept), else the carrier quotes. Region codes (shipperSubdivisionCode,
// consigneeSubdivisionCode) are district codes from the app's provinlist.json.
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.BackendServer.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.BASIC;
import static backend.BackendServer.TMS;
import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.now;

public final class GoodsHallApi {

    private GoodsHallApi() {
    }

    static void register() {
        BackendServer.route("GET", TMS + "/order/orderHallList", GoodsHallApi::hallList);
        BackendServer.routePrefix("GET", TMS + "/order", GoodsHallApi::detail);
        BackendServer.route("POST", TMS + "/orderDetail/receive", GoodsHallApi::receive);
        BackendServer.route("POST", TMS + "/orderDetail/newMultiReceive", GoodsHallApi::multiReceive);
        BackendServer.route("POST", TMS + "/orderBid/bid", GoodsHallApi::bid);
        BackendServer.route("POST", TMS + "/orderBid/newMultiBid", GoodsHallApi::bid);
        BackendServer.route("GET", BASIC + "/commonRouteInfo", GoodsHallApi::routes);
        BackendServer.route("POST", BASIC + "/commonRouteInfo", GoodsHallApi::addRoute);
    }

    // ---- state ----

    static final class State {
        final Map<String, JsonObject> orders = new LinkedHashMap<>();
        final List<JsonObject> bids = new ArrayList<>();
        final List<JsonObject> routes = new ArrayList<>();

        State() {
            JsonElement seed = store().seed().get("orders");
            if (seed != null) {
                for (JsonElement e : seed.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    orders.put(o.get("code").getAsString(), o);
                }
            }
        }
    }

    private static Store store() {
        return BackendServer.store();
    }

    private static State state() {
        return store().area(State.class, State::new);
    }

    // ---- Java API for tests and other areas ----

    /** A copy of the order as it stands now (after accepts), or null. */
    public static JsonObject order(String code) {
        synchronized (store()) {
            JsonObject o = state().orders.get(code);
            return o == null ? null : o.deepCopy();
        }
    }

    /**
     * Adds a shipper's order to the hall: a copy of the first seeded order (as seeded) overlaid by these fields,
     * with a new code, order number and creation time (so it is the newest). Returns a copy.
     */
    public static JsonObject addOrder(JsonObject fields) {
        synchronized (store()) {
            JsonObject o = store().seed().getAsJsonArray("orders").get(0).getAsJsonObject().deepCopy();
            int n = store().nextNumber("hallOrder");
            o.addProperty("code", "OR" + (200000 + n));
            o.addProperty("mainOrderNumber", "HY" + (900000000 + n));
            o.addProperty("gmtCreated", now());
            for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                o.add(e.getKey(), e.getValue().deepCopy());
            }
            state().orders.put(o.get("code").getAsString(), o);
            return o.deepCopy();
        }
    }

    /** Bids on this order, oldest first: mainOrderCode, partyCode, bidPrice, bidWeight, bidCount, arrivalTime... */
    public static List<JsonObject> bids(String orderCode) {
        synchronized (store()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : state().bids) {
                if (b.get("mainOrderCode").getAsString().equals(orderCode)) {
                    list.add(b.deepCopy());
                }
            }
            return list;
        }
    }

    /** This driver's (or fleet's) common routes, oldest first. */
    public static List<JsonObject> routesOf(Account account) {
        synchronized (store()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : state().routes) {
                if (r.get("partyCode").getAsString().equals(account.code)) {
                    list.add(r.deepCopy());
                }
            }
            return list;
        }
    }

    // ---- handlers ----

    /**
     * GET /order/orderHallList: pageNum, pageSize, sortField (gmt_created), sortType (desc|asc), isFromOrderHall
     * ("1": only orders with something left), shipperSubdivisionCode, consigneeSubdivisionCode (a region code
     * matches its sub-regions), coalType (one or more codes, comma-joined), mainOrderNumber (part of it).
     */
    private static Object hallList(Request r) {
        boolean hall = "1".equals(r.trimmed("isFromOrderHall"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : state().orders.values()) {
            if ((!hall || open(o))
                    && inRegion(get(o, "shipperSubdivisionCode"), r.trimmed("shipperSubdivisionCode"))
                    && inRegion(get(o, "consigneeSubdivisionCode"), r.trimmed("consigneeSubdivisionCode"))
                    && (r.trimmed("coalType").isEmpty() || Arrays.asList(r.trimmed("coalType").split(",")).contains(get(o, "coalType")))
                    && get(o, "mainOrderNumber").contains(r.trimmed("mainOrderNumber"))) {
                found.add(o);
            }
        }
        String field = camel(r.trimmed("sortField").isEmpty() ? "gmt_created" : r.trimmed("sortField"));
        Comparator<JsonObject> order = Comparator.comparing(o -> get(o, field));
        found.sort("asc".equalsIgnoreCase(r.trimmed("sortType")) ? order : order.reversed());
        int pageNum = Math.max(1, r.intParam("pageNum", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 10));
        JsonArray records = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(found.size(), pageNum * pageSize); i++) {
            records.add(found.get(i).deepCopy());
        }
        return map("total", found.size(), "current", pageNum, "size", pageSize, "records", records);
    }

    /** GET /order/{code}: the order's detail. */
    private static Object detail(Request r) {
        r.account();
        return find(r.tail()).deepCopy();
    }

    /** POST /orderDetail/receive: mainOrderCode, perWeight (orders with no car limit): one waybill. */
    private static Object receive(Request r) {
        Account a = r.account();
        JsonObject o = find(r.require("mainOrderCode", "缺少货源编号"));
        notQuoted(o);
        take(a, o, 1, noCarLimit(o) ? amount(r, "perWeight", "请填写数量") : null);
        return Reply.ok("接单成功", null);
    }

    /** POST /orderDetail/newMultiReceive: mainOrderCode, coalNumber (cars), perWeight (no car limit): one waybill a car. */
    private static Object multiReceive(Request r) {
        Account a = r.account();
        JsonObject o = find(r.require("mainOrderCode", "缺少货源编号"));
        notQuoted(o);
        int cars = cars(r, "coalNumber");
        take(a, o, cars, noCarLimit(o) ? amount(r, "perWeight", "请填写完整") : null);
        return Reply.ok("接单成功", null);
    }

    /**
     * POST /orderBid/bid and /orderBid/newMultiBid: mainOrderCode, bidPrice, arrivalTime, bidWeight (no car
     * limit), bidCount (batch): stored as a bid for the shipper to choose.
     */
    private static Object bid(Request r) {
        Account a = r.account();
        JsonObject o = find(r.require("mainOrderCode", "缺少货源编号"));
        if ("0".equals(get(o, "isQuote"))) {
            throw fail("该货源为一口价，请直接接单");
        }
        boolean multi = r.path.endsWith("newMultiBid");
        BigDecimal price = amount(r, "bidPrice", "请填写完整");
        String arrival = r.require("arrivalTime", "请填写完整");
        BigDecimal weight = noCarLimit(o) ? amount(r, "bidWeight", "请填写完整") : null;
        int count = multi ? cars(r, "bidCount") : 1;
        if (!noCarLimit(o) && count > Integer.parseInt(get(o, "notReceivedCount"))) {
            throw fail("剩余车数不足");
        }
        if (weight != null && weight.compareTo(new BigDecimal(get(o, "lastWeight"))) > 0) {
            throw fail("剩余货量不足");
        }
        JsonObject b = new JsonObject();
        b.addProperty("code", "BD" + (100000 + store().nextNumber("bid")));
        b.addProperty("mainOrderCode", get(o, "code"));
        b.addProperty("partyCode", a.code);
        b.addProperty("partyName", a.name);
        b.addProperty("partyType", a.partyType);
        b.addProperty("bidPrice", plain(price));
        b.addProperty("bidWeight", weight == null ? "" : plain(weight));
        b.addProperty("bidCount", Integer.toString(count));
        b.addProperty("arrivalTime", arrival);
        b.addProperty("status", "0");
        b.addProperty("gmtCreated", now());
        state().bids.add(b);
        return Reply.ok("报价成功", null);
    }

    /** GET /commonRouteInfo: pageNum, pageSize: the account's common routes, newest first. */
    private static Object routes(Request r) {
        List<JsonObject> mine = routesOf(r.account());
        Collections.reverse(mine);
        int pageNum = Math.max(1, r.intParam("pageNum", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 10));
        JsonArray records = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) {
            records.add(mine.get(i));
        }
        return map("total", mine.size(), "current", pageNum, "size", pageSize, "records", records);
    }

    /** POST /commonRouteInfo: shipperSubdivisionCode/Name, consigneeSubdivisionCode/Name. */
    private static Object addRoute(Request r) {
        Account a = r.account();
        JsonObject route = new JsonObject();
        route.addProperty("code", "CR" + (100000 + store().nextNumber("commonRoute")));
        route.addProperty("partyCode", a.code);
        route.addProperty("shipperSubdivisionCode", r.require("shipperSubdivisionCode", "请选择出发地"));
        route.addProperty("shipperSubdivisionName", r.trimmed("shipperSubdivisionName"));
        route.addProperty("consigneeSubdivisionCode", r.require("consigneeSubdivisionCode", "请选择目的地"));
        route.addProperty("consigneeSubdivisionName", r.trimmed("consigneeSubdivisionName"));
        route.addProperty("gmtCreated", now());
        state().routes.add(route);
        return Reply.ok("添加成功", null);
    }

    // ---- helpers ----

    private static JsonObject find(String code) {
        JsonObject o = state().orders.get(code);
        if (o == null) {
            throw fail("货源不存在");
        }
        return o;
    }

    private static String get(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean noCarLimit(JsonObject o) {
        return "0".equals(get(o, "coalNumber"));
    }

    private static boolean open(JsonObject o) {
        return noCarLimit(o) ? new BigDecimal(get(o, "lastWeight")).signum() > 0
                : Integer.parseInt(get(o, "notReceivedCount")) > 0;
    }

    private static void notQuoted(JsonObject o) {
        if (!"0".equals(get(o, "isQuote"))) {
            throw fail("该货源需报价承运");
        }
    }

    /** A region code matches itself and its sub-regions (370000 ⊃ 370100 ⊃ 370102); "" matches all. */
    private static boolean inRegion(String code, String filter) {
        String prefix = filter;
        while (prefix.length() > 2 && prefix.endsWith("00")) {
            prefix = prefix.substring(0, prefix.length() - 2);
        }
        return code.startsWith(prefix);
    }

    private static String camel(String field) {
        StringBuilder s = new StringBuilder();
        boolean up = false;
        for (char c : field.toCharArray()) {
            if (c == '_') {
                up = true;
            } else {
                s.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return s.toString();
    }

    private static BigDecimal amount(Request r, String name, String missing) {
        String text = r.require(name, missing);
        try {
            BigDecimal v = new BigDecimal(text);
            if (v.signum() > 0) {
                return v;
            }
        } catch (NumberFormatException e) {
            // falls through to the message below
        }
        throw fail("请输入正确的数量");
    }

    private static int cars(Request r, String name) {
        BigDecimal v = amount(r, name, "请填写车数");
        if (v.stripTrailingZeros().scale() > 0) {
            throw fail("请输入正确的车数");
        }
        return v.intValueExact();
    }

    /**
     * Takes cars from the order, each with perWeight (no car limit) or an equal share of the whole weight,
     * as waiting waybills of the account (a fleet's have no driver yet); lowers what is left.
     */
    private static void take(Account a, JsonObject o, int cars, BigDecimal perWeight) {
        BigDecimal each;
        if (perWeight != null) {
            each = perWeight;
        } else {
            int left = Integer.parseInt(get(o, "notReceivedCount"));
            if (left <= 0) {
                throw fail("货源已被抢完");
            }
            if (cars > left) {
                throw fail("剩余车数不足");
            }
            each = new BigDecimal(get(o, "weight")).divide(new BigDecimal(get(o, "coalNumber")), 2, RoundingMode.HALF_UP);
            o.addProperty("notReceivedCount", Integer.toString(left - cars));
        }
        BigDecimal last = new BigDecimal(get(o, "lastWeight"));
        BigDecimal total = each.multiply(new BigDecimal(cars));
        if (perWeight != null && total.compareTo(last) > 0) {
            throw fail("剩余货量不足");
        }
        o.addProperty("lastWeight", plain(last.subtract(total).max(BigDecimal.ZERO)));
        for (int i = 0; i < cars; i++) {
            JsonObject copy = o.deepCopy();
            copy.addProperty("weight", plain(each));
            copy.addProperty("fillTime", get(o, "lastLoadingTime"));
            copy.addProperty("signTime", get(o, "lastUnloadingTime"));
            copy.addProperty("goodsTotal", new BigDecimal(get(o, "coalPrice")).multiply(each).setScale(2, RoundingMode.HALF_UP).toPlainString());
            WaybillApi.addWaybill(a, copy);
        }
    }

    private static String plain(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }
}
