/*
 * Tests for the order-detail screen, which is opened with an order code. Each test logs in a
 * seeded account, then open builds the activity, waits until the fetched order number is shown and
 * checks the action button the order yields. The test submits through the sure button, first with
 * invalid input to see each validation toast in turn, then with valid input. Afterwards WaybillApi
 * and GoodsHallApi read backend state to confirm that the waybill, the bid, or the remaining
 * weight or car count changed. Codes OR100001 to OR100003 name orders the backend already holds;
 * two tests add or request their own.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.type;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitForToast;
import static arpa.ntocctms.wiseluckhingdriver.YunDanActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import arpa.ntocctms.wiseluckhingdriver.User.HuoYuanDetailActivity;

import backend.BackendServer;
import backend.GoodsHallApi;
import backend.WaybillApi;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HuoYuanDetailActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    /**
     * Builds the screen from a code intent, waits until danhao shows the backend's mainOrderNumber
     * (the load is asynchronous), then asserts the action button's label.
     */
    private static HuoYuanDetailActivity open(String code, String button) {
        HuoYuanDetailActivity screen = Robolectric.buildActivity(HuoYuanDetailActivity.class,
                new Intent().putExtra("code", code)).setup().get();
        waitFor(() -> GoodsHallApi.order(code).get("mainOrderNumber").getAsString().equals(text(screen, R.id.danhao)));
        assertEquals(button, text(screen, R.id.tv_bian));
        return screen;
    }

    /**
     * Remaining weight read as a string, so the later BigDecimal comparison stays exact.
     */
    private static String left(String code) {
        return GoodsHallApi.order(code).get("lastWeight").getAsString();
    }

    @Test
    public void acceptAnOrderAsADriver() {
        BackendServer.Account driver = BackendServer.addAccount("13800060011", "pw6011", "0", "孔师傅");
        TestSupport.login("13800060011", "pw6011");
        HuoYuanDetailActivity screen = open("OR100001", "接单");
        assertEquals("山东省济南市历下区经十路9777号煤场", text(screen, R.id.zhuang));
        assertEquals("不限", text(screen, R.id.xuqiu));
        assertEquals("95.00(元/吨)", text(screen, R.id.yunfei));
        // Captured before accepting; taking 30 must leave before minus 30 on the backend, e.g. 300
        // becomes 270.
        String before = left("OR100001");
        assertEquals(before + "吨", text(screen, R.id.dun));

        // Validation order: an empty count is rejected first, then a count larger than what
        // remains; only the valid 30 finishes the screen.
        click(screen, R.id.sure);
        waitForToast("请填写数量");
        type(screen, R.id.et_num, "100000");
        click(screen, R.id.sure);
        waitForToast("剩余货量不足");
        type(screen, R.id.et_num, "30");
        click(screen, R.id.sure);
        waitFor(screen::isFinishing);
        waitForToast("接单成功");

        // Accepting creates exactly one waybill for this driver, in waiting status, carrying the
        // order code and the weight taken.
        List<WaybillApi.Waybill> mine = WaybillApi.waybillsOf(driver);
        assertEquals(1, mine.size());
        assertEquals("OR100001", mine.get(0).get("orderCode"));
        assertEquals("30", mine.get(0).get("weight"));
        assertEquals(WaybillApi.WAITING, mine.get(0).status());
        assertEquals(new BigDecimal(before).subtract(new BigDecimal(30)), new BigDecimal(left("OR100001")));
    }

    @Test
    public void quoteForAQuotedOrder() {
        BackendServer.Account driver = BackendServer.addAccount("13800060012", "pw6012", "0", "严师傅");
        TestSupport.login("13800060012", "pw6012");
        HuoYuanDetailActivity screen = open("OR100002", "报价承运");
        // A quoted order hides the freight row, shows the arrival-time row, and labels the price
        // per tonne.
        assertEquals(View.GONE, screen.findViewById(R.id.lay_yunfei).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_time).getVisibility());
        assertEquals("元/吨", text(screen, R.id.dunshu));

        // Weight and price without an arrival time are still rejected as incomplete.
        type(screen, R.id.et_num, "20");
        type(screen, R.id.et_price, "180");
        click(screen, R.id.sure);
        waitForToast("请填写完整");
        click(screen, R.id.ll_time);
        // The picker's default choice is accepted; the shown time must be in yyyy-MM-dd HH:mm form
        // and is sent unchanged as arrivalTime.
        TestSupport.pickInLatestPicker();
        String arrival = text(screen, R.id.tv_time);
        assertTrue(arrival, arrival.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        click(screen, R.id.sure);
        waitFor(screen::isFinishing);
        waitForToast("报价成功");

        // The newest bid must be this driver's; quoting creates no waybill.
        List<JsonObject> bids = GoodsHallApi.bids("OR100002");
        JsonObject bid = bids.get(bids.size() - 1);
        assertEquals(driver.code, bid.get("partyCode").getAsString());
        assertEquals("20", bid.get("bidWeight").getAsString());
        assertEquals("180", bid.get("bidPrice").getAsString());
        assertEquals(arrival, bid.get("arrivalTime").getAsString());
        assertTrue(WaybillApi.waybillsOf(driver).isEmpty());
    }

    @Test
    public void aFleetTakesCarsOfACarLimitedOrderWithinWhatIsLeft() {
        BackendServer.Account fleet = BackendServer.addAccount("13800060013", "pw6013", "1", "顺达车队");
        TestSupport.login("13800060013", "pw6013");
        HuoYuanDetailActivity screen = open("OR100003", "批量接单");
        // For this car-limited order the weight row is hidden and a car count is taken instead,
        // checked against notReceivedCount.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_num).getVisibility());
        int cars = Integer.parseInt(GoodsHallApi.order("OR100003").get("notReceivedCount").getAsString());
        assertEquals(cars + "车", text(screen, R.id.weijie));

        click(screen, R.id.sure);
        waitForToast("请填写车数");
        // One car more than remain is rejected and the screen stays open.
        type(screen, R.id.et_che, Integer.toString(cars + 1));
        click(screen, R.id.sure);
        waitForToast("剩余车数不足");
        assertFalse(screen.isFinishing());
        type(screen, R.id.et_che, "2");
        click(screen, R.id.sure);
        waitFor(screen::isFinishing);

        // Two cars give two waybills with an empty driverCode and 30 each, and notReceivedCount
        // drops by two.
        List<WaybillApi.Waybill> taken = WaybillApi.waybillsOf(fleet);
        assertEquals(2, taken.size());
        assertEquals("", taken.get(0).get("driverCode"));
        assertEquals("30", taken.get(1).get("weight"));
        assertEquals(Integer.toString(cars - 2), GoodsHallApi.order("OR100003").get("notReceivedCount").getAsString());
    }

    @Test
    public void anOrderWithoutACarCountIsShown() {
        BackendServer.addAccount("13800060015", "pw6015", "0", "卫师傅");
        TestSupport.login("13800060015", "pw6015");
        JsonObject fields = new JsonObject();
        // An order with a JSON-null coalNumber and zero cars left must still load and show its
        // shipper name.
        fields.add("coalNumber", JsonNull.INSTANCE);
        fields.addProperty("notReceivedCount", "0");
        JsonObject order = GoodsHallApi.addOrder(fields);
        HuoYuanDetailActivity screen = open(order.get("code").getAsString(), "接单");
        assertEquals(order.get("shipperName").getAsString(), text(screen, R.id.nick));
    }

    @Test
    public void anOrderThatIsGoneSaysSoAndLeavesTheScreenUsable() {
        BackendServer.addAccount("13800060014", "pw6014", "0", "鲁师傅");
        TestSupport.login("13800060014", "pw6014");
        // An unknown code must toast that the order doesn't exist, dismiss the loading dialog and
        // leave the screen open.
        HuoYuanDetailActivity screen = Robolectric.buildActivity(HuoYuanDetailActivity.class,
                new Intent().putExtra("code", "OR999999")).setup().get();
        waitForToast("货源不存在");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
    }
}
