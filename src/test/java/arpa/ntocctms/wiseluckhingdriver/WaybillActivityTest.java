/*
 * Tests the waybill list screen, WaybillActivity. It lists the logged-in account's waybills in
 * seven status tabs, each with a count badge, and gives each row action buttons that depend on its
 * status. The helpers read the screen back: badges gives each tab's badge, names the listed order
 * codes, shown whether a row's button is visible, and popup the content of the latest PopupWindow
 * used by the cancel dialogs. The tests cover listing and switching tabs, requesting and answering
 * a cancel, the payment reminder limit, the screen and extras each row action starts, and a failed
 * list or partial counts.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.row;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.rows;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.text;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.User.YunDanActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.ExceptionReportingActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.TousuActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayAssesActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayDiaoDanActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayPaiDanActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayPingJiaActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WaybillActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.ZhuangHuoActivity;
import arpa.ntocctms.wiseluckhingdriver.activity.PingJiaOrderActivity;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;

import backend.BackendServer;
import backend.WaybillApi;
import backend.WaybillListApi;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class WaybillActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    private static WaybillActivity open(Intent intent, int count) {
        WaybillActivity list = Robolectric.buildActivity(WaybillActivity.class, intent).setup().get();
        // open returns only after exactly count rows are listed, so callers can read rows at once.
        waitFor(() -> rows(list) == count);
        return list;
    }

    private static SlidingTabLayout tabs(Activity list) {
        return (SlidingTabLayout) list.findViewById(R.id.tl_3);
    }

    /** The badge of each tab, "" when hidden. */
    private static List<String> badges(Activity list) {
        List<String> out = new ArrayList<>();
        // Seven covers the tab indices 0 to 6 used by these tests.
        for (int i = 0; i < 7; i++) {
            TextView msg = tabs(list).getMsgView(i);
            // A hidden badge is reported as "" so whole badge lists compare directly.
            out.add(msg.getVisibility() == View.VISIBLE ? msg.getText().toString() : "");
        }
        return out;
    }

    private static void showTab(Activity list, int tab, int count) {
        // Clicking the title view switches tabs as a tap would; the wait then covers the reload
        // for that tab.
        tabs(list).getTitleView(tab).performClick();
        waitFor(() -> rows(list) == count);
    }

    /** The order codes of the listed rows. */
    private static List<String> names(Activity list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            // Strips the label, so "运输单号：X" becomes X.
            out.add(text(row(list, i), R.id.name).replace("运输单号：", ""));
        }
        return out;
    }

    private static boolean shown(Activity list, int index, int button) {
        View row = row(list, index);
        // A missing row counts as not shown instead of throwing, so waitFor can poll while the
        // list reloads.
        return row != null && row.findViewById(button).isShown();
    }

    private static View popup() {
        // Only the latest popup is returned, so each call must follow the click that opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void browseMyWaybillsByStatusWithCounts() {
        BackendServer.Account driver = BackendServer.addAccount("13800050001", "pw5001", "0", "周师傅");
        WaybillApi.Waybill waiting = WaybillApi.addWaybill(driver);
        WaybillApi.Waybill waiting2 = WaybillApi.addWaybill(driver);
        // Status "2" with loading confirmed is listed on tab 2, where its unload button shows.
        WaybillApi.Waybill moving = WaybillApi.addWaybill(driver).set("status", "2").set("isLoadingConfirm", "1");
        WaybillApi.Waybill settling = WaybillApi.addWaybill(driver).set("status", "3");
        // Setting deleted to "1" keeps this waybill out of the all tab; it appears only on tab 6.
        WaybillApi.Waybill cancelled = WaybillApi.addWaybill(driver).set("deleted", "1");
        TestSupport.login("13800050001", "pw5001");

        WaybillActivity list = open(new Intent(), 4);
        // The badges are 4 for all, 2 for the two new waybills, 1 each for tabs 2 and 3, hidden
        // for the empty tabs 4 and 5, and 1 for the cancelled tab.
        assertEquals(List.of("4", "2", "1", "1", "", "", "1"), badges(list));
        // Rows are listed newest first, the reverse of creation order.
        assertEquals(List.of(settling.get("orderCode"), moving.get("orderCode"), waiting2.get("orderCode"),
                waiting.get("orderCode")), names(list));
        assertEquals("山东省临沂市兰山区", text(row(list, 0), R.id.start_address));
        assertEquals("180.00元/吨", text(row(list, 0), R.id.price));
        assertEquals("煤炭  32吨", text(row(list, 0), R.id.dun));

        showTab(list, 1, 2);
        assertEquals(List.of(waiting2.get("orderCode"), waiting.get("orderCode")), names(list));
        showTab(list, 2, 1);
        assertEquals(List.of(moving.get("orderCode")), names(list));
        assertTrue(shown(list, 0, R.id.ll_xiehuo));
        showTab(list, 4, 0);
        assertTrue(list.findViewById(R.id.default_img).isShown());
        showTab(list, 6, 1);
        assertEquals(List.of(cancelled.get("orderCode")), names(list));
        // A cancelled row hides ll_quanbu.
        assertFalse(shown(list, 0, R.id.ll_quanbu));
        // Switching tabs leaves every badge unchanged.
        assertEquals(List.of("4", "2", "1", "1", "", "", "1"), badges(list));

        // A flag extra of 6 opens the screen straight on the cancelled tab.
        WaybillActivity fromNotice = open(new Intent().putExtra("flag", 6), 1);
        assertEquals(6, tabs(fromNotice).getCurrentTab());
        assertEquals(List.of(cancelled.get("orderCode")), names(fromNotice));
    }

    @Test
    public void askToCancelAWaitingWaybillThenAcceptIt() {
        BackendServer.Account driver = BackendServer.addAccount("13800050002", "pw5002", "0", "吴师傅");
        // isCancel "1" with a remark is the state a cancel request leaves, as the second half
        // shows, so this row offers ll_queren.
        WaybillApi.Waybill asked = WaybillApi.addWaybill(driver).set("isCancel", "1").set("driverApplyRemark", "货未备齐");
        WaybillApi.Waybill w = WaybillApi.addWaybill(driver);
        TestSupport.login("13800050002", "pw5002");
        // Newest first: row 0 is w and row 1 is asked.
        WaybillActivity list = open(new Intent(), 2);

        click(row(list, 1), R.id.ll_queren);
        ((EditText) popup().findViewById(R.id.et_liyou)).setText("货已备齐");
        // The cancle button refuses the request: isCancel becomes "3", the confirm button goes,
        // and the row stays listed.
        click(popup(), R.id.cancle);
        waitForToast("已拒绝取消");
        assertEquals("3", asked.get("isCancel"));
        waitFor(() -> !shown(list, 1, R.id.ll_queren));
        assertEquals(2, rows(list));

        click(row(list, 0), R.id.ll_quxiao);
        click(popup(), R.id.sure);
        // An empty reason only raises a toast, and the popup stays open to be filled in.
        assertEquals("请输入取消原因", ShadowToast.getTextOfLatestToast());
        ((EditText) popup().findViewById(R.id.et_cancle)).setText("车辆故障");
        click(popup(), R.id.sure);
        waitForToast("取消申请已提交");
        assertEquals("1", w.get("isCancel"));
        assertEquals("车辆故障", w.get("driverApplyRemark"));
        // After the request, the row shows the confirm button in place of its cancel and load
        // buttons.
        waitFor(() -> shown(list, 0, R.id.ll_queren));
        assertFalse(shown(list, 0, R.id.ll_quxiao));
        assertFalse(shown(list, 0, R.id.ll_zhuanghuo));

        click(row(list, 0), R.id.ll_queren);
        // The confirm popup shows the remark sent with the request.
        assertEquals("车辆故障", text(popup(), R.id.tv_yuanyin));
        click(popup(), R.id.sure);
        assertEquals("请填写理由", ShadowToast.getTextOfLatestToast());
        ((EditText) popup().findViewById(R.id.et_liyou)).setText("同意");
        click(popup(), R.id.sure);
        // Agreeing deletes the waybill, which leaves the all tab.
        waitForToast("已同意取消");
        waitFor(() -> rows(list) == 1);
        assertEquals("1", w.get("deleted"));
        assertEquals("同意", w.get("shipperDealRemark"));
        // Only asked remains, so all and waiting drop to 1, and w is counted on tab 6.
        assertEquals(List.of("1", "1", "", "", "", "", "1"), badges(list));
        showTab(list, 6, 1);
        // Waiting on the names as well covers the moment when the one row shown is not yet the
        // reloaded one.
        waitFor(() -> names(list).equals(List.of(w.get("orderCode"))));
    }

    @Test
    public void remindPaymentOnceIn24Hours() {
        BackendServer.Account driver = BackendServer.addAccount("13800050003", "pw5003", "0", "郑师傅");
        // A waybill with status "4" shows the payment reminder button in its row.
        WaybillApi.Waybill w = WaybillApi.addWaybill(driver).set("status", "4");
        TestSupport.login("13800050003", "pw5003");
        WaybillActivity list = open(new Intent(), 1);

        click(row(list, 0), R.id.ll_cuikuan);
        // confirm answers the dialog that asks before sending the reminder.
        TestSupport.confirm();
        waitForToast("催款成功");
        assertEquals(1, WaybillListApi.reminders(w.code()).size());

        // The reset stops the first success toast from satisfying the next wait.
        ShadowToast.reset();
        click(row(list, 0), R.id.ll_cuikuan);
        TestSupport.confirm();
        waitForToast("24小时内已催过款，请稍后再试");
        // A second reminder within 24 hours is refused, and the count stays at 1.
        assertEquals(1, WaybillListApi.reminders(w.code()).size());
    }

    /** Clicks a row's button; checks the screen it starts and the bar extra, then opens that screen. */
    private static Intent action(Activity list, int index, int button, Class<? extends Activity> screen, String bar) {
        click(row(list, index), button);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // YunDanActivity takes the waybill under code; every other screen here takes it under bar.
        assertEquals(bar, intent.getStringExtra(screen == YunDanActivity.class ? "code" : "bar"));
        // Building the started screen checks that it can start from the intent as given.
        Robolectric.buildActivity(screen, intent).setup();
        return intent;
    }

    @Test
    public void eachRowActionOpensItsScreenAndAResultReloads() {
        BackendServer.Account fleet = BackendServer.addAccount("13800050004", "pw5004", "1", "通达车队");
        BackendServer.Account driver = BackendServer.addAccount("13800050005", "pw5005", "0", "冯师傅");
        WaybillApi.Waybill rated = WaybillApi.addWaybill(fleet).set("status", "5").set("driverCode", driver.code)
                .set("isDriverComment", "1");
        WaybillApi.Waybill settling = WaybillApi.addWaybill(fleet).set("status", "3").set("driverCode", driver.code);
        WaybillApi.Waybill assigned = WaybillApi.addWaybill(fleet).set("driverCode", driver.code);
        WaybillApi.Waybill free = WaybillApi.addWaybill(fleet);
        TestSupport.login("13800050004", "pw5004");
        // Newest first: free is row 0, assigned row 1, settling row 2 and rated row 3.
        WaybillActivity list = open(new Intent(), 4);

        // Only the waybill with no driver is checked for the dispatch button.
        action(list, 0, R.id.ll_paidan, WayPaiDanActivity.class, free.code());
        Intent load = action(list, 1, R.id.ll_zhuanghuo, ZhuangHuoActivity.class, assigned.code());
        // The load screen gets the unit, unit name, amount and biao "0"; unloading later passes
        // biao "1".
        assertEquals("1", load.getStringExtra("danwei"));
        assertEquals("吨", load.getStringExtra("danweiname"));
        assertEquals("32", load.getStringExtra("num"));
        assertEquals("0", load.getStringExtra("biao"));
        action(list, 1, R.id.ll_diaodan, WayDiaoDanActivity.class, assigned.code());
        action(list, 1, R.id.ll_yichang, ExceptionReportingActivity.class, assigned.code());
        action(list, 1, R.id.ll_tousu, TousuActivity.class, assigned.code());
        action(list, 1, R.id.ll_jilu, WayAssesActivity.class, assigned.code());
        action(list, 2, R.id.ll_pingjia, WayPingJiaActivity.class, settling.code());
        Intent ratings = action(list, 3, R.id.ll_chakan, PingJiaOrderActivity.class, rated.code());
        assertEquals("1", ratings.getStringExtra("driver"));
        // shipment is "0" because only the driver has rated this waybill.
        assertEquals("0", ratings.getStringExtra("shipment"));
        // Tapping the row itself opens the detail, which takes the waybill under code.
        row(list, 3).performClick();
        TestSupport.idle();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(rated.code(), detail.getStringExtra("code"));
        Robolectric.buildActivity(YunDanActivity.class, detail).setup();

        assigned.set("status", "2").set("isLoadingConfirm", "1");
        // The backend status has already changed, so the row keeping its load button shows a
        // cancelled result does not reload the list.
        shadowOf(list).receiveResult(load, Activity.RESULT_CANCELED, null);
        TestSupport.idle();
        assertTrue(shown(list, 1, R.id.ll_zhuanghuo));
        shadowOf(list).receiveResult(load, 8877, null);
        // After the 8877 result reloads the list, the row offers unload instead of load.
        waitFor(() -> shown(list, 1, R.id.ll_xiehuo));
        Intent unload = action(list, 1, R.id.ll_xiehuo, ZhuangHuoActivity.class, assigned.code());
        assertEquals("1", unload.getStringExtra("biao"));
    }

    @Test
    public void cancelledTabCopesWithAFailedListAndAMissingCount() {
        BackendServer.addAccount("13800050006", "pw5006", "0", "韩师傅");
        TestSupport.login("13800050006", "pw5006");
        Intent fromNotice = new Intent().putExtra("flag", 6);
        // With the list request failing, the screen opens with no rows, shows the busy toast and
        // leaves no dialog showing.
        TestSupport.whileFailing("GET", HttpPath.yundan, () -> {
            open(fromNotice, 0);
            waitForToast("服务器繁忙");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
        // The real handler is saved so the finally block can restore it even when an assertion
        // fails.
        BackendServer.Handler real = BackendServer.handler("GET", BackendServer.TMS + "/orderDetail");
        try {
            // only the all and cancelled counts come back
            BackendServer.route("GET", BackendServer.TMS + "/orderDetail", r -> BackendServer.Reply.ok("操作成功",
                    BackendServer.map("records", new ArrayList<>(), "sumObject", BackendServer.map(
                            "allTrans", "1".equals(r.trimmed("deleted")) ? "1" : "2", "cancelTrans", "1"))));
            WaybillActivity list = open(fromNotice, 0);
            // Counts missing from sumObject leave their badges hidden; opening on the cancelled
            // tab sent the deleted "1" request.
            waitFor(() -> badges(list).equals(List.of("1", "", "", "", "", "", "1")));
            tabs(list).getTitleView(0).performClick();
            // The all tab asks without deleted "1", so its badge becomes 2.
            waitFor(() -> badges(list).get(0).equals("2"));
        } finally {
            BackendServer.route("GET", BackendServer.TMS + "/orderDetail", real);
        }
    }
}
