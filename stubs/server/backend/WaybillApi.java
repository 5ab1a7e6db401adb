// Back-end stand-in for the waybill (orderDetail) endpoints of ntocc-tms-api and the transport-exception
// endpoint of ntocc-basic-api: a waybill's detail, its extra fees, loading and unloading with ticket photos,
// transport exception reports. Waybills live here as records; tests and other areas create them through
// the Java API below (addWaybill) and read or change them through waybill(code) and Waybill.set(...).
//
// Status codes (orderDetail.status, read by User/YunDanActivity and Waybill/WaybillActivity):
// "1" 待运输 waiting for transport, "2" 运输中 in transit (after loading), "3" 待结算 awaiting settlement
// (after unloading), "4" 待打款 awaiting payment, "5" 已完成 completed; deleted "1" = 已取消 cancelled.
// isCancel: "0" none, "1" the driver asked to cancel, "2" the shipper agreed, "3" the shipper refused.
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.BASIC;
import static backend.BackendServer.TMS;
import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.now;

public final class WaybillApi {

    public static final String WAITING = "1";
    public static final String IN_TRANSIT = "2";
    public static final String AWAITING_SETTLEMENT = "3";
    public static final String AWAITING_PAYMENT = "4";
    public static final String COMPLETED = "5";

    private WaybillApi() {
    }

    static void register() {
        BackendServer.routePrefix("GET", TMS + "/orderDetail", WaybillApi::detail);
        BackendServer.route("GET", TMS + "/orderExtraFee", WaybillApi::extraFees);
        BackendServer.route("POST", TMS + "/orderDetail/fill", WaybillApi::fill);
        BackendServer.route("POST", TMS + "/orderDetail/uploadTicketImage", WaybillApi::uploadTicketImage);
        BackendServer.route("POST", BASIC + "/transportAbnormal", WaybillApi::transportAbnormal);
    }

    // ---- state ----

    /** One waybill: the order it was taken from, its own orderDetail fields, photos, trace and extra fees. */
    public static final class Waybill {
        /** The order's fields (shipper, consignee, goods, unit, distance, wastage...), as the detail's "order". */
        public final JsonObject order = new JsonObject();
        /** The waybill's own fields, as the detail's "orderDetail" (all strings but driverAverage). */
        public final JsonObject detail = new JsonObject();
        /** Loading (fill) ticket photo URLs. */
        public final List<String> fillImages = new ArrayList<>();
        /** Unloading (sign) ticket photo URLs. */
        public final List<String> signImages = new ArrayList<>();
        /** Trace points in time order: content, address, latitude, longitude, gmtCreated. */
        public final List<JsonObject> traces = new ArrayList<>();
        /** Extra fees: code, orderCode, feeName, amount, remark, gmtCreated. */
        public final List<JsonObject> extraFees = new ArrayList<>();

        public String code() {
            return get("code");
        }

        public String status() {
            return get("status");
        }

        /** A detail field, else an order field, else "". */
        public String get(String key) {
            JsonElement e = detail.has(key) ? detail.get(key) : order.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public Waybill set(String key, String value) {
            synchronized (store()) {
                detail.addProperty(key, value);
            }
            return this;
        }

        public Waybill setOrder(String key, String value) {
            synchronized (store()) {
                order.addProperty(key, value);
            }
            return this;
        }

        /** The driver it is assigned to, or the fleet that took it. */
        public boolean belongsTo(Account account) {
            return account != null && (account.code.equals(get("driverCode")) || account.code.equals(get("teamCode")));
        }

        public JsonObject addTrace(String content, String address, String latitude, String longitude) {
            synchronized (store()) {
                JsonObject t = new JsonObject();
                t.addProperty("content", content);
                t.addProperty("address", address);
                t.addProperty("latitude", latitude);
                t.addProperty("longitude", longitude);
                t.addProperty("gmtCreated", now());
                traces.add(t);
                return t;
            }
        }

        /** Adds an extra fee (set by the shipper side) and updates the waybill's extraFee total. */
        public JsonObject addExtraFee(String feeName, String amount, String remark) {
            synchronized (store()) {
                JsonObject f = new JsonObject();
                f.addProperty("code", "EF" + (100000 + store().nextNumber("extraFee")));
                f.addProperty("orderCode", code());
                f.addProperty("feeName", feeName);
                f.addProperty("amount", money(new BigDecimal(amount)));
                f.addProperty("remark", remark);
                f.addProperty("gmtCreated", now());
                extraFees.add(f);
                BigDecimal total = BigDecimal.ZERO;
                for (JsonObject fee : extraFees) {
                    total = total.add(new BigDecimal(fee.get("amount").getAsString()));
                }
                detail.addProperty("extraFee", money(total));
                return f;
            }
        }

        /** A flat record for waybill lists: the order's fields overlaid by the waybill's, plus loadWeight. */
        public JsonObject toRecord() {
            synchronized (store()) {
                JsonObject rec = new JsonObject();
                for (Map.Entry<String, JsonElement> e : order.entrySet()) {
                    rec.add(e.getKey(), e.getValue().deepCopy());
                }
                for (Map.Entry<String, JsonElement> e : detail.entrySet()) {
                    rec.add(e.getKey(), e.getValue().deepCopy());
                }
                rec.addProperty("loadWeight", get("loadQuantity").isEmpty() ? get("weight") : get("loadQuantity"));
                return rec;
            }
        }

        JsonObject toDetail() {
            JsonObject d = detail.deepCopy();
            d.addProperty("driverHistoryCount", Integer.toString(historyCount(get("driverCode"))));
            JsonObject data = new JsonObject();
            data.add("fillImageInfoList", strings(fillImages));
            data.add("signImageInfoList", strings(signImages));
            JsonArray trace = new JsonArray();
            for (JsonObject t : traces) {
                trace.add(t.deepCopy());
            }
            data.add("orderTraceList", trace);
            data.add("order", order.deepCopy());
            data.add("orderDetail", d);
            return data;
        }
    }

    static final class State {
        final Map<String, Waybill> waybills = new LinkedHashMap<>();
        final List<JsonObject> abnormals = new ArrayList<>();
    }

    private static Store store() {
        return BackendServer.store();
    }

    private static State state() {
        return store().area(State.class, State::new);
    }

    // ---- Java API for tests and other areas ----

    /** A waiting waybill for this driver (or fleet, partyType "1", with no driver yet) on a default coal order. */
    public static Waybill addWaybill(Account driver) {
        return addWaybill(driver, defaultOrder());
    }

    /**
     * A waiting waybill for this driver (or fleet) taken from an order. The order's fields are copied as the
     * detail's "order"; the waybill also takes its code (as orderCode), coalTypeName, price, weight, fillTime
     * and signTime (latest loading and unloading times) and goodsTotal.
     */
    public static Waybill addWaybill(Account driver, JsonObject order) {
        synchronized (store()) {
            Waybill w = new Waybill();
            for (Map.Entry<String, JsonElement> e : order.entrySet()) {
                w.order.add(e.getKey(), e.getValue().deepCopy());
            }
            String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
            JsonObject d = w.detail;
            d.addProperty("orderCode", w.get("code"));
            d.addProperty("code", "YD" + day + String.format("%04d", store().nextNumber("waybill")));
            d.addProperty("status", WAITING);
            d.addProperty("deleted", "0");
            d.addProperty("isCancel", "0");
            d.addProperty("driverApplyRemark", "");
            d.addProperty("shipperDealRemark", "");
            boolean fleet = "1".equals(driver.partyType);
            d.addProperty("driverCode", fleet ? "" : driver.code);
            d.addProperty("driverName", fleet ? "" : driver.name);
            d.addProperty("driverPhone", fleet ? "" : driver.phone);
            d.addProperty("driverHeadImg", fleet ? "" : driver.headImg);
            d.addProperty("driverAverage", 5.0);
            d.addProperty("teamCode", fleet ? driver.code : "");
            d.addProperty("teamName", fleet ? driver.name : "");
            d.addProperty("vehicleCode", "");
            d.addProperty("vehicleLicense", "");
            d.addProperty("coalTypeName", w.get("coalTypeName"));
            d.addProperty("price", w.get("price"));
            d.addProperty("weight", w.get("weight"));
            d.addProperty("loadQuantity", "");
            d.addProperty("unloadQuantity", "");
            d.addProperty("isLoadingConfirm", "0");
            d.addProperty("isUnloadingConfirm", "0");
            d.addProperty("isDriverComment", "0");
            d.addProperty("isShipmentComment", "0");
            d.addProperty("isInsure", "0");
            d.addProperty("insuranceFee", "0.00");
            d.addProperty("gmtCreated", now());
            d.addProperty("fillTime", w.get("fillTime"));
            d.addProperty("signTime", w.get("signTime"));
            d.addProperty("settleTime", "");
            d.addProperty("detailGoodsTotal", w.get("goodsTotal"));
            d.addProperty("deliveryFeePractical", "");
            d.addProperty("deliveryFeeDeserved", "");
            d.addProperty("payAmount", "");
            d.addProperty("payOil", "");
            d.addProperty("deliveryCashFee", "");
            d.addProperty("deliveryOilFee", "");
            d.addProperty("payTime", "");
            d.addProperty("extraFee", "0.00");
            d.addProperty("allotAmount", "");
            d.addProperty("allotOil", "");
            state().waybills.put(w.code(), w);
            w.addTrace(fleet ? "车队已接单" : "司机已接单", shipperPlace(w), w.get("shipperLatitude"), w.get("shipperLongitude"));
            return w;
        }
    }

    public static Waybill waybill(String code) {
        synchronized (store()) {
            return code == null ? null : state().waybills.get(code);
        }
    }

    /** The waybills of this driver or fleet, oldest first. */
    public static List<Waybill> waybillsOf(Account account) {
        synchronized (store()) {
            List<Waybill> list = new ArrayList<>();
            for (Waybill w : state().waybills.values()) {
                if (w.belongsTo(account)) {
                    list.add(w);
                }
            }
            return list;
        }
    }

    /** Transport exceptions reported on this waybill: orderDetailCode, abnormalRemark, abnormalImageList... */
    public static List<JsonObject> transportAbnormals(String orderDetailCode) {
        synchronized (store()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : state().abnormals) {
                if (a.get("orderDetailCode").getAsString().equals(orderDetailCode)) {
                    list.add(a.deepCopy());
                }
            }
            return list;
        }
    }

    private static JsonObject defaultOrder() {
        JsonObject o = new JsonObject();
        o.addProperty("code", "HY" + (100000 + store().nextNumber("order")));
        o.addProperty("shipperName", "临沂华丰煤业有限公司");
        o.addProperty("shipperPhone", "0539-8123456");
        o.addProperty("shipperAddress", "山东省临沂市兰山区");
        o.addProperty("shipperDetailAddress", "金雀山路18号煤场");
        o.addProperty("shipperLatitude", "35.104672");
        o.addProperty("shipperLongitude", "118.356448");
        o.addProperty("consigneeName", "北京京能热电有限公司");
        o.addProperty("consigneePhone", "010-88776655");
        o.addProperty("consigneeAddress", "北京市石景山区");
        o.addProperty("consigneeDetailAddress", "石景山路6号");
        o.addProperty("consigneeLatitude", "39.906901");
        o.addProperty("consigneeLongitude", "116.223423");
        o.addProperty("coalName", "动力煤");
        o.addProperty("coalTypeName", "煤炭");
        o.addProperty("coalUnit", "1");
        o.addProperty("coalUnitName", "吨");
        o.addProperty("price", "180.00");
        o.addProperty("isTrunk", "0");
        o.addProperty("isTrunkName", "元/吨");
        o.addProperty("weight", "32");
        o.addProperty("goodsTotal", "25600.00");
        o.addProperty("distance", "720");
        o.addProperty("limitWastageTypeName", "‰");
        o.addProperty("limitWastageAmount", "2");
        long day = 24L * 60 * 60 * 1000;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        o.addProperty("fillTime", f.format(new Date(System.currentTimeMillis() + day)));
        o.addProperty("signTime", f.format(new Date(System.currentTimeMillis() + 3 * day)));
        return o;
    }

    // ---- handlers ----

    /** GET /orderDetail/{code}: the waybill's detail, for its driver or fleet. */
    private static Object detail(Request r) {
        return mine(r.tail(), r.account()).toDetail();
    }

    /** GET /orderExtraFee?orderCode=&pageNum=&pageSize= : the waybill's extra fees, paged. */
    private static Object extraFees(Request r) {
        Waybill w = mine(r.require("orderCode", "缺少运单编号"), r.account());
        int pageNum = Math.max(1, r.intParam("pageNum", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 10));
        JsonArray records = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(w.extraFees.size(), pageNum * pageSize); i++) {
            records.add(w.extraFees.get(i).deepCopy());
        }
        return map("total", w.extraFees.size(), "current", pageNum, "size", pageSize, "records", records);
    }

    /** POST /orderDetail/fill: code, loadQuantity, imageUrl (ticket photos, comma separated). */
    private static Object fill(Request r) {
        Waybill w = mine(r.require("code", "缺少运单编号"), r.account());
        String quantity = quantity(r, "loadQuantity", "装货");
        List<String> images = images(r, "请上传装货小票");
        notCancelled(w);
        if (!WAITING.equals(w.status())) {
            throw fail("运单不是待运输状态，不能装货");
        }
        if (w.get("driverCode").isEmpty()) {
            throw fail("运单尚未派车，不能装货");
        }
        w.detail.addProperty("status", IN_TRANSIT);
        w.detail.addProperty("isLoadingConfirm", "1");
        w.detail.addProperty("loadQuantity", quantity);
        w.detail.addProperty("settleTime", now());
        w.fillImages.clear();
        w.fillImages.addAll(images);
        w.addTrace("已装货，开始运输", shipperPlace(w), w.get("shipperLatitude"), w.get("shipperLongitude"));
        return Reply.ok("装货成功", null);
    }

    /** POST /orderDetail/uploadTicketImage: code, unloadQuantity, imageUrl (ticket photos, comma separated). */
    private static Object uploadTicketImage(Request r) {
        Waybill w = mine(r.require("code", "缺少运单编号"), r.account());
        String quantity = quantity(r, "unloadQuantity", "卸货");
        List<String> images = images(r, "请上传卸货小票");
        notCancelled(w);
        if (!IN_TRANSIT.equals(w.status()) || !"1".equals(w.get("isLoadingConfirm"))) {
            throw fail("运单尚未装货，不能卸货");
        }
        w.detail.addProperty("status", AWAITING_SETTLEMENT);
        w.detail.addProperty("isUnloadingConfirm", "1");
        w.detail.addProperty("unloadQuantity", quantity);
        if (!w.get("price").isEmpty()) {
            w.detail.addProperty("deliveryFeeDeserved", money(new BigDecimal(w.get("price")).multiply(new BigDecimal(quantity))));
        }
        w.signImages.clear();
        w.signImages.addAll(images);
        w.addTrace("已卸货，等待结算", w.get("consigneeAddress") + w.get("consigneeDetailAddress"),
                w.get("consigneeLatitude"), w.get("consigneeLongitude"));
        return Reply.ok("卸货成功", null);
    }

    /** POST /transportAbnormal: orderDetailCode, abnormalRemark, imageUrl (optional, comma separated). */
    private static Object transportAbnormal(Request r) {
        Account a = r.account();
        Waybill w = mine(r.require("orderDetailCode", "缺少运单编号"), a);
        String remark = r.require("abnormalRemark", "请输入异常描述");
        List<String> images = r.trimmed("imageUrl").isEmpty() ? new ArrayList<>() : images(r, "");
        notCancelled(w);
        JsonObject report = new JsonObject();
        report.addProperty("code", "TA" + (100000 + store().nextNumber("transportAbnormal")));
        report.addProperty("orderDetailCode", w.code());
        report.addProperty("orderCode", w.get("orderCode"));
        report.addProperty("partyCode", a.code);
        report.addProperty("partyName", a.name);
        report.addProperty("abnormalRemark", remark);
        report.add("abnormalImageList", strings(images));
        report.addProperty("gmtCreated", now());
        state().abnormals.add(report);
        return Reply.ok("上报成功", null);
    }

    // ---- helpers ----

    private static Waybill mine(String code, Account account) {
        Waybill w = state().waybills.get(code);
        if (w == null || !w.belongsTo(account)) {
            throw fail("运单不存在");
        }
        return w;
    }

    private static void notCancelled(Waybill w) {
        if ("1".equals(w.get("deleted"))) {
            throw fail("运单已取消");
        }
        if ("1".equals(w.get("isCancel"))) {
            throw fail("运单正在申请取消");
        }
    }

    private static String quantity(Request r, String name, String what) {
        String text = r.require(name, "请输入" + what + "数量");
        try {
            BigDecimal q = new BigDecimal(text);
            if (q.signum() > 0) {
                return q.stripTrailingZeros().toPlainString();
            }
        } catch (NumberFormatException e) {
            // falls through to the message below
        }
        throw fail("请输入正确的" + what + "数量");
    }

    /** The comma separated imageUrl, each one a file uploaded to this stand-in. */
    private static List<String> images(Request r, String missing) {
        List<String> list = new ArrayList<>();
        for (String url : r.trimmed("imageUrl").split(",")) {
            if (!url.trim().isEmpty()) {
                if (store().uploadByUrl(url.trim()) == null) {
                    throw fail("图片不存在，请重新上传");
                }
                list.add(url.trim());
            }
        }
        if (list.isEmpty()) {
            throw fail(missing);
        }
        return list;
    }

    private static int historyCount(String driverCode) {
        int n = 0;
        if (!driverCode.isEmpty()) {
            for (Waybill w : state().waybills.values()) {
                if (driverCode.equals(w.get("driverCode")) && !"1".equals(w.get("deleted"))) {
                    n++;
                }
            }
        }
        return n;
    }

    private static String shipperPlace(Waybill w) {
        return w.get("shipperAddress") + w.get("shipperDetailAddress");
    }

    private static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
