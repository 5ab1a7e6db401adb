// Back-end stand-in for the waybill list of ntocc-tms-api (GET /orderDetail by status or cancelled, with the
// count of each status), the cancellation request and its answer (PUT /orderDetail/driverCancelOrder), and the
// payment reminder of ntocc-basic-api (POST /urgeRemit/prompt, at most one per waybill in 24 hours).
// Waybills are WaybillApi's; reminders are kept here with their time.
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.BackendServer.Store;
import backend.WaybillApi.Waybill;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.BackendServer.BASIC;
import static backend.BackendServer.TMS;
import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.now;

public final class WaybillListApi {

    static final long REMIND_INTERVAL_MS = 24L * 60 * 60 * 1000;

    private static final String[] STATUSES = {WaybillApi.WAITING, WaybillApi.IN_TRANSIT,
            WaybillApi.AWAITING_SETTLEMENT, WaybillApi.AWAITING_PAYMENT, WaybillApi.COMPLETED};
    private static final String[] COUNT_NAMES = {"waitTrans", "onTrans", "waitSettle", "waitPay", "finishedTrans"};

    private WaybillListApi() {
    }

    static void register() {
        BackendServer.route("GET", TMS + "/orderDetail", WaybillListApi::list);
        BackendServer.route("PUT", TMS + "/orderDetail/driverCancelOrder", WaybillListApi::driverCancelOrder);
        BackendServer.route("POST", BASIC + "/urgeRemit/prompt", WaybillListApi::prompt);
    }

    // ---- state ----

    static final class State {
        /** Payment reminders: orderDetailCode, partyCode, gmtCreated, time (ms). */
        final List<JsonObject> reminders = new ArrayList<>();
    }

    private static Store store() {
        return BackendServer.store();
    }

    private static State state() {
        return store().area(State.class, State::new);
    }

    // ---- Java API for tests ----

    /** The payment reminders sent for this waybill, oldest first. */
    public static List<JsonObject> reminders(String orderDetailCode) {
        synchronized (store()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : state().reminders) {
                if (r.get("orderDetailCode").getAsString().equals(orderDetailCode)) {
                    list.add(r.deepCopy());
                }
            }
            return list;
        }
    }

    // ---- handlers ----

    /**
     * GET /orderDetail?pageNum=&pageSize=&status= (empty: all but cancelled) or &deleted=1 (cancelled): the
     * account's waybills, newest first, and sumObject with the count of each tab.
     */
    private static Object list(Request r) {
        List<Waybill> mine = WaybillApi.waybillsOf(r.account());
        Collections.reverse(mine);
        boolean cancelled = "1".equals(r.trimmed("deleted"));
        String status = r.trimmed("status");
        List<Waybill> matched = new ArrayList<>();
        int[] counts = new int[STATUSES.length];
        int all = 0;
        int cancelledCount = 0;
        for (Waybill w : mine) {
            boolean deleted = "1".equals(w.get("deleted"));
            if (deleted) {
                cancelledCount++;
            } else {
                all++;
                for (int i = 0; i < STATUSES.length; i++) {
                    if (STATUSES[i].equals(w.status())) {
                        counts[i]++;
                    }
                }
            }
            if (cancelled ? deleted : !deleted && (status.isEmpty() || status.equals(w.status()))) {
                matched.add(w);
            }
        }
        int pageNum = Math.max(1, r.intParam("pageNum", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 10));
        JsonArray records = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(matched.size(), pageNum * pageSize); i++) {
            records.add(matched.get(i).toRecord());
        }
        JsonObject sum = new JsonObject();
        sum.addProperty("allTrans", Integer.toString(all));
        for (int i = 0; i < COUNT_NAMES.length; i++) {
            sum.addProperty(COUNT_NAMES[i], Integer.toString(counts[i]));
        }
        sum.addProperty("cancelTrans", Integer.toString(cancelledCount));
        return map("total", matched.size(), "pageNum", pageNum, "pageSize", pageSize, "sumObject", sum,
                "records", records);
    }

    /**
     * PUT /orderDetail/driverCancelOrder: code and isCancel "1" with driverApplyRemark (ask to cancel a waiting
     * waybill), or isCancel "2" (agree: the waybill is cancelled) / "3" (refuse) with shipperDealRemark.
     */
    private static Object driverCancelOrder(Request r) {
        Waybill w = mine(r.require("code", "缺少运单编号"), r.account());
        if ("1".equals(w.get("deleted"))) {
            throw fail("运单已取消");
        }
        String isCancel = r.trimmed("isCancel");
        if ("1".equals(isCancel)) {
            String reason = r.require("driverApplyRemark", "请输入取消原因");
            if ("1".equals(w.get("isCancel"))) {
                throw fail("运单已申请取消，请等待处理");
            }
            if (!WaybillApi.WAITING.equals(w.status())) {
                throw fail("只有待运输的运单可以取消");
            }
            w.set("isCancel", "1").set("driverApplyRemark", reason);
            return Reply.ok("取消申请已提交", null);
        }
        if ("2".equals(isCancel) || "3".equals(isCancel)) {
            String remark = r.require("shipperDealRemark", "请填写理由");
            if (!"1".equals(w.get("isCancel"))) {
                throw fail("该运单没有待处理的取消申请");
            }
            w.set("isCancel", isCancel).set("shipperDealRemark", remark);
            if ("2".equals(isCancel)) {
                w.set("deleted", "1");
                return Reply.ok("已同意取消", null);
            }
            return Reply.ok("已拒绝取消", null);
        }
        throw fail("取消类型错误");
    }

    /** POST /urgeRemit/prompt: orderDetailCode of a waybill awaiting settlement or payment; once in 24 hours. */
    private static Object prompt(Request r) {
        Account a = r.account();
        Waybill w = mine(r.require("orderDetailCode", "缺少运单编号"), a);
        if (!WaybillApi.AWAITING_SETTLEMENT.equals(w.status()) && !WaybillApi.AWAITING_PAYMENT.equals(w.status())
                || "1".equals(w.get("deleted"))) {
            throw fail("该运单当前不能催款");
        }
        long time = System.currentTimeMillis();
        for (JsonObject done : state().reminders) {
            if (done.get("orderDetailCode").getAsString().equals(w.code())
                    && time - done.get("time").getAsLong() < REMIND_INTERVAL_MS) {
                throw fail("24小时内已催过款，请稍后再试");
            }
        }
        JsonObject reminder = new JsonObject();
        reminder.addProperty("orderDetailCode", w.code());
        reminder.addProperty("partyCode", a.code);
        reminder.addProperty("gmtCreated", now());
        reminder.addProperty("time", time);
        state().reminders.add(reminder);
        return Reply.ok("催款成功", null);
    }

    private static Waybill mine(String code, Account account) {
        Waybill w = WaybillApi.waybill(code);
        if (w == null || !w.belongsTo(account)) {
            throw fail("运单不存在");
        }
        return w;
    }
}
