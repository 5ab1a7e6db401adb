/*
 * Robolectric tests drive the home tab of MainActivity against a local backend. Each test seeds
 * accounts or orders through BackendServer and GoodsHallApi, launches the main screen and finds
 * the HomeFragment's view. The tests then check the banner pager, the freight-index marquee and
 * the newest-order list, and which activity a click starts. setUp gives each test the backend URL
 * and the Application, whose shadow records started intents. Two tests close the screen while
 * replies are still pending so those replies land on a destroyed fragment; the replaced backend
 * routes are put back in a finally block.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.StartActivityTest.launch;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.idle;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.text;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import arpa.ntocctms.wiseluckhingdriver.Fragment.HomeFragment;
import arpa.ntocctms.wiseluckhingdriver.Main.MainActivity;
import arpa.ntocctms.wiseluckhingdriver.User.HuoYuanDetailActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayWebActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;

import backend.BackendServer;
import backend.GoodsHallApi;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The 首页 tab: banners, the freight-index marquee, the newest orders, customer service and online fuel. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Base URL from startBackend; the fuel test requires the loaded page address to begin with it.
     */
    private String url;
    /**
     * Clicks inside the fragment start activities that are recorded on this application's shadow,
     * so tests read started intents here.
     */
    private Application app;

    @Before
    public void setUp() {
        url = TestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Closes what launch opened so one test's MainActivity does not stay alive into the next.
        StartActivityTest.closeLaunched();
    }

    /**
     * Returns the view of the first HomeFragment the main activity's fragment manager holds, and
     * fails the test instead of returning null when the tab isn't there.
     */
    private static View home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    /**
     * Waits until the newest-order list has any rows, then returns the first row whose start text
     * equals from. Only children currently laid out are searched, so a row not yet bound fails
     * with AssertionError.
     */
    private static View orderRow(View home, String from) {
        RecyclerView rows = (RecyclerView) home.findViewById(R.id.rvOffice);
        waitFor(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (from.equals(text(rows.getChildAt(i), R.id.tv_start))) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no order from " + from);
    }

    @Test
    public void bannersIndexAndNewestOrdersShowAndAnOrderOpensItsDetail() {
        // Logged in, so the row click opens the detail screen rather than the login toast checked
        // in the next test.
        BackendServer.addAccount("13800110101", "pw1111", "0", "韩师傅");
        TestSupport.login("13800110101", "pw1111");
        // Distinct route fields make this order's row findable by its start address in orderRow.
        JsonObject fields = new JsonObject();
        fields.addProperty("shipperAddress", "甘肃省兰州市城关区");
        fields.addProperty("shipperSubdivisionCode", "620102");
        fields.addProperty("consigneeAddress", "陕西省西安市雁塔区");
        fields.addProperty("consigneeSubdivisionCode", "610113");
        JsonObject order = GoodsHallApi.addOrder(fields);
        MainActivity main = launch(null);
        View home = home(main);
        // The banner's first child is its ViewPager; the wait ends once the adapter holds the
        // three banners the backend serves.
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3);
        ViewGroup marquee = (ViewGroup) home.findViewById(R.id.marqueeView);
        // Six marquee children are expected; the first must show the backend's first index line
        // with its price formatted to two decimals per tonne.
        waitFor(() -> marquee.getChildCount() == 6);
        assertEquals("山西省大同市 → 河北省唐山市  焦炭", text(marquee.getChildAt(0), R.id.tv_line));
        assertEquals("121.00元/吨", text(marquee.getChildAt(0), R.id.tv_price));

        orderRow(home, "甘肃省兰州市城关区").performClick();
        idle();
        // getNextStartedActivity removes the intent it returns; the detail intent must carry the
        // seeded order's code under "code".
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(HuoYuanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.get("code").getAsString(), detail.getStringExtra("code"));
    }

    @Test
    public void loggedOutAnOrderAsksOnceToLogInAndCustomerServiceIsCalled() {
        MainActivity main = launch(null);
        View home = home(main);
        View row = orderRow(home, "山东省济南市历下区");
        // Drops intents queued while launching, so the null check below sees only what the click
        // starts.
        shadowOf(app).clearNextStartedActivities();
        // Snapshot of the toast count, so exactly one new toast must follow the click.
        int toasts = ShadowToast.shownToastCount();
        row.performClick();
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // After the grant, the wait lets the service number fetched from the backend reach
        // preferences under "mobilePhone"; the dial intent's tel: data must match that stored
        // number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        waitFor(() -> "400-100-2000".equals(MyPreferenceManager.getString("mobilePhone", "")));
        click(home, R.id.txt_kefu);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-100-2000", call.getDataString());
    }

    @Test
    public void leavingWhileTheNewestOrdersLoadDropsTheirReplies() throws Exception {
        // Both routes get wrappers: the orders reply is held until the screen has closed, and the
        // index reply records when it has been sent.
        String ordersPath = BackendServer.TMS + "/order/orderHallList";
        String indexPath = BackendServer.TMS + "/order/orderFreightIndexList";
        // The original handlers are kept so the wrappers can delegate to them and the finally
        // block can reinstall them.
        BackendServer.Handler orders = BackendServer.handler("GET", ordersPath);
        BackendServer.Handler index = BackendServer.handler("GET", indexPath);
        // asked counts down once the app has requested orders; left counts down once the test has
        // closed the screen and the held reply may go out.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch left = new CountDownLatch(1);
        AtomicBoolean indexAnswered = new AtomicBoolean();
        BackendServer.route("GET", ordersPath, r -> {
            asked.countDown();
            try {
                // The 30-second cap stops the server thread waiting forever if the test fails
                // before releasing it.
                left.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return orders.handle(r);
        });
        BackendServer.route("GET", indexPath, r -> {
            Object reply = index.handle(r);
            indexAnswered.set(true);
            return reply;
        });
        try {
            launch(null);
            // Ensures the orders request is in flight before the screen closes.
            assertTrue(asked.await(30, TimeUnit.SECONDS));
            StartActivityTest.closeLaunched();
            left.countDown();
            // After the index reply, 500 ms of idling lets callbacks from both replies run against
            // the destroyed fragment; the test passes if nothing throws.
            waitFor(indexAnswered::get);
            TestSupport.idleFor(500);
        } finally {
            // A latch already at zero ignores this call; it releases the server thread when an
            // earlier step threw.
            left.countDown();
            BackendServer.route("GET", ordersPath, orders);
            BackendServer.route("GET", indexPath, index);
        }
    }

    @Test
    public void leavingWithinASecondOfAPullToRefresh() throws Exception {
        MainActivity main = launch(null);
        orderRow(home(main), "山东省济南市历下区");
        // Reflection reads SwipeRefreshLayout's private mListener so onRefresh can run directly,
        // as a finished pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home(main).findViewById(R.id.swipeRefresh))).onRefresh();
        // The screen closes at once; idling a second of main-looper time runs any delayed work the
        // refresh posted after the fragment is gone.
        StartActivityTest.closeLaunched();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void onlineFuelOpensTheAddressTheStandInReturns() throws Exception {
        BackendServer.addAccount("13800110102", "pw1112", "0", "郑师傅");
        TestSupport.login("13800110102", "pw1112");
        MainActivity main = launch(null);
        click(home(main), R.id.icon05);
        // The fuel entry starts an intent with flag 2, and the same intent is replayed into a real
        // WayWebActivity to see which page it loads.
        Intent fuel = shadowOf(app).getNextStartedActivity();
        assertEquals(2, fuel.getIntExtra("flag", 0));
        WayWebActivity page = Robolectric.buildActivity(WayWebActivity.class, fuel).setup().get();
        WebView web = (WebView) page.findViewById(R.id.activity_txt);
        // The page address arrives asynchronously, so the test waits for the WebView's first
        // loadUrl.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String address = shadowOf(web).getLastLoadedUrl();
        assertTrue(address, address.startsWith(url + "/zhaoYou/station.html?ticket="));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // Fetching the same address from the test checks that the page served for that ticket
        // names the logged-in account with its phone number.
        String html = new OkHttpClient().newCall(new Request.Builder().url(address).build()).execute().body().string();
        assertTrue(html, html.contains("郑师傅（13800110102）"));
    }

    @Test
    public void onlineFuelAddressFailingShowsWhyAndStopsLoading() {
        // While the ZhaoYouH5 GET fails, a fuel page opened from flag 2 alone must toast the
        // server-busy message and dismiss its loading dialog.
        TestSupport.whileFailing("GET", HttpPath.ZhaoYouH5, () -> {
            Robolectric.buildActivity(WayWebActivity.class, new Intent().putExtra("flag", 2)).setup();
            TestSupport.waitForToast("服务器繁忙");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
    }
}
