/*
 * Robolectric tests of a fleet's driver list. The first walks one driver through adding, editing,
 * freezing, unfreezing, binding and unbinding a vehicle, and deleting, and checks the FleetApi
 * record after each step. The second checks that the paged list starts again from its first page
 * whenever the screen resumes or a row action refreshes it. The list screen stays alive in an
 * ActivityController. Child screens are built by hand from the intents the list records, and a
 * pause followed by a resume makes the list reload after each one.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.choose;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.confirm;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.row;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.rows;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.text;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.type;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.uploadPhoto;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import arpa.ntocctms.wiseluckhingdriver.User.BusAdminActivity;
import arpa.ntocctms.wiseluckhingdriver.User.DriverAddActivity;
import arpa.ntocctms.wiseluckhingdriver.User.DriverAdminActivity;

import backend.BackendServer;
import backend.FleetApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DriverAdminActivityTest {
    /**
     * Phone number used both as the fleet's login and as the key for FleetApi lookups.
     */
    private static final String TEAM = "13800090101";

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @Test
    public void aFleetAddsEditsFreezesBindsAndDeletesADriver() throws Exception {
        BackendServer.addAccount(TEAM, "abc123", "1", "顺风车队");
        TestSupport.login(TEAM, "abc123");
        // The fleet owns one vehicle, so the bind screen later lists exactly one row.
        FleetApi.Vehicle truck = FleetApi.addVehicle(TEAM, "鲁A66666");
        ActivityController<DriverAdminActivity> controller = Robolectric.buildActivity(DriverAdminActivity.class).setup();
        DriverAdminActivity admin = controller.get();
        click(admin, R.id.tv_apply);
        DriverAddActivity add = Robolectric.buildActivity(DriverAddActivity.class, shadowOf(admin).getNextStartedActivity()).setup().get();
        // A new driver form starts with an empty password; the edit form below shows the stored
        // one.
        assertEquals("", text(add, R.id.et_pwd));
        type(add, R.id.siji_name, "赵六");
        type(add, R.id.siji_idcard, "110105199003071239");
        type(add, R.id.siji_tel, "13800090102");
        type(add, R.id.zige, "ZG110105");
        type(add, R.id.et_address, "文三路1号");
        type(add, R.id.et_gongzuodanwei, "顺风车队");
        type(add, R.id.et_pwd, "pw5678");
        type(add, R.id.sure_pwd, "pw5678");
        // The choices made here are read back later in the edit form as 北京市北京市东城区 and A1.
        choose(add, R.id.ll_xuanze, R.id.address);
        choose(add, R.id.lay_zhunjia, R.id.txt_zhunjia);
        for (int row : new int[] {R.id.ll_zhengzhao, R.id.ll_zheng, R.id.ll_fan, R.id.ll_siji, R.id.ll_congye}) {
            uploadPhoto(add, row);
        }
        click(add, R.id.btn_submit);
        waitFor(add::isFinishing);
        FleetApi.Driver driver = FleetApi.driver(TEAM, "13800090102");
        // Drivers the fleet adds itself are stored with driverType 2; applicants approved in
        // FleetActivityTest get 0.
        assertEquals(2, driver.driverType);
        assertEquals("110101", driver.info.get("countyCode"));
        // Logging in as the new driver proves its password was stored; logging back in as the
        // fleet restores the session the list needs.
        TestSupport.login("13800090102", "pw5678");
        TestSupport.login(TEAM, "abc123");

        // Pause then resume makes the list reload and pick up the driver added on the child
        // screen.
        controller.pause().resume();
        waitFor(() -> rows(admin) == 1 && text(row(admin, 0), R.id.nick).equals("赵六"));
        click(row(admin, 0), R.id.bianji);
        Intent editIntent = shadowOf(admin).getNextStartedActivity();
        // The edit intent carries the backend record's partyCode.
        assertEquals(driver.partyCode, editIntent.getStringExtra("partyCode"));
        DriverAddActivity edit = Robolectric.buildActivity(DriverAddActivity.class, editIntent).setup().get();
        // Waits for the last photo label to fill, which marks the stored record as loaded into the
        // form.
        waitFor(() -> text(edit, R.id.tv_congye).equals("从业资格证照片已上传"));
        assertEquals("北京市北京市东城区", text(edit, R.id.address));
        assertEquals("A1", text(edit, R.id.txt_zhunjia));
        assertEquals("pw5678", text(edit, R.id.et_pwd));
        type(edit, R.id.siji_name, "赵小六");
        click(edit, R.id.btn_submit);
        waitFor(edit::isFinishing);
        // Saving the edit renames the driver's login account itself.
        assertEquals("赵小六", BackendServer.store().account("13800090102").name);

        controller.pause().resume();
        waitFor(() -> text(row(admin, 0), R.id.nick).equals("赵小六"));
        // Freeze and unfreeze each need the confirm dialog; the row then shows yidongjie after
        // freezing and bangding again after unfreezing.
        click(row(admin, 0), R.id.dongjie);
        confirm();
        waitFor(() -> driver.isFreeze == 1 && row(admin, 0).findViewById(R.id.yidongjie).isShown());
        click(row(admin, 0), R.id.yidongjie);
        confirm();
        waitFor(() -> driver.isFreeze == 0 && row(admin, 0).findViewById(R.id.bangding).isShown());

        click(row(admin, 0), R.id.bangding);
        BusAdminActivity bind = Robolectric.buildActivity(BusAdminActivity.class, shadowOf(admin).getNextStartedActivity()).setup().get();
        assertEquals("司机：赵小六", text(bind, R.id.tv_driver));
        waitFor(() -> rows(bind) == 1);
        click(bind, R.id.btn_submit);
        // Submitting with no vehicle selected is refused; clicking the row selects it.
        assertEquals("请选择要绑定的车辆", ShadowToast.getTextOfLatestToast());
        row(bind, 0).performClick();
        click(bind, R.id.btn_submit);
        waitFor(bind::isFinishing);
        // Binding stores the truck's code on the driver record.
        assertEquals(truck.code, driver.vehicleCode);

        controller.pause().resume();
        // After the reload, the row shows the bound plate and the unbind button; unbinding then
        // clears vehicleCode.
        waitFor(() -> text(row(admin, 0), R.id.chepai).equals("鲁A66666") && row(admin, 0).findViewById(R.id.yibangding).isShown());
        click(row(admin, 0), R.id.yibangding);
        confirm();
        waitFor(() -> driver.vehicleCode == null && row(admin, 0).findViewById(R.id.bangding).isShown());

        // Deleting removes the driver from the fleet and marks the login account as cancelled.
        click(row(admin, 0), R.id.shanchu);
        confirm();
        waitForToast("司机已删除");
        assertNull(FleetApi.driver(TEAM, "13800090102"));
        assertTrue(BackendServer.store().account("13800090102").cancelled);
    }

    @Test
    public void aFleetsPagedListReloadsFromItsFirstPage() throws Exception {
        String fleet = "13800096000";
        BackendServer.addAccount(fleet, "abc123", "1", "长风车队");
        // Twelve drivers span two pages: 10 rows load first and 2 more on loadMore; the phones run
        // from 13800096010 (i = 0) to 13800096021.
        for (int i = 0; i < 12; i++) {
            FleetApi.addDriver(fleet, "138000960" + (10 + i), "pw" + i, "司机" + i);
        }
        TestSupport.login(fleet, "abc123");
        ActivityController<DriverAdminActivity> controller = Robolectric.buildActivity(DriverAdminActivity.class).setup();
        DriverAdminActivity admin = controller.get();
        waitFor(() -> rows(admin) == 10);
        TestSupport.loadMore(admin);
        waitFor(() -> rows(admin) == 12);
        // Resuming reloads from page one and drops back to 10 rows instead of keeping 12.
        controller.pause().resume();
        waitFor(() -> rows(admin) == 10);

        TestSupport.loadMore(admin);
        waitFor(() -> rows(admin) == 12);
        ((RecyclerView) admin.findViewById(R.id.lRrcyclerView)).scrollToPosition(0);
        click(row(admin, 0), R.id.dongjie);
        confirm();
        // A freeze also reloads from page one: the count returns to 10 and the first row shows
        // yidongjie.
        waitFor(() -> rows(admin) == 10 && row(admin, 0).findViewById(R.id.yidongjie).isShown());

        click(admin, R.id.tv_apply);
        DriverAddActivity add = Robolectric.buildActivity(DriverAddActivity.class, shadowOf(admin).getNextStartedActivity()).setup().get();
        // Waits for the region options before opening the picker; picks 3, 3, 0 are a city without
        // districts.
        VehicleSourceTest.waitForRegions(add);
        click(add, R.id.ll_xuanze);
        VehicleSourceTest.pickRegion(3, 3, 0);
        assertEquals("广东省东莞市", text(add, R.id.address));
    }
}
