/*
 * Tests host HuoYuanFragment in a bare AppCompatActivity and reach its child pages, the supply
 * hall and the common routes, through the fragment's child fragment manager. They cover browsing
 * the hall and the login check before an order opens, and rebuilding the list after a detach and
 * attach. They also add a common route and open its orders, and search the hall by region, goods
 * type and order number. Robolectric records activities the tab starts without running them, so
 * each test rebuilds the started screen from its recorded intent, and passes activity results back
 * by hand.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.pickInLatestPicker;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.type;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.viewWithText;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitForToast;
import static arpa.ntocctms.wiseluckhingdriver.YunDanActivityTest.rowText;
import static arpa.ntocctms.wiseluckhingdriver.YunDanActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.GridView;

import arpa.ntocctms.wiseluckhingdriver.Fragment.HuoYuanFragment;
import arpa.ntocctms.wiseluckhingdriver.HuoYuanFragment.OftenFragment;
import arpa.ntocctms.wiseluckhingdriver.HuoYuanFragment.SupplyFragment;
import arpa.ntocctms.wiseluckhingdriver.User.HuoYuanDetailActivity;
import arpa.ntocctms.wiseluckhingdriver.User.OftenActivity;
import arpa.ntocctms.wiseluckhingdriver.User.OftenDetilActivity;
import arpa.ntocctms.wiseluckhingdriver.User.SearchGoodActivity;
import arpa.ntocctms.wiseluckhingdriver.User.SearchHYActivity;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;

import backend.BackendServer;
import backend.GoodsHallApi;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The 货源 tab, hosted in a plain activity until MainActivity joins. */
@RunWith(RobolectricTestRunner.class)
public class HuoYuanFragmentTest {

    /**
     * The controller lets tests pause and resume the host; tab is the fragment instance list
     * searches.
     */
    private ActivityController<AppCompatActivity> host;
    private HuoYuanFragment tab;

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    /**
     * commitNow attaches the tab synchronously, and the idle lets its first requests go out before
     * the test looks at lists.
     */
    private AppCompatActivity openTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        tab = HuoYuanFragment.newInstance();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab).commitNow();
        TestSupport.idle();
        return host.get();
    }

    /**
     * Returns the RecyclerView with the given id from the first child fragment of type page; fails
     * if that page has not been created.
     */
    private RecyclerView list(Class<? extends Fragment> page, int id) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return (RecyclerView) f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    @Test
    public void browseTheHallAndOpenAnOrder() {
        BackendServer.addAccount("13800060001", "pw6001", "0", "杜师傅");
        JsonObject fields = new JsonObject();
        fields.addProperty("shipperAddress", "四川省乐山市市中区");
        fields.addProperty("shipperSubdivisionCode", "511102");
        fields.addProperty("coalType", "GC");
        fields.addProperty("coalName", "钢板");
        JsonObject order = GoodsHallApi.addOrder(fields);
        openTab();
        RecyclerView rows = list(SupplyFragment.class, R.id.lRrcyclerView);
        // Row 0 is the refresh header, so data rows start at 1; the wait ends when the seeded
        // order is the first data row.
        waitFor(() -> rows.getChildCount() > 1 && "四川省乐山市市中区".equals(rowText(rows, 1, R.id.tv_start)));
        assertEquals("北京市朝阳区", rowText(rows, 1, R.id.tv_end));
        // The goods line joins name, remaining tonnes and distance with " | ".
        assertEquals("钢板 | 剩余300吨 | 420公里", rowText(rows, 1, R.id.tv_goods));
        assertEquals("95.00元/吨", rowText(rows, 1, R.id.tv_price));

        // Without a session the click only toasts; after logging in, the same row starts the
        // detail screen with the order's code.
        rows.getChildAt(1).performClick();
        waitForToast("请先登录");
        assertNull(shadowOf(host.get()).getNextStartedActivity());

        TestSupport.login("13800060001", "pw6001");
        rows.getChildAt(1).performClick();
        Intent detail = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(order.get("code").getAsString(), detail.getStringExtra("code"));
        HuoYuanDetailActivity screen = Robolectric.buildActivity(HuoYuanDetailActivity.class, detail).setup().get();
        waitFor(() -> order.get("mainOrderNumber").getAsString().equals(text(screen, R.id.danhao)));
        assertEquals("济南华能煤炭销售有限公司", text(screen, R.id.nick));
    }

    @Test
    public void leavingTheTabAndComingBackShowsTheHallAgain() {
        openTab();
        FragmentManager fm = host.get().getSupportFragmentManager();
        // Detaching and reattaching recreates the tab's view, so the list is looked up again
        // inside the new pager rather than reused.
        fm.beginTransaction().detach(tab).commitNow();
        fm.beginTransaction().attach(tab).commitNow();
        TestSupport.idle();
        RecyclerView rows = (RecyclerView) tab.getView().findViewById(R.id.viewpager).findViewById(R.id.lRrcyclerView);
        assertNotNull(rows);
        waitFor(() -> rows.getChildCount() > 1);
    }

    @Test
    public void addACommonRouteThenSeeItsOrders() {
        BackendServer.Account driver = BackendServer.addAccount("13800060002", "pw6002", "0", "江师傅");
        TestSupport.login("13800060002", "pw6002");
        Activity tab = openTab();
        // These two clicks reach the add-route entry; the intent it starts is replayed into
        // OftenActivity.
        click(tab, R.id.tv_yaoqing);
        click(tab, R.id.tv_add_often);
        OftenActivity add = Robolectric.buildActivity(OftenActivity.class,
                shadowOf(tab).getNextStartedActivity()).setup().get();
        // Applying before a start region is chosen is rejected.
        click(add, R.id.tv_apply);
        waitForToast("请选择出发地");
        click(add, R.id.start);
        // pickInLatestPicker takes province, city and district indexes; the chosen start is then
        // checked on the backend by its region code.
        pickInLatestPicker(2, 0, 0);
        click(add, R.id.end);
        pickInLatestPicker(0, 0, 1);
        assertEquals("山东省济南市历下区", text(add, R.id.startdess));
        assertEquals("北京市朝阳区", text(add, R.id.enddess));
        click(add, R.id.tv_apply);
        waitFor(add::isFinishing);
        waitForToast("添加成功");
        assertEquals("370102", GoodsHallApi.routesOf(driver).get(0).get("shipperSubdivisionCode").getAsString());

        // Pausing and resuming the host makes the routes page reload, so the new route appears at
        // row 1 after the header.
        host.pause().resume();
        RecyclerView routes = list(OftenFragment.class, R.id.often_list);
        waitFor(() -> routes.getChildCount() == 2);
        assertEquals("山东省济南市历下区", rowText(routes, 1, R.id.tv_often_start));
        routes.getChildAt(1).performClick();
        Intent orders = shadowOf(tab).getNextStartedActivity();
        // Opening a route passes its destination region code under shouhuo_code.
        assertEquals("110105", orders.getStringExtra("shouhuo_code"));
        OftenDetilActivity detil = Robolectric.buildActivity(OftenDetilActivity.class, orders).setup().get();
        RecyclerView rows = (RecyclerView) detil.findViewById(R.id.lRrcyclerView);
        waitFor(() -> rows.getChildCount() > 1);
        // One more idle followed by the exact count of two (header plus one order) shows no
        // further rows arrive late.
        TestSupport.idle();
        assertEquals(2, rows.getChildCount());
        assertEquals("北京市朝阳区", rowText(rows, 1, R.id.tv_end));
        rows.getChildAt(1).performClick();
        assertEquals("OR100001", shadowOf(detil).getNextStartedActivity().getStringExtra("code"));

        // A failed refresh toasts the server-busy message, and the header goes back to its idle
        // pull text.
        TestSupport.whileFailing("GET", HttpPath.order, () -> {
            TestSupport.pullToRefresh(rows);
            waitForToast("服务器繁忙");
        });
        assertEquals("下拉刷新", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView).getText().toString());
    }

    @Test
    public void searchTheHallByRegionGoodsTypeAndNumber() {
        BackendServer.addAccount("13800060003", "pw6003", "0", "童师傅");
        TestSupport.login("13800060003", "pw6003");
        Activity tab = openTab();
        RecyclerView rows = list(SupplyFragment.class, R.id.lRrcyclerView);
        // The header plus at least two orders before filtering, so the region search visibly
        // narrows the list.
        waitFor(() -> rows.getChildCount() > 2);

        click(tab, R.id.ll_search);
        SearchHYActivity search = Robolectric.buildActivity(SearchHYActivity.class,
                shadowOf(tab).getNextStartedActivity()).setup().get();
        click(search, R.id.start);
        // This region pick narrows the hall to one order.
        pickInLatestPicker(1, 1, 0);
        assertEquals("河北省唐山市路南区", text(search, R.id.startdess));
        click(search, R.id.tv_apply);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("河北省唐山市路南区", rowText(rows, 1, R.id.tv_start));

        click(tab, R.id.ll_search);
        search = Robolectric.buildActivity(SearchHYActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        click(search, R.id.huowu);
        ShadowActivity.IntentForResult goods = shadowOf(search).getNextStartedActivityForResult();
        SearchGoodActivity types = Robolectric.buildActivity(SearchGoodActivity.class, goods.intent).setup().get();
        RecyclerView bigTypes = types.findViewById(R.id.wareList);
        waitFor(() -> viewWithText(bigTypes, "钢材") != null);
        viewWithText(bigTypes, "钢材").performClick();
        GridView subTypes = types.findViewById(R.id.goodsList);
        waitFor(() -> viewWithText(subTypes, "型钢") != null);
        // Each subtype is ticked through performItemClick on its grid cell; a further click on a
        // subtype's text finishes the picker.
        for (String name : new String[] {"螺纹钢", "型钢"}) {
            View cell = (View) viewWithText(subTypes, name).getParent();
            subTypes.performItemClick(cell, subTypes.getPositionForView(cell), 0);
        }
        viewWithText(subTypes, "型钢").performClick();
        assertTrue(types.isFinishing());
        // Robolectric does not route results between separately built activities, so the picker's
        // result is delivered to the search screen by hand.
        shadowOf(search).receiveResult(goods.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // Chosen names are joined with commas in the order they were ticked.
        assertEquals("螺纹钢,型钢", text(search, R.id.huowu_name));
        click(search, R.id.tv_apply);
        // The goods filter leaves two matching orders, one of each chosen subtype.
        waitFor(() -> rows.getChildCount() == 3 && rowText(rows, 1, R.id.tv_goods).startsWith("型钢"));
        assertTrue(rowText(rows, 2, R.id.tv_goods).startsWith("螺纹钢"));

        click(tab, R.id.ll_search);
        search = Robolectric.buildActivity(SearchHYActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        // Searching by number leaves the matching order at row 2.
        type(search, R.id.et_danhao, "20250601");
        click(search, R.id.tv_apply);
        waitFor(() -> rows.getChildCount() == 3 && "山东省济南市历下区".equals(rowText(rows, 2, R.id.tv_start)));
        assertEquals("北京市朝阳区", rowText(rows, 2, R.id.tv_end));
    }
}
