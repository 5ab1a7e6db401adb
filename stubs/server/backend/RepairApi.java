// Back-end stand-in for the vehicle repair and maintenance applications of ntocc-basic-api: a driver's
// applications, their review log, and the driver's report of a finished repair (cost, details, photos).
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.Request;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.BackendServer.BASIC;
import static backend.BackendServer.fail;

public final class RepairApi {

    private RepairApi() {
    }

    /** status: "0" 待审核, "1" 审核通过, "2" 审核驳回, "3" 已上报; applyType: "1" 维修, "2" 保养. */
    public static final class RepairApply {
        public String code;
        public String driverCode;
        public String vehicleLicenseNumber;
        public String applyType;
        public String applyTypeName;
        public String applyContent;
        public String status;
        public String statusName;
        public String gmtCreated;
        public String isReportComplete;
        public String reportCompleteFee;
        public String reportCompleteDetails;
        public String reportCompleteImgs;
        public String reportCompleteTime;
    }

    public static final class ReviewRecord {
        public String code;
        public String businessCode;
        public String reviewStatusName;
        public String reviewContent;
        public String reviewerName;
        public String gmtCreated;
    }

    static final class State {
        final List<RepairApply> applies = new ArrayList<>();
        final List<ReviewRecord> records = new ArrayList<>();
    }

    static void register() {
        BackendServer.route("GET", BASIC + "/vehicleRepairApply", RepairApi::list);
        BackendServer.route("PUT", BASIC + "/vehicleRepairApply/report", RepairApi::report);
        BackendServer.route("GET", BASIC + "/reviewRecord/list", RepairApi::reviewRecords);
    }

    private static State state() {
        return BackendServer.store().area(State.class, State::new);
    }

    /** A driver's application, waiting for review (what the fleet or platform side creates). */
    public static RepairApply addApplication(String driverPhone, String vehicleLicenseNumber, String applyType, String applyContent) {
        synchronized (BackendServer.store()) {
            Account a = BackendServer.store().account(driverPhone);
            if (a == null) {
                throw new IllegalArgumentException("no account " + driverPhone);
            }
            RepairApply apply = new RepairApply();
            apply.code = "RA" + (100000 + BackendServer.store().nextNumber("repairApply"));
            apply.driverCode = a.code;
            apply.vehicleLicenseNumber = vehicleLicenseNumber;
            apply.applyType = applyType;
            apply.applyTypeName = "2".equals(applyType) ? "保养" : "维修";
            apply.applyContent = applyContent;
            apply.gmtCreated = BackendServer.now();
            setStatus(apply, "0");
            state().applies.add(apply);
            addRecord(apply.code, "提交申请", applyContent, a.name);
            return apply;
        }
    }

    /** The review of an application: passed ("1") or rejected ("2"), with the reviewer's opinion. */
    public static void review(String code, boolean pass, String opinion) {
        synchronized (BackendServer.store()) {
            RepairApply apply = application(code);
            setStatus(apply, pass ? "1" : "2");
            addRecord(code, pass ? "审核通过" : "审核驳回", opinion, "平台审核员");
        }
    }

    public static RepairApply application(String code) {
        synchronized (BackendServer.store()) {
            for (RepairApply apply : state().applies) {
                if (apply.code.equals(code)) {
                    return apply;
                }
            }
            return null;
        }
    }

    private static void setStatus(RepairApply apply, String status) {
        apply.status = status;
        apply.statusName = new String[] {"待审核", "审核通过", "审核驳回", "已上报"}[Integer.parseInt(status)];
    }

    private static void addRecord(String businessCode, String statusName, String content, String reviewer) {
        ReviewRecord record = new ReviewRecord();
        record.code = "RR" + (100000 + BackendServer.store().nextNumber("reviewRecord"));
        record.businessCode = businessCode;
        record.reviewStatusName = statusName;
        record.reviewContent = content;
        record.reviewerName = reviewer;
        record.gmtCreated = BackendServer.now();
        state().records.add(record);
    }

    private static RepairApply own(Account a, String code) {
        RepairApply apply = application(code);
        if (apply == null || !apply.driverCode.equals(a.code)) {
            throw fail("维修申请不存在");
        }
        return apply;
    }

    private static Object list(Request r) {
        Account a = r.account();
        List<RepairApply> mine = new ArrayList<>();
        for (RepairApply apply : state().applies) {
            if (apply.driverCode.equals(a.code)) {
                mine.add(apply);
            }
        }
        Collections.reverse(mine);
        return VehicleSourceApi.page(mine, r);
    }

    private static Object report(Request r) {
        RepairApply apply = own(r.account(), r.require("code", "缺少申请编号"));
        if ("3".equals(apply.status)) {
            throw fail("该申请已上报");
        }
        if (!"1".equals(apply.status)) {
            throw fail("该申请未审核通过，不能上报");
        }
        String fee = r.require("reportCompleteFee", "请输入维修费用");
        try {
            if (new BigDecimal(fee).signum() < 0) {
                throw fail("请输入正确的维修费用");
            }
        } catch (NumberFormatException e) {
            throw fail("请输入正确的维修费用");
        }
        String details = r.require("reportCompleteDetails", "请输入维修详情");
        String imgs = r.require("reportCompleteImgs", "请上传图片");
        for (String url : imgs.split(",")) {
            if (BackendServer.store().uploadByUrl(url.trim()) == null) {
                throw fail("图片不存在，请重新上传");
            }
        }
        apply.isReportComplete = r.trimmed("isReportComplete");
        apply.reportCompleteFee = fee;
        apply.reportCompleteDetails = details;
        apply.reportCompleteImgs = imgs;
        apply.reportCompleteTime = BackendServer.now();
        setStatus(apply, "3");
        addRecord(apply.code, "上报完成", "维修费用" + fee + "元", BackendServer.store().accountByCode(apply.driverCode).name);
        return BackendServer.Reply.ok("提交成功", null);
    }

    private static Object reviewRecords(Request r) {
        RepairApply apply = own(r.account(), r.require("businessCode", "缺少业务编号"));
        List<ReviewRecord> found = new ArrayList<>();
        for (ReviewRecord record : state().records) {
            if (record.businessCode.equals(apply.code)) {
                found.add(record);
            }
        }
        Collections.reverse(found);
        return VehicleSourceApi.page(found, r);
    }
}
