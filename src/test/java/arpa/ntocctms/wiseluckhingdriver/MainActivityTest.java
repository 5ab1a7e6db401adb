/*
 * Robolectric tests drive MainActivity, launched through StartActivityTest.launch, against
 * accounts, orders and app releases seeded with BackendServer, GoodsHallApi and HomeApi. Each test
 * seeds its data first and then launches the screen. It then feeds in events: tab taps, back
 * presses sent to onKeyDown, JPushInterface.deliver pushes, an EventBus post or a hand-built
 * permission result. Finally it reads back started intents, toasts, dialogs and AMapTrackClient's
 * track state. setUp calls TestSupport.startBackend before every test, and tearDown closes
 * whatever launch opened so no screen carries into the next test.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.StartActivityTest.launch;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.idle;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.tap;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.viewWithText;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import arpa.ntocctms.wiseluckhingdriver.Bean.EventBean;
import arpa.ntocctms.wiseluckhingdriver.Fragment.HomeFragment;
import arpa.ntocctms.wiseluckhingdriver.Fragment.HuoYuanFragment;
import arpa.ntocctms.wiseluckhingdriver.Fragment.PersonalFragment;
import arpa.ntocctms.wiseluckhingdriver.Main.MainActivity;
import arpa.ntocctms.wiseluckhingdriver.StartPage.StartActivity;
import arpa.ntocctms.wiseluckhingdriver.User.HuoYuanDetailActivity;
import arpa.ntocctms.wiseluckhingdriver.User.YunDanActivity;
import arpa.ntocctms.wiseluckhingdriver.activity.NotificationMessageActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import backend.BackendServer;
import backend.GoodsHallApi;
import backend.HomeApi;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.track.AMapTrackClient;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The main screen: tabs, pushes, the update check, the permission request and tracking. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Seven runtime permissions that the screen's request must include. Tests that need no pending
     * request grant them up front. The field is package-private, so tests in this package can read
     * it.
     */
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA};

    /**
     * The application's shadow records activities started outside an activity, such as the one
     * fired by a notification's content intent, and it also gives access to the notification
     * manager.
     */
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
     * Returns the first fragment the support manager reports as visible, in the manager's list
     * order. If none is visible it returns null, and the instanceof assertions then fail rather
     * than throw.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void moveBetweenTabsAndLeaveWithBackTwice() {
        MainActivity main = launch(null);
        assertTrue(shown(main) instanceof HomeFragment);
        tap(viewWithText(main.findViewById(R.id.bottom_navigation_bar), "我的"));
        assertTrue(shown(main) instanceof PersonalFragment);
        tap(viewWithText(main.findViewById(R.id.bottom_navigation_bar), "首页"));
        HomeFragment home = (HomeFragment) shown(main);
        // On the home tab, more04 switches the bottom bar to the HuoYuanFragment tab instead of
        // starting an activity.
        click(home.getView(), R.id.more04);
        assertTrue(shown(main) instanceof HuoYuanFragment);

        // The first back press only shows the press-again toast and leaves the activity running.
        // The second press, sent right after, finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitForToast("再按一次退出程序");
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aPushIsListedAndOpensItsOrderOrWaybill() throws Exception {
        BackendServer.addAccount("13800110001", "pw1101", "0", "秦师傅");
        TestSupport.login("13800110001", "pw1101");
        // The order needs both address texts and subdivision codes. Its generated code is what the
        // push params carry and what the detail screens receive.
        JsonObject fields = new JsonObject();
        fields.addProperty("shipperAddress", "宁夏回族自治区银川市兴庆区");
        fields.addProperty("shipperSubdivisionCode", "640104");
        fields.addProperty("consigneeAddress", "内蒙古自治区包头市昆都仑区");
        fields.addProperty("consigneeSubdivisionCode", "150203");
        JsonObject order = GoodsHallApi.addOrder(fields);
        MainActivity main = launch(null);
        // Type 114324 with params code=<order code> is a goods push. With a driver logged in, the
        // screen opens HuoYuanDetailActivity at once with that code. deliver returns the
        // notification id that is used later to fire its content intent.
        int id = JPushInterface.deliver(main, "{\"type\":\"114324\",\"params\":\"code=" + order.get("code").getAsString() + "\"}", "有新货源发布");
        idle();
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(HuoYuanDetailActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(order.get("code").getAsString(), live.getStringExtra("code"));
        // Type 1006 is a waybill push. Only its row in the message list is checked, not what it
        // starts.
        JPushInterface.deliver(main, "{\"type\":\"1006\",\"params\":\"code=YD1101\"}", "运单已装货");
        idle();

        // The list puts the newest message first, so the waybill push sent second is row 0 and the
        // goods push is row 1. Each row starts with its category label.
        NotificationMessageActivity list = Robolectric.buildActivity(NotificationMessageActivity.class).setup().get();
        List<String> rows = TestSupport.listRows(list, R.id.recyclerView);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("运单消息") && rows.get(0).contains("运单已装货"));
        assertTrue(rows.get(1), rows.get(1).startsWith("货源消息") && rows.get(1).contains("有新货源发布"));
        // tv_look on the waybill row starts YunDanActivity with the code parsed from the params
        // string, YD1101.
        tap(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tv_look));
        Intent waybill = shadowOf(list).getNextStartedActivity();
        assertEquals(YunDanActivity.class.getName(), waybill.getComponent().getClassName());
        assertEquals("YD1101", waybill.getStringExtra("code"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's content intent goes through StartActivity rather than straight to the
        // detail screen. Launching StartActivity with that intent then forwards to
        // HuoYuanDetailActivity with the same order code.
        shadowOf(manager).getNotification(id).contentIntent.send();
        idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), opened.getComponent().getClassName());
        Intent detail = shadowOf(launch(opened)).getNextStartedActivity();
        assertEquals(HuoYuanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.get("code").getAsString(), detail.getStringExtra("code"));
    }

    @Test
    public void aPushEventWithoutItsMessageOpensTheMessageList() {
        BackendServer.addAccount("13800110012", "pw1112", "0", "汪师傅");
        TestSupport.login("13800110012", "pw1112");
        MainActivity main = launch(null);
        // Drops the intents started during launch, so the one read next can only come from the
        // event.
        shadowOf(main).clearNextStartedActivities();
        // An EventBean flagged as a push but carrying no message makes MainActivity open the
        // message list instead of a detail screen.
        EventBean event = new EventBean();
        event.setPush(true);
        EventBus.getDefault().post(event);
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The null check makes a missing intent fail as a value mismatch rather than a
        // NullPointerException.
        assertEquals(NotificationMessageActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void aPushWhileLoggedOutAsksToLogInAndIsKept() {
        // Granted first, so the launch leaves no permission request waiting while the push
        // arrives.
        shadowOf(app).grantPermissions(PERMISSIONS);
        MainActivity main = launch(null);
        // No login is done in this test. The push therefore starts nothing, shows a log-in-first
        // toast and is saved under the pushbean preference.
        JPushInterface.deliver(main, "{\"type\":\"1008\"}", "运单已签收");
        waitForToast("您有新的消息，请登陆后查看");
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(MyPreferenceManager.getString("pushbean", "").contains("运单已签收"));
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndAForeignPackageIsRefused() {
        // Publishes release 9.1.0 with a payload that is not an APK. The launch's update check
        // then shows a dialog whose message is the release notes.
        HomeApi.publishApp("tmsDriver", "9.1.0", "1. 新增在线油气", 0, "not an apk".getBytes());
        try {
            shadowOf(app).grantPermissions(PERMISSIONS);
            launch(null);
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("1. 新增在线油气", shadowOf(dialog).getMessage().toString());
            // Accepting the update ends in the package-check-failed toast and starts no activity,
            // because the payload is not a valid package.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitForToast("安装包校验失败");
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            // Runs in finally, so release 1.0.0 is published again even when an assertion above
            // fails, and the 9.1.0 release does not stay in place for later tests.
            HomeApi.publishApp("tmsDriver", "1.0.0", "当前版本", 0, "not an apk".getBytes());
        }
    }

    @Test
    public void trackingStartsOncePermissionsAreGrantedWithTheStoredIds() {
        // The account is created through the registration flow rather than addAccount. Its
        // amapSid, amapTid and amapTrid are then read from the store and compared with the
        // tracker.
        RegisterActivityTest.register("13800110011", "鲁师傅", "pw1111", R.id.img1);
        TestSupport.login("13800110011", "pw1111");
        BackendServer.Account a = BackendServer.store().account("13800110011");
        MainActivity main = launch(null);
        // Tracking must not start before the permission answer arrives.
        assertFalse(AMapTrackClient.getTrackState().isTracking());
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).containsAll(Arrays.asList(PERMISSIONS)));
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so every asked permission
        // counts as granted.
        int[] granted = new int[asked.length];
        // Once all permissions are granted, tracking and gathering both start. The client's
        // service, terminal and track ids equal the account's stored strings parsed as longs.
        main.onRequestPermissionsResult(1, asked, granted);
        idle();
        AMapTrackClient.TrackState track = AMapTrackClient.getTrackState();
        assertTrue(track.isTracking() && track.isGathering());
        assertEquals(Long.parseLong(a.amapSid), track.getServiceId());
        assertEquals(Long.parseLong(a.amapTid), track.getTerminalId());
        assertEquals(Long.parseLong(a.amapTrid), track.getTrackId());
    }

    @Test
    public void deniedLocationIsNamedInTheSettingsDialog() {
        MainActivity main = launch(null);
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        // Only the permissions whose names contain LOCATION are denied. The dialog names one 定位
        // per denied permission, so fine and coarse location give 定位、定位.
        for (int i = 0; i < asked.length; i++) {
            results[i] = asked[i].contains("LOCATION") ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        main.onRequestPermissionsResult(1, asked, results);
        idle();
        String text = TestSupport.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message);
        assertEquals("未授予必要权限: 定位、定位，请前往设置页面开启权限", text);
        // Confirming opens the app-details settings page for this package, and tracking stays off.
        TestSupport.confirm();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getData().toString());
        assertFalse(AMapTrackClient.getTrackState().isTracking());
    }
}
