/*
 * Covers the fleet's vehicle screens against FleetApi records kept by BackendServer.
 * TeamAdminActivity lists, searches, freezes, deletes and pages vehicles, BusAddActivity adds or
 * edits one, and BusAdminActivity binds one to a driver. Checks read both the screen text, through
 * the TestSupport row helpers, and the FleetApi objects. The server updates those objects as
 * requests arrive, so a Vehicle held by the test shows later changes. Accounts added with type "1"
 * act as fleets, and a type "0" account is refused the admin screen.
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
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import arpa.ntocctms.wiseluckhingdriver.User.BusAddActivity;
import arpa.ntocctms.wiseluckhingdriver.User.BusAdminActivity;
import arpa.ntocctms.wiseluckhingdriver.User.TeamAdminActivity;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;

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
public class TeamAdminActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @Test
    public void aFleetAddsFindsFreezesEditsAndDeletesAVehicle() throws Exception {
        // Type "1" makes this account a fleet, which the admin screen requires.
        BackendServer.addAccount("13800090001", "abc123", "1", "顺达车队");
        TestSupport.login("13800090001", "abc123");
        // A second plate exists so that the search below must narrow the list to one row.
        FleetApi.addVehicle("13800090001", "京B54321");
        TeamAdminActivity admin = Robolectric.buildActivity(TeamAdminActivity.class).setup().get();
        click(admin, R.id.tv_apply);
        BusAddActivity add = Robolectric.buildActivity(BusAddActivity.class, shadowOf(admin).getNextStartedActivity()).setup().get();
        type(add, R.id.chepai, "京A12345");
        type(add, R.id.yunshu, "110105000001");
        // Each choose confirms the picker's preselected option, so the values stored below come
        // from those options.
        choose(add, R.id.bus_style, R.id.tv_style);
        choose(add, R.id.ll_all_zhong, R.id.tv_all_zhong);
        choose(add, R.id.bus_zaizhong, R.id.tv_zaizhong);
        choose(add, R.id.ll_energy_ype, R.id.tv_energy_ype);
        choose(add, R.id.lay_car_length, R.id.txt_car_length);
        choose(add, R.id.lay_car_width, R.id.txt_car_width);
        choose(add, R.id.lay_car_height, R.id.txt_car_height);
        uploadPhoto(add, R.id.ll_xingshi);
        uploadPhoto(add, R.id.ll_photo);
        click(add, R.id.btn_submit);
        // Submitting while the vehicle photo is still missing is refused with the required-fields
        // toast.
        assertEquals("请补充必填项", ShadowToast.getTextOfLatestToast());
        uploadPhoto(add, R.id.chetou_photo);
        assertEquals("车辆照片已上传", text(add, R.id.tv_chetou));
        click(add, R.id.btn_submit);
        waitFor(add::isFinishing);
        FleetApi.Vehicle vehicle = FleetApi.vehicle("13800090001", "京A12345");
        assertEquals("H01", vehicle.info.get("classificationCode"));
        assertEquals("10", vehicle.info.get("totalWeight"));

        // Part of the plate is enough to find it.
        type(admin, R.id.et_search, "A123");
        click(admin, R.id.img_search);
        // Row 0 is the new vehicle only once the search reply has replaced the list.
        waitFor(() -> rows(admin) == 1 && text(row(admin, 0), R.id.nick).equals("车牌号：京A12345"));
        click(row(admin, 0), R.id.dongjie);
        confirm();
        // The wait holds until both the server record and the row's swapped button agree.
        waitFor(() -> vehicle.isFreeze == 1 && row(admin, 0).findViewById(R.id.yidongjie).isShown());
        click(row(admin, 0), R.id.yidongjie);
        confirm();
        waitFor(() -> vehicle.isFreeze == 0 && row(admin, 0).findViewById(R.id.dongjie).isShown());

        click(row(admin, 0), R.id.bianji);
        Intent editIntent = shadowOf(admin).getNextStartedActivity();
        // The edit screen receives the vehicle's code under "CODE" and loads the record itself,
        // hence the wait for its fields.
        assertEquals(vehicle.code, editIntent.getStringExtra("CODE"));
        BusAddActivity edit = Robolectric.buildActivity(BusAddActivity.class, editIntent).setup().get();
        waitFor(() -> text(edit, R.id.tv_chetou).equals("车辆照片已上传") && text(edit, R.id.chepai).equals("京A12345"));
        assertEquals("重型普通货车", text(edit, R.id.tv_style));
        type(edit, R.id.yunshu, "110105000002");
        click(edit, R.id.btn_submit);
        waitFor(edit::isFinishing);
        // The edit is saved into the same record.
        assertEquals("110105000002", vehicle.info.get("roadTransportCertificateNumber"));

        click(row(admin, 0), R.id.shanchu);
        confirm();
        waitForToast("车辆已删除");
        // After the delete, the plate no longer resolves to a record.
        assertNull(FleetApi.vehicle("13800090001", "京A12345"));
    }

    @Test
    public void boundFrozenAndOtherAccountsVehiclesAreRefused() {
        BackendServer.addAccount("13800090011", "abc123", "0", "孙八");
        TestSupport.login("13800090011", "abc123");
        // A driver account of type "0" opening the admin screen gets a no-permission toast.
        Robolectric.buildActivity(TeamAdminActivity.class).setup();
        waitForToast("当前账号不是车队，无此权限");

        BackendServer.addAccount("13800090012", "abc123", "1", "恒通车队");
        TestSupport.login("13800090012", "abc123");
        FleetApi.Vehicle bound = FleetApi.addVehicle("13800090012", "冀A10001");
        // bound is tied to a new driver, and the second vehicle is frozen directly on its record.
        FleetApi.bind(FleetApi.addDriver("13800090012", "13800090013", "abc123", "周九"), bound);
        FleetApi.addVehicle("13800090012", "冀A10002").isFreeze = 1;
        TeamAdminActivity admin = Robolectric.buildActivity(TeamAdminActivity.class).setup().get();
        // Row 0 shows the bound driver's name and phone.
        waitFor(() -> rows(admin) == 2 && text(row(admin, 0), R.id.bindStatus).equals("已绑定：周九    手机号：13800090013"));
        click(row(admin, 0), R.id.shanchu);
        confirm();
        // A vehicle with a driver must be unbound before it can be deleted.
        waitForToast("车辆已绑定司机，请先解绑");

        FleetApi.Driver other = FleetApi.addDriver("13800090012", "13800090014", "abc123", "吴十");
        // The extras name the driver to bind; other has no vehicle yet.
        Intent intent = new Intent().putExtra("name", "吴十").putExtra("partyCode", other.partyCode).putExtra("busCode", other.code);
        BusAdminActivity bind = Robolectric.buildActivity(BusAdminActivity.class, intent).setup().get();
        // Row 1 is the frozen vehicle.
        waitFor(() -> rows(bind) == 2 && text(row(bind, 1), R.id.bindStatus).equals("已冻结"));
        row(bind, 1).performClick();
        click(bind, R.id.btn_submit);
        // A frozen vehicle cannot be bound.
        waitForToast("车辆已冻结，无法绑定");
        row(bind, 0).performClick();
        click(bind, R.id.btn_submit);
        // Nor can a vehicle already bound to another driver, and other stays without a vehicle.
        waitForToast("该车辆已绑定其他司机");
        assertNull(other.vehicleCode);
    }

    @Test
    public void pagedVehiclesAreShownOnceAfterAFailedLoadMoreAResumeAndADelete() {
        BackendServer.addAccount("13800090021", "abc123", "1", "永安车队");
        TestSupport.login("13800090021", "abc123");
        // Twelve vehicles with a page of ten: the first load shows 10, and a second page adds 2.
        for (int i = 1; i <= 12; i++) {
            FleetApi.addVehicle("13800090021", String.format("豫A%05d", i));
        }
        ActivityController<TeamAdminActivity> controller = Robolectric.buildActivity(TeamAdminActivity.class).setup();
        TeamAdminActivity admin = controller.get();
        waitFor(() -> rows(admin) == 10);
        // While mine_siji fails, the load-more gets a server-error toast. The restored route then
        // supplies the two missing rows exactly once, giving 12 and no more.
        TestSupport.whileFailing("GET", HttpPath.mine_siji, () -> {
            TestSupport.loadMore(admin);
            waitForToast("服务器繁忙");
        });
        TestSupport.loadMore(admin);
        waitFor(() -> rows(admin) == 12);

        // Resuming reloads from the first page, so the list drops back to 10 rather than growing.
        controller.pause().resume();
        waitFor(() -> rows(admin) == 10);
        TestSupport.loadMore(admin);
        waitFor(() -> rows(admin) == 12);
        ((RecyclerView) admin.findViewById(R.id.lRrcyclerView)).scrollToPosition(0);
        // The list is scrolled to the top so row 0 has a laid-out view; its plate is kept to show
        // that the delete removed it.
        String plate = text(row(admin, 0), R.id.nick);
        click(row(admin, 0), R.id.shanchu);
        confirm();
        waitForToast("车辆已删除");
        // 11 vehicles remain, and the reload shows the first 10, with a different plate in row 0.
        waitFor(() -> rows(admin) == 10 && !text(row(admin, 0), R.id.nick).equals(plate));
    }
}
