/*
 * Tests choosing a fleet driver for a waybill on WayPaiDanActivity and WayDiaoDanActivity, which
 * list the logged-in fleet's drivers for the waybill given as the bar extra. choose selects one
 * row and confirms, after which the backend waybill carries that driver's name, phone and vehicle.
 * pageThroughDrivers covers paging: ten rows on the first page, a failed request for the next
 * page, a retry that adds the eleventh row, and an activity restart after which ten rows are
 * listed again.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import arpa.ntocctms.wiseluckhingdriver.Waybill.WayDiaoDanActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayPaiDanActivity;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;

import backend.BackendServer;
import backend.FleetApi;
import backend.WaybillApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WayPaiDanActivityTest {

    /**
     * The fleet's phone, used both to log in and as the owner key for FleetApi.
     */
    private static final String TEAM = "13800040001";

    /** Picks the driver in this row of the fleet's driver list and confirms; the screen answers 8877. */
    private static void choose(Class<? extends Activity> screen, WaybillApi.Waybill w, int row) {
        Activity activity = Robolectric.buildActivity(screen, new Intent().putExtra("bar", w.code())).setup().get();
        // choose is only used where the fleet has exactly two drivers, so two rows means the list
        // is complete.
        waitFor(() -> TestSupport.rows(activity) == 2);
        // The selection is made by clicking the row's ll child, not the row itself.
        TestSupport.row(activity, row).findViewById(R.id.ll).performClick();
        click(activity, R.id.sure);
        waitFor(activity::isFinishing);
        assertEquals(8877, shadowOf(activity).getResultCode());
    }

    @Test
    public void dispatchToAFleetDriverThenReassign() {
        TestSupport.startBackend();
        BackendServer.Account team = BackendServer.addAccount(TEAM, "pw4001", "1", "顺达车队");
        // Binding gives each driver a vehicle, whose license and code the waybill takes when that
        // driver is chosen.
        FleetApi.bind(FleetApi.addDriver(TEAM, "13800040002", "pw4002", "赵师傅"), FleetApi.addVehicle(TEAM, "鲁Q40001"));
        FleetApi.bind(FleetApi.addDriver(TEAM, "13800040003", "pw4003", "钱师傅"), FleetApi.addVehicle(TEAM, "鲁Q40002"));
        WaybillApi.Waybill w = WaybillApi.addWaybill(team);
        TestSupport.login(TEAM, "pw4001");

        WayPaiDanActivity unchosen = Robolectric.buildActivity(WayPaiDanActivity.class,
                new Intent().putExtra("bar", w.code())).setup().get();
        waitFor(() -> TestSupport.rows(unchosen) == 2);
        // A row shows name, score, state, plate and vehicle type with load, for example the first
        // driver's line here.
        assertEquals("赵师傅 5.0 空闲 鲁Q40001 车型：重型普通货车 18吨", TestSupport.listRows(unchosen, R.id.lRrcyclerView).get(0));
        click(unchosen, R.id.sure);
        // Confirming with no driver picked only shows a toast.
        assertEquals("请选择一个司机", ShadowToast.getTextOfLatestToast());

        choose(WayPaiDanActivity.class, w, 0);
        assertEquals("赵师傅", w.get("driverName"));
        assertEquals("13800040002", w.get("driverPhone"));
        assertEquals("鲁Q40001", w.get("vehicleLicense"));

        // WayDiaoDanActivity reassigns the same waybill to the second row, replacing driver,
        // license and vehicle code.
        choose(WayDiaoDanActivity.class, w, 1);
        assertEquals("钱师傅", w.get("driverName"));
        assertEquals("鲁Q40002", w.get("vehicleLicense"));
        assertEquals(FleetApi.vehicle(TEAM, "鲁Q40002").code, w.get("vehicleCode"));
    }

    /** With 11 drivers: a failed second page is asked for again, and coming back lists the first page once. */
    private static void pageThroughDrivers(Class<? extends Activity> screen, WaybillApi.Waybill w) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen,
                new Intent().putExtra("bar", w.code())).setup();
        Activity activity = controller.get();
        // The first page holds ten of the eleven drivers.
        waitFor(() -> TestSupport.rows(activity) == 10);
        // Inside this block, GET requests to yundan_pai fail, and the screen reports the failure
        // with the busy toast.
        TestSupport.whileFailing("GET", HttpPath.yundan_pai, () -> {
            TestSupport.loadMore(activity);
            waitForToast("服务器繁忙");
        });
        TestSupport.loadMore(activity);
        // Eleven rows shows the retry asked again for the page that failed and added only the one
        // remaining driver.
        waitFor(() -> TestSupport.rows(activity) == 11);
        // Cycling through stop, restart and resume reloads the list; ten rows rather than twenty
        // or eleven shows the first page replaces the list instead of adding to it.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> TestSupport.rows(activity) == 10);
    }

    @Test
    public void driversPageOnAfterAFailedPageAndListOnceOnReturn() {
        TestSupport.startBackend();
        BackendServer.Account team = BackendServer.addAccount("13800040031", "pw4031", "1", "远达车队");
        for (int i = 0; i < 11; i++) {
            // Phones run from 13800040110 (i = 0) to 13800040120 (i = 10): eleven accounts, one
            // more than a page, with no vehicles bound.
            FleetApi.addDriver("13800040031", "138000401" + (10 + i), "pw4031", "司机" + i);
        }
        WaybillApi.Waybill w = WaybillApi.addWaybill(team);
        TestSupport.login("13800040031", "pw4031");

        pageThroughDrivers(WayPaiDanActivity.class, w);
        // Clearing toasts keeps the first screen's busy toast from satisfying the second screen's
        // wait.
        ShadowToast.reset();
        pageThroughDrivers(WayDiaoDanActivity.class, w);
    }
}
