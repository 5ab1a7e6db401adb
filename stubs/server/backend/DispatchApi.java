// Back-end stand-in for a fleet's dispatch calls of ntocc-tms-api: handing its unassigned waybill to one of
// its drivers with the vehicle bound to that driver (selectDriverReceive), and moving a waybill that has a
// driver to another one (dispatchOrderDetail). The waybill then carries the driver's and vehicle's fields.
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.WaybillApi.Waybill;

import static backend.BackendServer.TMS;
import static backend.BackendServer.fail;

public final class DispatchApi {

    private DispatchApi() {
    }

    static void register() {
        BackendServer.route("POST", TMS + "/orderDetail/selectDriverReceive", r -> dispatch(r, false));
        BackendServer.route("PUT", TMS + "/orderDetail/dispatchOrderDetail", r -> dispatch(r, true));
    }

    /** code, driverCode (the driver's party code), vehicleCode: the fleet gives its waybill to the driver. */
    private static Object dispatch(Request r, boolean reassign) {
        Account team = r.account();
        if (!"1".equals(team.partyType)) {
            throw fail("当前账号不是车队，无此权限");
        }
        Waybill w = WaybillApi.waybill(r.require("code", "缺少运单编号"));
        if (w == null || !team.code.equals(w.get("teamCode"))) {
            throw fail("运单不存在");
        }
        String driverCode = r.require("driverCode", "请选择一个司机");
        String vehicleCode = r.require("vehicleCode", "请选择一个司机");
        if ("1".equals(w.get("deleted"))) {
            throw fail("运单已取消");
        }
        if ("1".equals(w.get("isCancel"))) {
            throw fail("运单正在申请取消");
        }
        boolean assigned = !w.get("driverCode").isEmpty();
        if (!reassign) {
            if (assigned) {
                throw fail("运单已派单，请使用调单");
            }
            if (!WaybillApi.WAITING.equals(w.status())) {
                throw fail("运单不是待运输状态，不能派单");
            }
        } else {
            if (!assigned) {
                throw fail("运单尚未派单，请先派单");
            }
            if (!WaybillApi.WAITING.equals(w.status()) && !WaybillApi.IN_TRANSIT.equals(w.status())) {
                throw fail("运单已卸货，不能调单");
            }
            if (driverCode.equals(w.get("driverCode"))) {
                throw fail("该运单已由此司机承运，请选择其他司机");
            }
        }
        FleetApi.Driver driver = null;
        for (FleetApi.Driver d : FleetApi.fleets().drivers) {
            if (d.teamCode.equals(team.code) && d.partyCode.equals(driverCode)) {
                driver = d;
            }
        }
        if (driver == null) {
            throw fail("司机不存在");
        }
        if (driver.isFreeze != 0) {
            throw fail("司机已冻结，不能派单");
        }
        FleetApi.Vehicle vehicle = null;
        for (FleetApi.Vehicle v : FleetApi.fleets().vehicles) {
            if (v.code.equals(vehicleCode) && v.code.equals(driver.vehicleCode)) {
                vehicle = v;
            }
        }
        if (vehicle == null) {
            throw fail("该司机未绑定此车辆");
        }
        if (vehicle.isFreeze != 0) {
            throw fail("车辆已冻结，不能派单");
        }
        Account a = BackendServer.store().accountByCode(driverCode);
        w.set("driverCode", a.code).set("driverName", a.name).set("driverPhone", a.phone).set("driverHeadImg", a.headImg)
                .set("vehicleCode", vehicle.code).set("vehicleLicense", vehicle.licenseNumber());
        w.addTrace((reassign ? "车队已调单给司机" : "车队已派单给司机") + a.name + "（" + vehicle.licenseNumber() + "）",
                w.get("shipperAddress") + w.get("shipperDetailAddress"), w.get("shipperLatitude"), w.get("shipperLongitude"));
        return Reply.ok(reassign ? "调单成功" : "派单成功", null);
    }
}
