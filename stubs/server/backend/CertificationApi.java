// Back-end stand-in for the certification endpoints of ntocc-basic-api (driver/info, driver/updateInfo):
// the driver's and the fleet's certification data, kept on the account with its review status.
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import static backend.BackendServer.BASIC;
import static backend.BackendServer.fail;

public final class CertificationApi {

    /** authStatus: 0 未审核, 1 审核中 (after a submit), 2 审核未通过, 3 审核通过. */
    public static final int NOT_REVIEWED = 0;
    public static final int UNDER_REVIEW = 1;
    public static final int REJECTED = 2;
    public static final int APPROVED = 3;

    /** Person and fleet fields, stored as sent (driver form and fleet form). */
    private static final String[] FIELDS = {"name", "identificationNumber", "phone", "linkMan", "workCompany",
            "homeAddress", "provinceCode", "cityCode", "countyCode", "workLicense", "workLicenseDueDate",
            "driverLicense", "driverLicenseDueDate", "driverLicenseFromDate", "issuingOrganizations", "vehicleClass",
            "roadPermitNumber", "businessLicenseNumber", "legalPerson", "remark", "identificationImg",
            "identificationBackImg", "driverLicenseImg", "workLicenseImg", "driverImg", "roadPermitNumberImg",
            "businessLicenseImg"};

    /** The own vehicle, sent as vehicleDTO.x and read back as vehicleVO.x. */
    private static final String[] VEHICLE_FIELDS = {"licenseNumber", "classificationCode", "loadWeight", "selfRespect",
            "totalWeight", "vehicleLicenseColor", "vehicleEnergyType", "length", "width", "height", "vehicleLicense",
            "vehicleLicenseDueDate", "roadTransportCertificateNumber", "roadTransportCertificateDate", "owner",
            "useCharacter", "vin", "issuingOrganizations", "registerDate", "issueDate", "trailerNum",
            "trailerRoadTransport", "vehicleLicenseImg", "roadTransportCertificateImg", "vehicleImg",
            "trailerVehicleLicenseImg", "trailerVehicleImg", "trailerRoadTransportCertificateImg"};

    /** Display names read at data level: name key, vehicle key, dictionary. */
    private static final String[][] NAMES = {
            {"vehicleLicenseColorName", "vehicleLicenseColor", "vehicleLicenseColor"},
            {"vehicleTotalWeightName", "totalWeight", "vehicleTonnage"},
            {"vehicleEnergyTypeName", "vehicleEnergyType", "vehicleEnergyType"},
            {"vehicleHeightName", "height", "vehicleHigh"},
            {"vehicleLengthName", "length", "vehicleLength"},
            {"vehicleWidthName", "width", "vehicleWidth"}};

    /** Code and name pairs read at data level: code key, name key, vehicle key, dictionary. */
    private static final String[][] CODES = {
            {"vehicleClassificationCode", "vehicleClassificationName", "classificationCode", "vehicleClassification"},
            {"vehicleLoadWeightCode", "vehicleLoadWeightName", "loadWeight", "vehicleTonnage"},
            {"vehicleSelfRespectCode", "vehicleSelfRespectName", "selfRespect", "vehicleTonnage"}};

    /** The stand-in's state: one record per account code, and the region list. */
    static final class State {
        final Map<String, JsonObject> records = new HashMap<>();
        JsonArray regions;
    }

    private CertificationApi() {
    }

    static void register() {
        BackendServer.route("GET", BASIC + "/driver/info", CertificationApi::info);
        BackendServer.route("PUT", BASIC + "/driver/updateInfo", CertificationApi::updateInfo);
    }

    private static State state() {
        return BackendServer.store().area(State.class, State::new);
    }

    private static JsonObject record(Account account) {
        JsonObject record = state().records.get(account.code);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("authStatus", NOT_REVIEWED);
            state().records.put(account.code, record);
        }
        return record;
    }

    private static Object info(Request r) {
        Account account = r.account();
        JsonObject data = record(account).deepCopy();
        data.addProperty("headImg", account.headImg);
        if (!data.has("name")) {
            data.addProperty("name", account.name);
        }
        if (!data.has("phone")) {
            data.addProperty("phone", account.phone);
        }
        data.addProperty("provinceName", regionName(text(data, "provinceCode")));
        data.addProperty("cityName", regionName(text(data, "cityCode")));
        data.addProperty("countyName", regionName(text(data, "countyCode")));
        JsonObject vehicle = data.has("vehicleVO") ? data.getAsJsonObject("vehicleVO") : null;
        if (vehicle != null) {
            for (String[] n : NAMES) {
                data.addProperty(n[0], dictName(n[2], text(vehicle, n[1])));
            }
            for (String[] c : CODES) {
                data.addProperty(c[0], text(vehicle, c[2]));
                data.addProperty(c[1], dictName(c[3], text(vehicle, c[2])));
            }
        }
        return data;
    }

    private static Object updateInfo(Request r) {
        Account account = r.account();
        r.require("name", "请填写姓名");
        r.require("identificationNumber", "请填写身份证号");
        JsonObject record = record(account);
        boolean hasVehicle = false;
        for (String key : r.params().keySet()) {
            hasVehicle |= key.startsWith("vehicleDTO.");
        }
        if (hasVehicle) {
            JsonObject vehicle = record.has("vehicleVO") ? record.getAsJsonObject("vehicleVO") : null;
            String code = r.trimmed("code");
            if (!code.isEmpty() && (vehicle == null || !code.equals(text(vehicle, "code")))) {
                throw fail("车辆不存在");
            }
            r.require("vehicleDTO.licenseNumber", "请填写车牌号");
            if (vehicle == null) {
                vehicle = new JsonObject();
                vehicle.addProperty("code", "CV" + (10000 + BackendServer.store().nextNumber("certificationVehicle")));
                record.add("vehicleVO", vehicle);
            }
            for (String key : VEHICLE_FIELDS) {
                if (r.has("vehicleDTO." + key)) {
                    vehicle.addProperty(key, r.param("vehicleDTO." + key));
                }
            }
            vehicle.addProperty("isHasTrailer", "1".equals(r.trimmed("vehicleDTO.isHasTrailer")) ? 1 : 0);
        }
        for (String key : FIELDS) {
            if (r.has(key)) {
                record.addProperty(key, r.param(key));
            }
        }
        record.addProperty("authStatus", UNDER_REVIEW);
        return Reply.ok("提交成功，请等待审核", null);
    }

    // ---- Java API for tests ----

    /** A copy of what the account with this phone has submitted (authStatus, fields, vehicleVO). */
    public static JsonObject record(String phone) {
        synchronized (BackendServer.store()) {
            return record(account(phone)).deepCopy();
        }
    }

    /** The platform's review: approves or rejects what was submitted. */
    public static void review(String phone, boolean approved) {
        synchronized (BackendServer.store()) {
            record(account(phone)).addProperty("authStatus", approved ? APPROVED : REJECTED);
        }
    }

    private static Account account(String phone) {
        Account account = BackendServer.store().account(phone);
        if (account == null) {
            throw new IllegalArgumentException("no account " + phone);
        }
        return account;
    }

    // ---- names ----

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String dictName(String type, String code) {
        JsonObject dicts = BackendServer.store().seed().getAsJsonObject("dicts");
        if (dicts != null && dicts.has(type)) {
            for (JsonElement e : dicts.getAsJsonArray(type)) {
                if (text(e.getAsJsonObject(), "code").equals(code)) {
                    return text(e.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    /** Name of a province, city or county code in the app's region list (the same national codes). */
    private static String regionName(String code) {
        if (code.isEmpty()) {
            return "";
        }
        String name = find(regions(), code);
        return name == null ? "" : name;
    }

    private static String find(JsonArray list, String code) {
        for (JsonElement e : list) {
            JsonObject region = e.getAsJsonObject();
            if (text(region, "countyCode").equals(code)) {
                return text(region, "countyName");
            }
            if (region.has("children") && region.get("children").isJsonArray()) {
                String name = find(region.getAsJsonArray("children"), code);
                if (name != null) {
                    return name;
                }
            }
        }
        return null;
    }

    private static JsonArray regions() {
        State state = state();
        if (state.regions == null) {
            state.regions = new JsonArray();
            Path file = Paths.get("src/main/assets/provinlist.json");
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    state.regions = new JsonParser().parse(reader).getAsJsonArray();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return state.regions;
    }
}
