// Back-end stand-in for the waybill complaints (orderDetailAbnormal) of ntocc-basic-api: a driver or fleet
// files a complaint about one of its waybills with text and photos, lists its complaints (all, or one
// waybill's), reads one, and once the platform has handled it (handle(), done by another system) says
// whether the handling was satisfactory.
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.WaybillApi.Waybill;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.BASIC;
import static backend.BackendServer.fail;
import static backend.BackendServer.map;

public final class ComplaintApi {

    /** One complaint. abnormalFrom 1: filed by the driver side; isHandle 1: handled; satisfy 1 yes, 2 no, 0 not said. */
    public static final class Complaint {
        public String code;
        public String orderDetailCode;
        public String partyCode;
        public String shipmentName;
        public String address;
        public String abnormalRemark;
        public List<String> abnormalImageList = new ArrayList<>();
        public int abnormalFrom = 1;
        public int isHandle;
        public String handleIdea = "";
        public int satisfy;
        public String gmtCreated;

        Map<String, Object> toJson() {
            return map("code", code, "orderCode", orderDetailCode, "orderDetailCode", orderDetailCode,
                    "shipmentName", shipmentName, "address", address, "abnormalRemark", abnormalRemark,
                    "abnormalImageList", new ArrayList<>(abnormalImageList), "abnormalFrom", abnormalFrom,
                    "isHandle", isHandle, "handleIdea", handleIdea, "satisfy", satisfy, "gmtCreated", gmtCreated);
        }
    }

    static final class State {
        final List<Complaint> complaints = new ArrayList<>();
    }

    private ComplaintApi() {
    }

    static void register() {
        BackendServer.route("POST", BASIC + "/orderDetailAbnormal", ComplaintApi::file);
        BackendServer.route("GET", BASIC + "/orderDetailAbnormal/list", ComplaintApi::list);
        BackendServer.routePrefix("GET", BASIC + "/orderDetailAbnormal", ComplaintApi::detail);
        BackendServer.route("POST", BASIC + "/orderDetailAbnormal/satisfyConfirm", ComplaintApi::satisfyConfirm);
    }

    private static State state() {
        return BackendServer.store().area(State.class, State::new);
    }

    // ---- Java API for tests and other areas ----

    /** The complaints filed about this waybill, oldest first. */
    public static List<Complaint> complaints(String orderDetailCode) {
        synchronized (BackendServer.store()) {
            List<Complaint> list = new ArrayList<>();
            for (Complaint c : state().complaints) {
                if (c.orderDetailCode.equals(orderDetailCode)) {
                    list.add(c);
                }
            }
            return list;
        }
    }

    /** The platform handles a complaint with this answer. */
    public static void handle(Complaint c, String handleIdea) {
        synchronized (BackendServer.store()) {
            c.isHandle = 1;
            c.handleIdea = handleIdea;
        }
    }

    // ---- handlers ----

    /** orderDetailCode, abnormalRemark, imageUrl (uploaded photos, comma separated, optional). */
    private static Object file(Request r) {
        Account a = r.account();
        Waybill w = WaybillApi.waybill(r.require("orderDetailCode", "缺少运单编号"));
        if (w == null || !w.belongsTo(a)) {
            throw fail("运单不存在");
        }
        String remark = r.require("abnormalRemark", "请填写投诉内容");
        Complaint c = new Complaint();
        for (String url : r.trimmed("imageUrl").split(",")) {
            if (!url.trim().isEmpty()) {
                if (BackendServer.store().uploadByUrl(url.trim()) == null) {
                    throw fail("图片不存在，请重新上传");
                }
                c.abnormalImageList.add(url.trim());
            }
        }
        c.code = "TS" + (100000 + BackendServer.store().nextNumber("orderDetailAbnormal"));
        c.orderDetailCode = w.code();
        c.partyCode = a.code;
        c.shipmentName = w.get("shipperName");
        c.address = w.get("shipperAddress") + w.get("shipperDetailAddress");
        c.abnormalRemark = remark;
        c.gmtCreated = BackendServer.now();
        state().complaints.add(c);
        return Reply.ok("投诉已提交", null);
    }

    /** pageNum, pageSize, orderDetailCode (optional): the signed-in account's complaints, newest first. */
    private static Object list(Request r) {
        Account a = r.account();
        String waybill = r.trimmed("orderDetailCode");
        List<Object> rows = new ArrayList<>();
        for (int i = state().complaints.size() - 1; i >= 0; i--) {
            Complaint c = state().complaints.get(i);
            if (c.partyCode.equals(a.code) && (waybill.isEmpty() || waybill.equals(c.orderDetailCode))) {
                rows.add(c.toJson());
            }
        }
        return VehicleSourceApi.page(rows, r);
    }

    /** GET /orderDetailAbnormal/{code}. */
    private static Object detail(Request r) {
        return mine(r.tail(), r.account()).toJson();
    }

    /** code, satisfy (1 satisfied, 2 not): the filer's answer on a handled complaint. */
    private static Object satisfyConfirm(Request r) {
        Complaint c = mine(r.require("code", "缺少投诉编号"), r.account());
        String satisfy = r.trimmed("satisfy");
        if (!satisfy.equals("1") && !satisfy.equals("2")) {
            throw fail("参数错误");
        }
        if (c.isHandle != 1) {
            throw fail("投诉尚未处理");
        }
        if (c.satisfy != 0) {
            throw fail("已评价过处理结果");
        }
        c.satisfy = Integer.parseInt(satisfy);
        return Reply.ok("提交成功", null);
    }

    private static Complaint mine(String code, Account a) {
        for (Complaint c : state().complaints) {
            if (c.code.equals(code) && c.partyCode.equals(a.code)) {
                return c;
            }
        }
        throw fail("投诉不存在");
    }
}
