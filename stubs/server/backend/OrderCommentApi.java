// Back-end stand-in for the waybill comments of ntocc-basic-api: the driver's (or fleet's) comment on the
// shipper of a finished waybill (commentType 1: truth and time grades), and a waybill's comments read back
// by its code, both types. Comments are kept in EvaluationApi's store, so the shipper's comments on a
// waybill (commentType 0, made by the shipper side: addShipperComment) also show in "my evaluations".
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.EvaluationApi.Evaluation;
import backend.WaybillApi.Waybill;

import java.util.ArrayList;
import java.util.Arrays;

import static backend.BackendServer.BASIC;
import static backend.BackendServer.fail;

public final class OrderCommentApi {

    private OrderCommentApi() {
    }

    static void register() {
        BackendServer.route("POST", BASIC + "/orderComment", OrderCommentApi::comment);
        BackendServer.route("GET", BASIC + "/orderComment/orderCommentByDetailCode", OrderCommentApi::byDetailCode);
    }

    // ---- Java API for tests and other areas ----

    /** The shipper's comment on the driver of this waybill (commentType 0), as the shipper side makes it. */
    public static Evaluation addShipperComment(Waybill w, String content, float safety, float satisfaction, float speed,
            float service, String... imageUrls) {
        synchronized (BackendServer.store()) {
            Evaluation e = new Evaluation();
            e.orderCode = w.code();
            e.driverCode = w.get("driverCode");
            e.commentType = 0;
            e.safetyGrade = safety;
            e.satisfactionGrade = satisfaction;
            e.speedGrade = speed;
            e.serviceGrade = service;
            e.shipmentGrade = Math.round((safety + satisfaction + speed + service) / 4 * 10) / 10f;
            e.commentContent = content;
            e.imageUrlList = new ArrayList<>(Arrays.asList(imageUrls));
            e.shipperName = w.get("shipperName");
            e.shipperHeadImg = "";
            w.set("isShipmentComment", "1");
            return EvaluationApi.addEvaluation(e);
        }
    }

    /** The comment of this type on the waybill with this code, or null. */
    public static Evaluation comment(String waybillCode, int commentType) {
        synchronized (BackendServer.store()) {
            return EvaluationApi.evaluation(waybillCode, commentType);
        }
    }

    // ---- handlers ----

    /** orderCode (the waybill's code), truthGrade, timeGrade, commentContent, imageUrl (comma separated), commentType 1. */
    private static Object comment(Request r) {
        Account a = r.account();
        Waybill w = WaybillApi.waybill(r.require("orderCode", "缺少运单编号"));
        if (w == null || !w.belongsTo(a)) {
            throw fail("运单不存在");
        }
        if (!"1".equals(r.trimmed("commentType"))) {
            throw fail("评价类型错误");
        }
        float truth = grade(r, "truthGrade");
        float time = grade(r, "timeGrade");
        String content = r.require("commentContent", "请填写评价内容");
        String status = w.status();
        if ("1".equals(w.get("deleted")) || !(WaybillApi.AWAITING_SETTLEMENT.equals(status)
                || WaybillApi.AWAITING_PAYMENT.equals(status) || WaybillApi.COMPLETED.equals(status))) {
            throw fail("运单尚未完成卸货，不能评价");
        }
        if ("1".equals(w.get("isDriverComment"))) {
            throw fail("该运单已评价");
        }
        Evaluation e = new Evaluation();
        e.orderCode = w.code();
        e.driverCode = a.code;
        e.commentType = 1;
        e.truthGrade = truth;
        e.timeGrade = time;
        e.shipmentGrade = Math.round((truth + time) / 2 * 10) / 10f;
        e.commentContent = content;
        for (String url : r.trimmed("imageUrl").split(",")) {
            if (!url.trim().isEmpty()) {
                if (BackendServer.store().uploadByUrl(url.trim()) == null) {
                    throw fail("图片不存在，请重新上传");
                }
                e.imageUrlList.add(url.trim());
            }
        }
        e.shipperName = w.get("shipperName");
        e.shipperHeadImg = "";
        EvaluationApi.addEvaluation(e);
        w.set("isDriverComment", "1");
        return Reply.ok("评价成功", null);
    }

    /** orderDetailCode, commentType (1 mine on the shipper, 0 the shipper's on me; default 0): data is null when there is none. */
    private static Object byDetailCode(Request r) {
        Waybill w = WaybillApi.waybill(r.require("orderDetailCode", "缺少运单编号"));
        if (w == null || !w.belongsTo(r.account())) {
            throw fail("运单不存在");
        }
        Evaluation e = EvaluationApi.evaluation(w.code(), r.intParam("commentType", 0));
        return e == null ? Reply.ok("暂无评价", null) : e;
    }

    /** A grade of one to five stars. */
    private static float grade(Request r, String name) {
        try {
            float g = Float.parseFloat(r.trimmed(name));
            if (g > 0 && g <= 5) {
                return g;
            }
        } catch (NumberFormatException e) {
            // not a grade
        }
        throw fail("请打分");
    }
}
