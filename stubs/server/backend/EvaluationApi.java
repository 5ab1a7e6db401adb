// Back-end stand-in for "my evaluations" of ntocc-basic-api: the shippers' comments on the driver's
// waybills (commentType 0), listed for the driver and read one by one by code. The store also keeps the
// drivers' comments on shippers (commentType 1), posted through OrderCommentApi.
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static backend.BackendServer.BASIC;
import static backend.BackendServer.fail;

public final class EvaluationApi {

    private EvaluationApi() {
    }

    /**
     * One comment on a waybill. commentType 0: the shipper on the driver (safety, satisfaction, speed,
     * service, and shipmentGrade their mean); 1: the driver on the shipper (truth, time).
     */
    public static final class Evaluation {
        public String code;
        public String orderCode;
        public String driverCode;
        public int commentType;
        public float shipmentGrade;
        public float safetyGrade;
        public float satisfactionGrade;
        public float speedGrade;
        public float serviceGrade;
        public float truthGrade;
        public float timeGrade;
        public String commentContent;
        public List<String> imageUrlList = new ArrayList<>();
        public String shipperName;
        public String shipperHeadImg;
        public String gmtCreated;
    }

    static final class State {
        final List<Evaluation> evaluations = new ArrayList<>();
    }

    static void register() {
        BackendServer.route("GET", BASIC + "/orderComment/myComment", EvaluationApi::myComment);
        BackendServer.route("GET", BASIC + "/orderComment/orderCommentByCode", EvaluationApi::byCode);
    }

    private static State state() {
        return BackendServer.store().area(State.class, State::new);
    }

    /** Stores a comment as it is (the comments store can feed this). */
    public static Evaluation addEvaluation(Evaluation e) {
        synchronized (BackendServer.store()) {
            if (e.code == null) {
                e.code = "OC" + (100000 + BackendServer.store().nextNumber("orderComment"));
            }
            if (e.gmtCreated == null) {
                e.gmtCreated = BackendServer.now();
            }
            state().evaluations.add(e);
            return e;
        }
    }

    /** The comment of this type whose orderCode is this code, or null. */
    public static Evaluation evaluation(String orderCode, int commentType) {
        synchronized (BackendServer.store()) {
            for (Evaluation e : state().evaluations) {
                if (e.orderCode.equals(orderCode) && e.commentType == commentType) {
                    return e;
                }
            }
            return null;
        }
    }

    /** A shipper's comment on a waybill of the driver with this phone. */
    public static Evaluation addEvaluation(String driverPhone, String orderCode, String shipperName, String content,
            float safety, float satisfaction, float speed, float service, String... imageUrls) {
        Account a = BackendServer.store().account(driverPhone);
        if (a == null) {
            throw new IllegalArgumentException("no account " + driverPhone);
        }
        Evaluation e = new Evaluation();
        e.orderCode = orderCode;
        e.driverCode = a.code;
        e.commentType = 0;
        e.safetyGrade = safety;
        e.satisfactionGrade = satisfaction;
        e.speedGrade = speed;
        e.serviceGrade = service;
        e.shipmentGrade = Math.round((safety + satisfaction + speed + service) / 4 * 10) / 10f;
        e.commentContent = content;
        e.imageUrlList = new ArrayList<>(Arrays.asList(imageUrls));
        e.shipperName = shipperName;
        e.shipperHeadImg = "";
        return addEvaluation(e);
    }

    private static Object myComment(Request r) {
        Account a = r.account();
        List<Evaluation> mine = new ArrayList<>();
        for (Evaluation e : state().evaluations) {
            if (a.code.equals(e.driverCode) && e.commentType == 0) {
                mine.add(e);
            }
        }
        Collections.reverse(mine);
        return VehicleSourceApi.page(mine, r);
    }

    private static Object byCode(Request r) {
        Account a = r.account();
        String code = r.require("code", "缺少评价编号");
        int type = r.intParam("commentType", 0);
        for (Evaluation e : state().evaluations) {
            if (e.code.equals(code) && e.commentType == type && a.code.equals(e.driverCode)) {
                return e;
            }
        }
        throw fail("评价不存在");
    }
}
