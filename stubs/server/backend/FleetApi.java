// Back-end stand-in for the fleet endpoints of ntocc-basic-api (and the exit call of ntocc-tms-api):
// a fleet's vehicles and drivers (freeze, bind, delete), drivers' applications to fleets and fleets'
// invitations to drivers, and the fleets a driver has joined. A fleet is an account with partyType "1".
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.BackendServer.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.BASIC;
import static backend.BackendServer.TMS;
import static backend.BackendServer.fail;
import static backend.BackendServer.map;

public final class FleetApi {

    /** Vehicle fields the add/edit form posts and the edit screen reads back. */
    private static final String[] VEHICLE_FIELDS = {"licenseNumber", "roadTransportCertificateNumber", "trailerNum",
            "classificationCode", "totalWeight", "selfRespect", "loadWeight", "vehicleLicenseDueDate",
            "roadTransportCertificateDate", "isHasTrailer", "vehicleLicenseImg", "roadTransportCertificateImg", "vehicleImg",
            "trailerVehicleLicenseImg", "trailerRoadTransport", "trailerRoadTransportCertificateImg", "vehicleLicense",
            "vehicleLicenseColor", "vehicleEnergyType", "issuingOrganizations", "registerDate", "issueDate", "vin",
            "useCharacter", "owner", "length", "height", "width", "trailerVehicleImg"};
    /** Dictionary type of each coded vehicle field; its name goes back as field + "Name". */
    private static final String[][] VEHICLE_DICTS = {{"classificationCode", "vehicleClassification"},
            {"totalWeight", "vehicleTonnage"}, {"selfRespect", "vehicleTonnage"}, {"loadWeight", "vehicleTonnage"},
            {"vehicleLicenseColor", "vehicleLicenseColor"}, {"vehicleEnergyType", "vehicleEnergyType"},
            {"length", "vehicleLength"}, {"width", "vehicleWidth"}, {"height", "vehicleHigh"}};
    /** Driver fields the fleet's driver form posts and reads back. */
    private static final String[] DRIVER_FIELDS = {"identificationNumber", "workLicense", "workLicenseDueDate",
            "driverLicense", "driverLicenseDueDate", "driverLicenseFromDate", "driverLicenseImg", "identificationImg",
            "identificationBackImg", "driverImg", "workLicenseImg", "vehicleClass", "issuingOrganizations",
            "provinceCode", "cityCode", "countyCode", "homeAddress", "workCompany"};

    public static final class Vehicle {
        public String code;
        public String teamCode;
        public int isFreeze;
        public final Map<String, String> info = new LinkedHashMap<>();

        public String licenseNumber() {
            return info.getOrDefault("licenseNumber", "");
        }
    }

    /** A driver in a fleet: driverType 2 was created by the fleet, 0 is a driver who joined it. */
    public static final class Driver {
        public String code;
        public String teamCode;
        public String partyCode;
        public int driverType;
        public int isFreeze;
        public String vehicleCode;
        public int vehicleLoadStatus;
        public float avgBasicGrade = 5.0f;
        public String gmtCreated;
        public final Map<String, String> info = new LinkedHashMap<>();
    }

    /** An invitation (type "0", sent by the fleet) or an application (type "1", sent by the driver). */
    public static final class Record {
        public String code;
        public String type;
        public String teamCode;
        public String partyCode;
        public int status;
        public String gmtCreated;
    }

    public static final class Fleets {
        public final List<Vehicle> vehicles = new ArrayList<>();
        public final List<Driver> drivers = new ArrayList<>();
        public final List<Record> records = new ArrayList<>();
    }

    private FleetApi() {
    }

    static void register() {
        BackendServer.route("GET", BASIC + "/vehicle/bindList", FleetApi::vehicleList);
        BackendServer.route("POST", BASIC + "/vehicle/addOrUpdate", FleetApi::saveVehicle);
        BackendServer.routePrefix("GET", BASIC + "/vehicle/", FleetApi::vehicleDetail);
        BackendServer.route("POST", BASIC + "/vehicle/freeze", r -> freezeVehicle(r, 1, "车辆已冻结"));
        BackendServer.route("POST", BASIC + "/vehicle/unfreeze", r -> freezeVehicle(r, 0, "车辆已解冻"));
        BackendServer.route("DELETE", BASIC + "/vehicle/del", FleetApi::deleteVehicle);

        BackendServer.route("GET", BASIC + "/driver/teamDriverList", FleetApi::teamDriverList);
        BackendServer.route("POST", BASIC + "/driver/addOrUpdate", FleetApi::saveDriver);
        BackendServer.routePrefix("GET", BASIC + "/driver/", FleetApi::driverDetail);
        BackendServer.route("POST", BASIC + "/driver/freeze", r -> freezeDriver(r, 1, "司机已冻结"));
        BackendServer.route("POST", BASIC + "/driver/unfreeze", r -> freezeDriver(r, 0, "司机已解冻"));
        BackendServer.route("POST", BASIC + "/driver/del", FleetApi::deleteDriver);
        BackendServer.route("POST", BASIC + "/driver/bindVehicle", FleetApi::bindVehicle);
        BackendServer.route("POST", BASIC + "/driver/unbindVehicle", FleetApi::unbindVehicle);

        BackendServer.route("GET", BASIC + "/driver/applyTeamList", FleetApi::applyTeamList);
        BackendServer.route("GET", BASIC + "/driver/joinedTeamList", FleetApi::joinedTeamList);
        BackendServer.route("GET", BASIC + "/driver/inviteDriverList", FleetApi::inviteDriverList);
        BackendServer.route("POST", BASIC + "/inviteApplyRecord/batchApply", FleetApi::batchApply);
        BackendServer.route("POST", BASIC + "/inviteApplyRecord/batchInvite", FleetApi::batchInvite);
        BackendServer.route("GET", BASIC + "/inviteApplyRecord/inviteList", r -> recordList(r, "0"));
        BackendServer.route("GET", BASIC + "/inviteApplyRecord/applyList", r -> recordList(r, "1"));
        BackendServer.route("POST", BASIC + "/inviteApplyRecord/agreeOrRefuse", FleetApi::agreeOrRefuse);
        BackendServer.route("POST", TMS + "/acceptVehicle/exitTeam", FleetApi::exitTeam);
    }

    // ---- Java API for tests and other areas ----

    public static Fleets fleets() {
        return store().area(Fleets.class, Fleets::new);
    }

    /** A vehicle of the fleet whose account has this phone, with the fields a complete form sends. */
    public static Vehicle addVehicle(String teamPhone, String licenseNumber) {
        synchronized (store()) {
            Vehicle v = newVehicle(teamAccount(teamPhone).code);
            v.info.putAll(sample("licenseNumber", licenseNumber, "classificationCode", "H01", "totalWeight", "32",
                    "loadWeight", "18", "vehicleEnergyType", "B", "length", "L96", "width", "W25", "height", "G27",
                    "roadTransportCertificateNumber", "370100" + licenseNumber.hashCode(), "isHasTrailer", "0"));
            return v;
        }
    }

    /** A driver account (partyType "2") created by the fleet, able to log in with the password. */
    public static Driver addDriver(String teamPhone, String phone, String password, String name) {
        synchronized (store()) {
            Account team = teamAccount(teamPhone);
            Account a = store().createAccount(phone, password, "2", name, team.branchCode);
            return newDriver(team.code, a.code, 2);
        }
    }

    /** An existing driver account joins the fleet (driverType 0). */
    public static Driver join(String teamPhone, String driverPhone) {
        synchronized (store()) {
            return newDriver(teamAccount(teamPhone).code, store().account(driverPhone).code, 0);
        }
    }

    public static void bind(Driver driver, Vehicle vehicle) {
        synchronized (store()) {
            driver.vehicleCode = vehicle.code;
        }
    }

    public static Driver driver(String teamPhone, String driverPhone) {
        synchronized (store()) {
            Account a = store().account(driverPhone);
            return a == null ? null : member(teamAccount(teamPhone).code, a.code);
        }
    }

    public static Vehicle vehicle(String teamPhone, String licenseNumber) {
        synchronized (store()) {
            String team = teamAccount(teamPhone).code;
            for (Vehicle v : fleets().vehicles) {
                if (v.teamCode.equals(team) && v.licenseNumber().equals(licenseNumber)) {
                    return v;
                }
            }
            return null;
        }
    }

    // ---- vehicles ----

    private static Object vehicleList(Request r) {
        Account team = team(r);
        String plate = r.trimmed("licenseNumber");
        List<Object> rows = new ArrayList<>();
        for (Vehicle v : fleets().vehicles) {
            if (v.teamCode.equals(team.code) && v.licenseNumber().contains(plate)) {
                Driver d = driverOf(v);
                Account da = d == null ? null : store().accountByCode(d.partyCode);
                rows.add(map("code", v.code, "licenseNumber", v.licenseNumber(),
                        "classificationCodeName", dictName("vehicleClassification", v.info.get("classificationCode")),
                        "isFreeze", v.isFreeze, "bindStatusName", da == null ? "" : "已绑定",
                        "driverName", da == null ? "" : da.name, "driverPhone", da == null ? "" : da.phone));
            }
        }
        return page(r, rows);
    }

    private static Object saveVehicle(Request r) {
        Account team = team(r);
        String plate = r.require("licenseNumber", "请输入车牌号").toUpperCase();
        r.require("classificationCode", "请选择车辆类型");
        r.require("totalWeight", "请选择车辆总重");
        Vehicle v = r.has("code") ? ownVehicle(team, r.trimmed("code")) : null;
        for (Vehicle other : fleets().vehicles) {
            if (other != v && other.licenseNumber().equals(plate)) {
                throw fail("车牌号" + plate + "已存在");
            }
        }
        if (v == null) {
            v = newVehicle(team.code);
        }
        for (String f : VEHICLE_FIELDS) {
            if (r.has(f)) {
                v.info.put(f, r.trimmed(f));
            }
        }
        v.info.put("licenseNumber", plate);
        return Reply.ok(r.has("code") ? "车辆修改成功" : "车辆添加成功", map("code", v.code));
    }

    private static Object vehicleDetail(Request r) {
        Vehicle v = ownVehicle(team(r), r.tail());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("code", v.code);
        data.putAll(v.info);
        for (String[] d : VEHICLE_DICTS) {
            data.put(d[0] + "Name", dictName(d[1], v.info.get(d[0])));
        }
        data.put("isHasTrailer", "1".equals(v.info.get("isHasTrailer")) ? 1 : 0);
        return data;
    }

    private static Object freezeVehicle(Request r, int freeze, String msg) {
        ownVehicle(team(r), r.require("code", "缺少车辆编号")).isFreeze = freeze;
        return Reply.ok(msg, null);
    }

    private static Object deleteVehicle(Request r) {
        Vehicle v = ownVehicle(team(r), r.require("code", "缺少车辆编号"));
        if (driverOf(v) != null) {
            throw fail("车辆已绑定司机，请先解绑");
        }
        fleets().vehicles.remove(v);
        return Reply.ok("车辆已删除", null);
    }

    // ---- the fleet's drivers ----

    private static Object teamDriverList(Request r) {
        Account team = team(r);
        String search = r.trimmed("searchInfo");
        List<Object> rows = new ArrayList<>();
        for (Driver d : fleets().drivers) {
            Account a = store().accountByCode(d.partyCode);
            Vehicle v = vehicleOf(d);
            if (d.teamCode.equals(team.code) && (a.name.contains(search) || a.phone.contains(search)
                    || (v != null && v.licenseNumber().contains(search)))) {
                rows.add(driverRow(d, a, v));
            }
        }
        return page(r, rows);
    }

    /** One driver in the shape of Bean/PaiDanBean's records. */
    private static Map<String, Object> driverRow(Driver d, Account a, Vehicle v) {
        Map<String, Object> row = map("code", d.code, "partyCode", a.code, "branchCode", a.branchCode,
                "name", a.name, "phone", a.phone, "headImg", a.headImg, "driverType", d.driverType,
                "identificationNumber", d.info.get("identificationNumber"), "identificationImg", d.info.get("identificationImg"),
                "identificationBackImg", d.info.get("identificationBackImg"), "driverLicense", d.info.get("driverLicense"),
                "driverLicenseImg", d.info.get("driverLicenseImg"), "driverLicenseDueDate", d.info.get("driverLicenseDueDate"),
                "driverImg", d.info.get("driverImg"), "isFreeze", d.isFreeze, "avgBasicGrade", d.avgBasicGrade,
                "bindStatus", v == null ? "1" : "2", "vehicleCode", v == null ? "" : v.code,
                "vehicleLoadStatus", d.vehicleLoadStatus, "vehicleLoadStatusName", d.vehicleLoadStatus == 0 ? "空闲" : "运输中",
                "gmtCreated", d.gmtCreated);
        if (v != null) {
            row.put("vehicleLicenseNumber", v.licenseNumber());
            row.put("vehicleClassificationCode", v.info.get("classificationCode"));
            row.put("vehicleClassificationName", dictName("vehicleClassification", v.info.get("classificationCode")));
            row.put("vehicleSelfRespectCode", v.info.get("selfRespect"));
            row.put("vehicleLoadWeightCode", v.info.get("loadWeight"));
            row.put("vehicleLoadWeightName", dictName("vehicleTonnage", v.info.get("loadWeight")));
        }
        return row;
    }

    private static Object saveDriver(Request r) {
        Account team = team(r);
        String name = r.require("name", "请输入司机姓名");
        String phone = AccountApi.mobile(r, "phone");
        String password = r.require("password", "请输入登录密码");
        Driver d = null;
        Account a;
        if (r.has("code")) {
            d = ownDriver(team, r.has("partyCode") ? r.trimmed("partyCode") : codeOf(team, r.trimmed("code")));
            if (d.driverType != 2) {
                throw fail("只能编辑本车队添加的司机");
            }
            a = store().accountByCode(d.partyCode);
            Account other = store().account(phone);
            if (other != null && other != a) {
                throw fail("该手机号已注册");
            }
            a.phone = phone;
            a.name = name;
            a.password = password;
        } else {
            a = store().createAccount(phone, password, "2", name, team.branchCode);
            d = newDriver(team.code, a.code, 2);
        }
        for (String f : DRIVER_FIELDS) {
            if (r.has(f)) {
                d.info.put(f, r.trimmed(f));
            }
        }
        return Reply.ok(r.has("code") ? "司机修改成功" : "司机添加成功", map("code", d.code, "partyCode", a.code));
    }

    private static Object driverDetail(Request r) {
        Account team = team(r);
        Driver d = ownDriver(team, r.has("partyCode") ? r.trimmed("partyCode") : codeOf(team, r.tail()));
        if (!d.code.equals(r.tail())) {
            throw fail("司机不存在");
        }
        Account a = store().accountByCode(d.partyCode);
        Map<String, Object> data = map("code", d.code, "partyCode", a.code, "name", a.name, "phone", a.phone,
                "password", d.driverType == 2 ? a.password : "");
        data.putAll(d.info);
        data.put("provinceName", region(d.info.get("provinceCode")));
        data.put("cityName", region(d.info.get("cityCode")));
        data.put("countyName", region(d.info.get("countyCode")));
        return data;
    }

    private static Object freezeDriver(Request r, int freeze, String msg) {
        ownDriver(team(r), r.require("partyCode", "缺少司机编号")).isFreeze = freeze;
        return Reply.ok(msg, null);
    }

    private static Object deleteDriver(Request r) {
        Driver d = ownDriver(team(r), r.require("partyCode", "缺少司机编号"));
        fleets().drivers.remove(d);
        if (d.driverType == 2) {
            Account a = store().accountByCode(d.partyCode);
            a.cancelled = true;
            store().dropTokens(a);
        }
        return Reply.ok("司机已删除", null);
    }

    private static Object bindVehicle(Request r) {
        Account team = team(r);
        Driver d = ownDriver(team, r.require("partyCode", "缺少司机编号"));
        Vehicle v = ownVehicle(team, r.require("vehicleCode", "请选择车辆"));
        if (r.has("code") && !d.code.equals(r.trimmed("code"))) {
            throw fail("司机不存在");
        }
        if (d.isFreeze != 0) {
            throw fail("司机已冻结，无法绑定车辆");
        }
        if (v.isFreeze != 0) {
            throw fail("车辆已冻结，无法绑定");
        }
        if (vehicleOf(d) != null) {
            throw fail("该司机已绑定车辆，请先解绑");
        }
        if (driverOf(v) != null) {
            throw fail("该车辆已绑定其他司机");
        }
        d.vehicleCode = v.code;
        return Reply.ok("绑定成功", null);
    }

    private static Object unbindVehicle(Request r) {
        Driver d = ownDriver(team(r), r.require("partyCode", "缺少司机编号"));
        if (d.vehicleCode == null || !d.vehicleCode.equals(r.trimmed("vehicleCode"))) {
            throw fail("该司机未绑定此车辆");
        }
        d.vehicleCode = null;
        return Reply.ok("解绑成功", null);
    }

    // ---- applications, invitations, joined fleets ----

    private static Object applyTeamList(Request r) {
        Account me = freeDriver(r);
        String search = r.trimmed("searchInfo");
        List<Object> rows = new ArrayList<>();
        for (Account t : store().accounts()) {
            if ("1".equals(t.partyType) && !t.cancelled && member(t.code, me.code) == null
                    && (t.name.contains(search) || t.phone.contains(search))) {
                rows.add(map("code", t.code, "name", t.name, "phone", t.phone));
            }
        }
        return page(r, rows);
    }

    private static Object joinedTeamList(Request r) {
        Account me = r.account();
        String search = r.trimmed("searchInfo");
        List<Object> rows = new ArrayList<>();
        for (Driver d : fleets().drivers) {
            Account t = store().accountByCode(d.teamCode);
            if (d.partyCode.equals(me.code) && (t.name.contains(search) || t.phone.contains(search))) {
                rows.add(map("code", t.code, "name", t.name, "phone", t.phone, "gmtCreated", d.gmtCreated));
            }
        }
        return page(r, rows);
    }

    private static Object inviteDriverList(Request r) {
        Account team = team(r);
        String search = r.trimmed("searchInfo");
        List<Object> rows = new ArrayList<>();
        for (Account a : store().accounts()) {
            if ("0".equals(a.partyType) && !a.cancelled && member(team.code, a.code) == null
                    && (a.name.contains(search) || a.phone.contains(search))) {
                rows.add(map("code", a.code, "partyCode", a.code, "name", a.name, "phone", a.phone,
                        "headImg", a.headImg, "driverType", 0, "bindStatus", "1"));
            }
        }
        return page(r, rows);
    }

    private static Object batchApply(Request r) {
        Account me = freeDriver(r);
        List<String[]> pairs = new ArrayList<>();
        for (String teamCode : codes(r, "teamCodes", "请选择要申请的车队")) {
            Account t = store().accountByCode(teamCode);
            if (t == null || !"1".equals(t.partyType)) {
                throw fail("车队不存在");
            }
            pairs.add(new String[] {t.code, me.code});
        }
        addRecords("1", pairs);
        return Reply.ok("申请已提交，请等待车队审核", null);
    }

    private static Object batchInvite(Request r) {
        Account team = team(r);
        List<String[]> pairs = new ArrayList<>();
        for (String partyCode : codes(r, "partyCodes", "请选择要邀请的司机")) {
            Account a = store().accountByCode(partyCode);
            if (a == null || !"0".equals(a.partyType)) {
                throw fail("司机不存在");
            }
            pairs.add(new String[] {team.code, a.code});
        }
        addRecords("0", pairs);
        return Reply.ok("邀请已发送，请等待司机确认", null);
    }

    /** The signed-in account's invitations (type "0") or applications (type "1"), sent or received, newest first. */
    private static Object recordList(Request r, String type) {
        Account me = r.account();
        List<Object> rows = new ArrayList<>();
        for (Record rec : fleets().records) {
            if (rec.type.equals(type) && (rec.teamCode.equals(me.code) || rec.partyCode.equals(me.code))) {
                Account t = store().accountByCode(rec.teamCode);
                Account a = store().accountByCode(rec.partyCode);
                rows.add(map("code", rec.code, "type", rec.type, "teamCode", t.code, "teamName", t.name,
                        "teamPhone", t.phone, "partyCode", a.code, "driverName", a.name, "driverPhone", a.phone,
                        "status", rec.status, "statusName", rec.status == 0 ? "待处理" : rec.status == 1 ? "已同意" : "已拒绝",
                        "gmtCreated", rec.gmtCreated));
            }
        }
        Collections.reverse(rows);
        return page(r, rows);
    }

    /** The receiver answers: the driver an invitation, the fleet an application. status 1 agrees, 2 refuses. */
    private static Object agreeOrRefuse(Request r) {
        Account me = r.account();
        String code = r.require("code", "缺少记录编号");
        String status = r.trimmed("status");
        if (!status.equals("1") && !status.equals("2")) {
            throw fail("参数错误");
        }
        Record rec = null;
        for (Record x : fleets().records) {
            if (x.code.equals(code)) {
                rec = x;
            }
        }
        if (rec == null || !me.code.equals(rec.type.equals("0") ? rec.partyCode : rec.teamCode)) {
            throw fail("记录不存在");
        }
        if (rec.status != 0) {
            throw fail("该记录已处理");
        }
        rec.status = Integer.parseInt(status);
        if (rec.status == 1 && member(rec.teamCode, rec.partyCode) == null) {
            newDriver(rec.teamCode, rec.partyCode, 0);
        }
        return Reply.ok(rec.status == 1 ? "已同意" : "已拒绝", null);
    }

    private static Object exitTeam(Request r) {
        Account me = r.account();
        Driver d = member(r.require("teamCode", "缺少车队编号"), me.code);
        if (d == null) {
            throw fail("您未加入该车队");
        }
        if (d.driverType == 2) {
            throw fail("车队添加的司机不能退出车队");
        }
        fleets().drivers.remove(d);
        return Reply.ok("已退出车队", null);
    }

    // ---- helpers ----

    private static Store store() {
        return BackendServer.store();
    }

    private static Account teamAccount(String phone) {
        Account a = store().account(phone);
        if (a == null || !"1".equals(a.partyType)) {
            throw new IllegalArgumentException("no fleet account " + phone);
        }
        return a;
    }

    /** The signed-in account, which must be a fleet. */
    private static Account team(Request r) {
        Account a = r.account();
        if (!"1".equals(a.partyType)) {
            throw fail("当前账号不是车队，无此权限");
        }
        return a;
    }

    /** The signed-in account, which must be a driver of their own (not created by a fleet). */
    private static Account freeDriver(Request r) {
        Account a = r.account();
        if (!"0".equals(a.partyType)) {
            throw fail("仅个人司机可申请加入车队");
        }
        return a;
    }

    private static Vehicle newVehicle(String teamCode) {
        Vehicle v = new Vehicle();
        v.code = "V" + (100000 + store().nextNumber("vehicle"));
        v.teamCode = teamCode;
        fleets().vehicles.add(v);
        return v;
    }

    private static Driver newDriver(String teamCode, String partyCode, int driverType) {
        Driver d = new Driver();
        d.code = "D" + (100000 + store().nextNumber("teamDriver"));
        d.teamCode = teamCode;
        d.partyCode = partyCode;
        d.driverType = driverType;
        d.gmtCreated = BackendServer.now();
        fleets().drivers.add(d);
        return d;
    }

    private static void addRecords(String type, List<String[]> pairs) {
        for (String[] p : pairs) {
            Account t = store().accountByCode(p[0]);
            Account a = store().accountByCode(p[1]);
            if (member(p[0], p[1]) != null) {
                throw fail(a.name + "已是" + t.name + "的司机");
            }
            for (Record rec : fleets().records) {
                if (rec.type.equals(type) && rec.status == 0 && rec.teamCode.equals(p[0]) && rec.partyCode.equals(p[1])) {
                    throw fail(type.equals("0") ? "已邀请过" + a.name + "，请等待确认" : "已申请过" + t.name + "，请等待审核");
                }
            }
        }
        for (String[] p : pairs) {
            Record rec = new Record();
            rec.code = "R" + (100000 + store().nextNumber("inviteApply"));
            rec.type = type;
            rec.teamCode = p[0];
            rec.partyCode = p[1];
            rec.gmtCreated = BackendServer.now();
            fleets().records.add(rec);
        }
    }

    private static List<String> codes(Request r, String name, String msg) {
        List<String> out = new ArrayList<>();
        for (String c : r.require(name, msg).split(",")) {
            if (!c.trim().isEmpty() && !out.contains(c.trim())) {
                out.add(c.trim());
            }
        }
        return out;
    }

    private static Vehicle ownVehicle(Account team, String code) {
        for (Vehicle v : fleets().vehicles) {
            if (v.code.equals(code) && v.teamCode.equals(team.code)) {
                return v;
            }
        }
        throw fail("车辆不存在");
    }

    private static Driver member(String teamCode, String partyCode) {
        for (Driver d : fleets().drivers) {
            if (d.teamCode.equals(teamCode) && d.partyCode.equals(partyCode)) {
                return d;
            }
        }
        return null;
    }

    private static Driver ownDriver(Account team, String partyCode) {
        Driver d = member(team.code, partyCode);
        if (d == null) {
            throw fail("司机不存在");
        }
        return d;
    }

    /** The party code of the fleet's driver record with this code ("" when there is none). */
    private static String codeOf(Account team, String code) {
        for (Driver d : fleets().drivers) {
            if (d.code.equals(code) && d.teamCode.equals(team.code)) {
                return d.partyCode;
            }
        }
        return "";
    }

    private static Vehicle vehicleOf(Driver d) {
        for (Vehicle v : fleets().vehicles) {
            if (v.code.equals(d.vehicleCode)) {
                return v;
            }
        }
        return null;
    }

    private static Driver driverOf(Vehicle v) {
        for (Driver d : fleets().drivers) {
            if (v.code.equals(d.vehicleCode)) {
                return d;
            }
        }
        return null;
    }

    private static Map<String, Object> page(Request r, List<Object> rows) {
        int pageNum = Math.max(1, r.intParam("pageNum", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 10));
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        return map("total", rows.size(), "pageNum", pageNum, "pageSize", pageSize,
                "records", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize))));
    }

    private static Map<String, String> sample(String... keysAndValues) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            m.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static String dictName(String type, String code) {
        JsonObject dicts = store().seed().getAsJsonObject("dicts");
        if (code != null && dicts != null && dicts.has(type)) {
            for (JsonElement e : dicts.getAsJsonArray(type)) {
                if (code.equals(e.getAsJsonObject().get("code").getAsString())) {
                    return e.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return "";
    }

    private static Map<String, String> regions;

    /** Region names by code, from the app's own region list (the area endpoints are not used). */
    private static String region(String code) {
        if (regions == null) {
            regions = new HashMap<>();
            Path file = Paths.get("src/main/assets/provinlist.json");
            try {
                addRegions(new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonArray());
            } catch (IOException | RuntimeException e) {
                // names stay empty
            }
        }
        return code == null ? "" : regions.getOrDefault(code, "");
    }

    private static void addRegions(JsonArray list) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            regions.put(o.get("countyCode").getAsString(), o.get("countyName").getAsString());
            if (o.has("children")) {
                addRegions(o.getAsJsonArray("children"));
            }
        }
    }
}
