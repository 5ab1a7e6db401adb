// Back-end stand-in for the vehicle sources of ntocc-tms-api: the trucks a driver publishes as
// available (departure, destination and through places, a note), stored per driver.
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.TMS;
import static backend.BackendServer.fail;
import static backend.BackendServer.map;

public final class VehicleSourceApi {

    private VehicleSourceApi() {
    }

    /** One published vehicle source; names are joined with "/", codes with ",". */
    public static final class VehicleSource {
        public String code;
        public String driverCode;
        public String driverName;
        public String driverPhone;
        public String departure;
        public String departureCode;
        public String destination;
        public String destinationCode;
        public String through;
        public String throughCode;
        public String content;
        public String gmtCreated;
        public String gmtModified;
    }

    static final class State {
        final List<VehicleSource> sources = new ArrayList<>();
    }

    static void register() {
        BackendServer.route("GET", TMS + "/vehicleSource", VehicleSourceApi::list);
        BackendServer.route("POST", TMS + "/vehicleSource", VehicleSourceApi::create);
        BackendServer.route("PUT", TMS + "/vehicleSource", VehicleSourceApi::update);
    }

    private static State state() {
        return BackendServer.store().area(State.class, State::new);
    }

    /** The vehicle sources of a driver, newest first (for tests). */
    public static List<VehicleSource> sources(String driverPhone) {
        synchronized (BackendServer.store()) {
            Account a = BackendServer.store().account(driverPhone);
            List<VehicleSource> out = new ArrayList<>();
            for (VehicleSource s : state().sources) {
                if (a != null && s.driverCode.equals(a.code)) {
                    out.add(s);
                }
            }
            Collections.reverse(out);
            return out;
        }
    }

    /** One page of a list by the request's pageNum/pageSize (the whole list when they are absent). */
    static Map<String, Object> page(List<?> all, Request r) {
        int size = r.intParam("pageSize", Math.max(all.size(), 1));
        int num = r.intParam("pageNum", 1);
        if (size < 1) {
            size = 10;
        }
        if (num < 1) {
            num = 1;
        }
        int from = Math.min(all.size(), (num - 1) * size);
        int to = Math.min(all.size(), from + size);
        return map("records", new ArrayList<>(all.subList(from, to)), "total", all.size(),
                "pageNum", num, "pageSize", size, "pages", (all.size() + size - 1) / size);
    }

    private static Object list(Request r) {
        return page(sources(r.account().phone), r);
    }

    private static Object create(Request r) {
        Account a = r.account();
        VehicleSource s = new VehicleSource();
        fill(s, r);
        s.code = "VS" + (100000 + BackendServer.store().nextNumber("vehicleSource"));
        s.driverCode = a.code;
        s.driverName = a.name;
        s.driverPhone = a.phone;
        s.gmtCreated = BackendServer.now();
        s.gmtModified = s.gmtCreated;
        state().sources.add(s);
        return map("code", s.code);
    }

    private static Object update(Request r) {
        Account a = r.account();
        String code = r.require("code", "缺少车源编号");
        for (VehicleSource s : state().sources) {
            if (s.code.equals(code) && s.driverCode.equals(a.code)) {
                fill(s, r);
                s.gmtModified = BackendServer.now();
                return map("code", s.code);
            }
        }
        throw fail("车源不存在");
    }

    /** Checks and copies the places and the note; the through places are optional. */
    private static void fill(VehicleSource s, Request r) {
        String departure = r.require("departure", "请添加出发地");
        String departureCode = r.require("departureCode", "请添加出发地");
        String destination = r.require("destination", "请添加目的地");
        String destinationCode = r.require("destinationCode", "请添加目的地");
        String through = r.trimmed("through");
        String throughCode = r.trimmed("throughCode");
        places(departure, departureCode, "出发地");
        places(destination, destinationCode, "目的地");
        if (!through.isEmpty() || !throughCode.isEmpty()) {
            places(through, throughCode, "途经地");
        }
        s.departure = departure;
        s.departureCode = departureCode;
        s.destination = destination;
        s.destinationCode = destinationCode;
        s.through = through.isEmpty() ? null : through;
        s.throughCode = throughCode.isEmpty() ? null : throughCode;
        s.content = r.trimmed("content");
    }

    /** Each name needs its code: "A/B" goes with "1,2". */
    private static void places(String names, String codes, String what) {
        if (names.split("/", -1).length != codes.split(",", -1).length) {
            throw fail(what + "名称与编码数量不一致");
        }
    }
}
