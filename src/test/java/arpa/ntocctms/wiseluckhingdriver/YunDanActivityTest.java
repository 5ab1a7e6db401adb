/*
 * Robolectric tests of the waybill detail screen, run against the test backend. Each test creates
 * a driver account and a waybill, logs in and opens YunDanActivity with the waybill code. It then
 * follows the screens the detail starts (extra fees, trajectory, loading and unloading photos, map
 * navigation) by taking each started Intent and building that activity from it. openDetail and
 * text are static so other test classes can reuse them.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.UploadsImage.SelectDialog;
import arpa.ntocctms.wiseluckhingdriver.User.OtherActivity;
import arpa.ntocctms.wiseluckhingdriver.User.YunDanActivity;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayChakanActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayPhotoActivity;
import arpa.ntocctms.wiseluckhingdriver.activity.WaybillTrajectoryActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import backend.BackendServer;
import backend.WaybillApi;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YunDanActivityTest {

    @Before
    public void setUp() {
        // Runs before every test; each test then registers its accounts under its own phone
        // numbers.
        TestSupport.startBackend();
    }

    /**
     * Builds the detail screen for a waybill code and waits until the status field shows the
     * expected text, which happens only after the loaded waybill has filled the view; a wrong
     * status or a user without access keeps the wait from succeeding.
     */
    static YunDanActivity openDetail(String code, String status) {
        YunDanActivity detail = Robolectric.buildActivity(YunDanActivity.class,
                new Intent().putExtra("code", code)).setup().get();
        waitFor(() -> status.equals(text(detail, R.id.tv_status)));
        return detail;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads a field of a row that is currently attached as a child of the list, counted from the
     * first attached row.
     */
    static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void seeADetailWithItsExtraFeesAndTrajectory() {
        BackendServer.Account driver = BackendServer.addAccount("13800030001", "pw3001", "0", "陈师傅");
        // With status "3" and unloading confirmed, openDetail below expects the status text 待结算;
        // the quantities are stored as strings and shown with the 吨 suffix.
        WaybillApi.Waybill w = WaybillApi.addWaybill(driver).set("status", "3").set("isUnloadingConfirm", "1")
                .set("loadQuantity", "32").set("unloadQuantity", "31.8").set("vehicleLicense", "鲁Q12345");
        w.addExtraFee("装卸费", "120", "卸货装卸");
        w.addExtraFee("过路费", "85.5", "");
        w.addTrace("途经济南", "山东省济南市", "36.65", "117.12");
        TestSupport.login("13800030001", "pw3001");

        YunDanActivity detail = openDetail(w.code(), "待结算");
        assertEquals(w.get("orderCode"), text(detail, R.id.tv_danhao));
        assertEquals("陈师傅", text(detail, R.id.tv_nick));
        assertEquals("鲁Q12345", text(detail, R.id.chepai));
        assertEquals("山东省临沂市兰山区金雀山路18号煤场", text(detail, R.id.start_address));
        assertEquals("32吨", text(detail, R.id.zhuang_num));
        assertEquals("31.8吨", text(detail, R.id.xieche_num));
        // The extra fees are summed and shown with two decimals: 120 + 85.5 = 205.50.
        assertEquals("205.50元  >>", text(detail, R.id.other_money));

        click(detail, R.id.other);
        // The click only records the Intent; the fee screen is then built from it, so it receives
        // the "CODE" extra the detail screen passed.
        Intent fees = shadowOf(detail).getNextStartedActivity();
        assertEquals(w.code(), fees.getStringExtra("CODE"));
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class, fees).setup().get();
        RecyclerView feeList = (RecyclerView) other.findViewById(R.id.lRrcyclerView);
        // Three rows for two fees: the fees start at row 1, so row 0 is not a fee row.
        waitFor(() -> feeList.getChildCount() == 3);
        assertEquals("205.50元", text(other, R.id.money));
        assertEquals("装卸费", rowText(feeList, 1, R.id.tv_fee_name));
        assertEquals("85.50元", rowText(feeList, 2, R.id.tv_fee_amount));

        click(detail, R.id.ll_trajectory);
        Intent trace = shadowOf(detail).getNextStartedActivity();
        WaybillTrajectoryActivity trajectory = Robolectric.buildActivity(WaybillTrajectoryActivity.class, trace).setup().get();
        // Lets queued work finish so the trajectory list is laid out before its rows are counted.
        TestSupport.idle();
        RecyclerView points = (RecyclerView) trajectory.findViewById(R.id.rv_trajectory);
        // One entry comes before the trace added above; the test expects it as row 0 with the text
        // 司机已接单.
        assertEquals(2, points.getChildCount());
        assertEquals("司机已接单", rowText(points, 0, R.id.tv_trace_content));
        assertEquals("山东省济南市", rowText(points, 1, R.id.tv_trace_address));
    }

    @Test
    public void aPageOfExtraFeesThatFailsToLoadSaysSoAndLoadsOnTheNextTry() {
        BackendServer.Account driver = BackendServer.addAccount("13800030006", "pw3006", "0", "韩师傅");
        WaybillApi.Waybill w = WaybillApi.addWaybill(driver).set("status", "3");
        // Eleven fees make one full first page of ten rows, plus one row that only the next page
        // can bring.
        for (int i = 1; i <= 11; i++) {
            w.addExtraFee("杂费" + i, "1", "");
        }
        TestSupport.login("13800030006", "pw3006");
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class, new Intent().putExtra("CODE", w.code())).setup().get();
        waitFor(() -> TestSupport.rows(other) == 10);
        // Only GET requests to the fee search path fail inside this block, so the load-more there
        // shows the busy toast and the list stays at ten rows. The retry after the block brings
        // the eleventh row.
        TestSupport.whileFailing("GET", HttpPath.search_money, () -> {
            TestSupport.loadMore(other);
            TestSupport.waitForToast("服务器繁忙");
        });
        TestSupport.loadMore(other);
        waitFor(() -> TestSupport.rows(other) == 11);
    }

    @Test
    public void seeTheLoadingPhotosAndEnlargeOne() {
        BackendServer.Account driver = BackendServer.addAccount("13800030002", "pw3002", "0", "林师傅");
        // Status "2" with loading confirmed is shown as 运输中, and the waybill carries loading
        // photos.
        WaybillApi.Waybill w = WaybillApi.addWaybill(driver).set("status", "2").set("isLoadingConfirm", "1");
        String first = BackendServer.store().addUpload("png", "a.png", "image/png", new byte[] {1}).url;
        String second = BackendServer.store().addUpload("png", "b.png", "image/png", new byte[] {2}).url;
        // fillImages holds the URLs that the photo screen receives, in order, as its "data" list.
        w.fillImages.addAll(Arrays.asList(first, second));
        TestSupport.login("13800030002", "pw3002");

        YunDanActivity detail = openDetail(w.code(), "运输中");
        click(detail, R.id.ll_zhuangche);
        Intent photos = shadowOf(detail).getNextStartedActivity();
        assertEquals(new ArrayList<>(Arrays.asList(first, second)), photos.getStringArrayListExtra("data"));
        WayPhotoActivity grid = Robolectric.buildActivity(WayPhotoActivity.class, photos).setup().get();
        TestSupport.idle();
        assertEquals("装货图片", text(grid, R.id.tv_name));
        RecyclerView cells = (RecyclerView) grid.findViewById(R.id.rvOffice);
        assertEquals(2, cells.getChildCount());
        // Clicking the second cell passes that cell's own URL as "tupian".
        cells.getChildAt(1).performClick();
        Intent enlarge = shadowOf(grid).getNextStartedActivity();
        assertEquals(second, enlarge.getStringExtra("tupian"));
        WayChakanActivity big = Robolectric.buildActivity(WayChakanActivity.class, enlarge).setup().get();
        click(big, R.id.img);
        // A tap on the enlarged image closes that screen.
        assertTrue(big.isFinishing());

        // No unloading photos were added, so the unloading grid shows its default image.
        click(detail, R.id.ll_xieche);
        WayPhotoActivity none = Robolectric.buildActivity(WayPhotoActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("卸货图片", text(none, R.id.tv_name));
        assertEquals(View.VISIBLE, none.findViewById(R.id.default_img).getVisibility());
    }

    @Test
    public void anotherDriversWaybillIsRefusedAndNavigationNeedsAMapApp() {
        BackendServer.Account owner = BackendServer.addAccount("13800030003", "pw3003", "0", "何师傅");
        BackendServer.addAccount("13800030004", "pw3004", "0", "罗师傅");
        WaybillApi.Waybill w = WaybillApi.addWaybill(owner);
        TestSupport.login("13800030004", "pw3004");
        // The second driver asks for a waybill owned by the first, and the screen only shows the
        // not-exists toast.
        Robolectric.buildActivity(YunDanActivity.class, new Intent().putExtra("code", w.code())).setup();
        waitForToast("运单不存在");

        TestSupport.login("13800030003", "pw3003");
        YunDanActivity detail = openDetail(w.code(), "待运输");
        click(detail, R.id.lay_go_map);
        ListView apps = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Picking the first map app when it is not installed gives a toast and starts no activity.
        shadowOf(apps).performItemClick(0);
        waitForToast("您尚未安装高德地图");
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void noNavigationWithoutACoordinateAndNoTrajectoryBeforeTheWaybillLoads() {
        BackendServer.Account driver = BackendServer.addAccount("13800030005", "pw3005", "0", "钱师傅");
        // An empty consignee longitude makes the destination coordinate unusable, so navigation
        // stops at a toast before any map-app dialog opens.
        WaybillApi.Waybill w = WaybillApi.addWaybill(driver).setOrder("consigneeLongitude", "");
        TestSupport.login("13800030005", "pw3005");
        YunDanActivity detail = openDetail(w.code(), "待运输");
        click(detail, R.id.lay_go_map);
        assertEquals("地址信息经纬度不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof SelectDialog);

        // With an empty token, the next detail screen never gets its waybill, so tapping the
        // trajectory row opens nothing.
        MyPreferenceManager.commitString("token", "");
        YunDanActivity unloaded = Robolectric.buildActivity(YunDanActivity.class,
                new Intent().putExtra("code", w.code())).setup().get();
        click(unloaded, R.id.ll_trajectory);
        assertNull(shadowOf(unloaded).getNextStartedActivity());
    }
}
