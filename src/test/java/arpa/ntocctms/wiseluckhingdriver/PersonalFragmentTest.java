/*
 * Robolectric tests for the 我的 tab of MainActivity, opened through me, check which header and rows
 * show and which activity each row starts. In these tests, addAccount's third argument 0 gives the
 * driver labels and rows and 1 gives the fleet ones. open taps one row and reads the next activity
 * started on the application, and opensEach does this for a map of row ids to expected screens.
 * setUp calls startBackend and tearDown closes the launched screen after each test.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.StartActivityTest.launch;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.tap;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.text;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.viewWithText;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import arpa.ntocctms.wiseluckhingdriver.Fragment.PersonalFragment;
import arpa.ntocctms.wiseluckhingdriver.Main.MainActivity;
import arpa.ntocctms.wiseluckhingdriver.User.AboutActivity;
import arpa.ntocctms.wiseluckhingdriver.User.AddCardActivity;
import arpa.ntocctms.wiseluckhingdriver.User.BusJoinActivity;
import arpa.ntocctms.wiseluckhingdriver.User.BusRepairActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayAssesActivity;
import arpa.ntocctms.wiseluckhingdriver.User.ContractActivity;
import arpa.ntocctms.wiseluckhingdriver.User.DriverActivity;
import arpa.ntocctms.wiseluckhingdriver.User.DriverAdminActivity;
import arpa.ntocctms.wiseluckhingdriver.User.EvaluateActivity;
import arpa.ntocctms.wiseluckhingdriver.User.FeedBackActivity;
import arpa.ntocctms.wiseluckhingdriver.User.FleetActivity;
import arpa.ntocctms.wiseluckhingdriver.User.FreightActivity;
import arpa.ntocctms.wiseluckhingdriver.User.HaveJoinActivity;
import arpa.ntocctms.wiseluckhingdriver.User.ModInfoActivity;
import arpa.ntocctms.wiseluckhingdriver.User.PolicyActivity;
import arpa.ntocctms.wiseluckhingdriver.User.TeamAdminActivity;
import arpa.ntocctms.wiseluckhingdriver.User.TeamAutherActivity;
import arpa.ntocctms.wiseluckhingdriver.User.UserInfoActivity;
import arpa.ntocctms.wiseluckhingdriver.User.VehicleActivity;
import arpa.ntocctms.wiseluckhingdriver.login.LoginActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import backend.BackendServer;
import backend.ProfileApi;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 我的 tab: the logged-out header, the summary, and each row by the account's type. */
@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {
    private Application app;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        StartActivityTest.closeLaunched();
    }

    /**
     * Taps the 我的 tab and returns the PersonalFragment's root view. It throws AssertionError if
     * the manager holds no PersonalFragment.
     */
    private static View me(MainActivity main) {
        tap(viewWithText(main.findViewById(R.id.bottom_navigation_bar), "我的"));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    /**
     * Returns the next activity intent recorded on the application after the tap, or null if the
     * tap started nothing.
     */
    private Intent open(View me, int row) {
        click(me, row);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * LinkedHashMap keeps rows in insertion order, so the first wrong row is the one reported. A
     * row that starts nothing yields a null intent and makes this throw.
     */
    private void opensEach(View me, Map<Integer, Class<? extends Activity>> rows) {
        for (Map.Entry<Integer, Class<? extends Activity>> row : rows.entrySet()) {
            assertEquals(row.getValue().getName(), open(me, row.getKey()).getComponent().getClassName());
        }
    }

    @Test
    public void loggedOutTheHeaderOpensLogin() {
        View me = me(launch(null));
        // When logged out, the placeholder header ll_yincang shows and the user header ll_user is
        // hidden.
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_yincang).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_user).getVisibility());
        assertEquals(LoginActivity.class.getName(), open(me, R.id.ll_yincang).getComponent().getClassName());
        // The avatar also opens login and shows the log-in-first toast. The about row opens
        // without a login.
        assertEquals(LoginActivity.class.getName(), open(me, R.id.touxiang).getComponent().getClassName());
        waitForToast("请先登录");
        assertEquals(AboutActivity.class.getName(), open(me, R.id.ll_guanyu).getComponent().getClassName());
    }

    @Test
    public void withNoStoredAddressTheAccountAndCertificationRowsStillOpen() {
        BackendServer.addAccount("13800110203", "pw1123", "1", "顺通车队");
        TestSupport.login("13800110203", "pw1123");
        MainActivity main = launch(null);
        // HTTPURL is emptied after launch, so opening the tab shows the server-address toast, yet
        // the account and certification rows still start their screens.
        MyPreferenceManager.commitString("HTTPURL", "");
        View me = me(main);
        waitForToast("请输入正确的服务器地址");
        assertEquals(UserInfoActivity.class.getName(), open(me, R.id.ll_zhanghu).getComponent().getClassName());
        assertEquals(TeamAutherActivity.class.getName(), open(me, R.id.driver_renzheng).getComponent().getClassName());
    }

    @Test
    public void aDriverSeesTheSummaryAndEachRowOpensItsScreen() {
        BackendServer.Account a = BackendServer.addAccount("13800110201", "pw1121", "0", "冯师傅");
        // A paid record of 1280.50 becomes both the money shown and the money extra given to
        // UserInfoActivity. bankCardNum is set on the stored account before login, so card_num
        // shows 2.
        ProfileApi.addPaidRecord("13800110201", "运费结算", "0", "1280.50");
        a.bankCardNum = "2";
        TestSupport.login("13800110201", "pw1121");
        View me = me(launch(null));
        waitFor(() -> "冯师傅".equals(text(me, R.id.username)));
        assertEquals("13800110201", text(me, R.id.user_tel));
        assertEquals("1280.50", text(me, R.id.money));
        assertEquals("2", text(me, R.id.card_num));
        assertEquals("司机认证信息", text(me, R.id.tv_info));
        // Driver accounts get driver certification labels and have the fleet management rows
        // hidden.
        assertEquals(View.GONE, me.findViewById(R.id.bus_admin).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.driver_admin).getVisibility());

        Intent account = open(me, R.id.ll_zhanghu);
        assertEquals(UserInfoActivity.class.getName(), account.getComponent().getClassName());
        assertEquals("1280.50", account.getStringExtra("money"));
        Map<Integer, Class<? extends Activity>> rows = new LinkedHashMap<>();
        // When logged in, touxiang opens ModInfoActivity rather than LoginActivity as in the
        // logged-out test.
        rows.put(R.id.touxiang, ModInfoActivity.class);
        rows.put(R.id.driver_renzheng, DriverActivity.class);
        rows.put(R.id.ll_join, FleetActivity.class);
        rows.put(R.id.have_join, HaveJoinActivity.class);
        rows.put(R.id.vehicle, VehicleActivity.class);
        rows.put(R.id.contract, ContractActivity.class);
        rows.put(R.id.evaluate, EvaluateActivity.class);
        rows.put(R.id.complaint, WayAssesActivity.class);
        rows.put(R.id.ll_baodan, PolicyActivity.class);
        rows.put(R.id.LL_repair, BusRepairActivity.class);
        rows.put(R.id.ll_yunfei, FreightActivity.class);
        rows.put(R.id.idcard, AddCardActivity.class);
        rows.put(R.id.ll_fankui, FeedBackActivity.class);
        opensEach(me, rows);
    }

    @Test
    public void aFleetSeesTheFleetRows() {
        BackendServer.addAccount("13800110202", "pw1122", "1", "远达车队");
        TestSupport.login("13800110202", "pw1122");
        View me = me(launch(null));
        waitFor(() -> "远达车队".equals(text(me, R.id.username)));
        assertEquals("车队认证信息", text(me, R.id.tv_info));
        // Fleet accounts hide the vehicle and join rows. Their driver_renzheng row opens
        // TeamAutherActivity instead of DriverActivity.
        assertEquals(View.GONE, me.findViewById(R.id.vehicle).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_join).getVisibility());
        Map<Integer, Class<? extends Activity>> rows = new LinkedHashMap<>();
        rows.put(R.id.driver_renzheng, TeamAutherActivity.class);
        rows.put(R.id.bus_admin, TeamAdminActivity.class);
        rows.put(R.id.bus_join, BusJoinActivity.class);
        rows.put(R.id.driver_admin, DriverAdminActivity.class);
        opensEach(me, rows);
    }
}
