/*
 * Checks StartActivity's first-launch agreement dialog and the stored isfirst flag that lets later
 * launches skip it. It also offers launch and closeLaunched to other tests. launch marks the
 * agreement accepted, starts StartActivity with an optional push intent and builds MainActivity
 * from the intent it starts. Each such controller stays in LAUNCHED until closeLaunched destroys
 * it, which runs after every test here.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import arpa.ntocctms.wiseluckhingdriver.Main.MainActivity;
import arpa.ntocctms.wiseluckhingdriver.StartPage.StartActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayWebActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The app's start: the agreement on the first launch, then straight to the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Address returned by startBackend; the agreement link is expected to begin with it.
     */
    private String url;

    @Before
    public void setUp() {
        url = TestSupport.startBackend();
    }

    /**
     * Static, so main screens launched from any test class through launch are tracked until
     * closeLaunched empties the list.
     */
    private static final List<ActivityController<MainActivity>> LAUNCHED = new ArrayList<>();

    /** Starts the app as a later launch does (the agreement already accepted), or from a push's intent; returns the main screen. */
    static MainActivity launch(Intent intent) {
        // isfirst set to 1 is the value the agree button stores, so StartActivity skips the
        // dialog.
        MyPreferenceManager.commitInt("isfirst", 1);
        // Clears leftover started intents, so the wait below sees only this launch's start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        // peek leaves the intent queued; getNextStartedActivity then takes it, so MainActivity is
        // built with the same extras.
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        LAUNCHED.add(main);
        return main.get();
    }

    /** Closes the main screens a test launched, so that none is left on the event bus when the next test logs in. */
    static void closeLaunched() {
        for (ActivityController<MainActivity> main : LAUNCHED) {
            // Runs each screen through pause, stop and destroy, the order the lifecycle requires.
            main.pause().stop().destroy();
        }
        LAUNCHED.clear();
    }

    @After
    public void tearDown() {
        closeLaunched();
    }

    @Test
    public void firstLaunchReadsAndAgreesThenLaterLaunchGoesStraightOn() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The privacy link starts WayWebActivity with the page address under "tupian".
        click(dialog.getWindow().getDecorView(), R.id.tv_privacy_agreement);
        Intent read = shadowOf(start).getNextStartedActivity();
        assertEquals(url + "/agreement/privacyAgreement.html", read.getStringExtra("tupian"));
        WayWebActivity page = Robolectric.buildActivity(WayWebActivity.class, read).setup().get();
        // The web screen loads exactly that address.
        assertEquals(read.getStringExtra("tupian"), shadowOf((WebView) page.findViewById(R.id.activity_txt)).getLastLoadedUrl());

        click(dialog.getWindow().getDecorView(), R.id.tv_agree);
        // Agreeing starts MainActivity at once and finishes the start screen.
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
        assertEquals(1, MyPreferenceManager.getInt("isfirst", 0));

        StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The count is still one, so the later launch shows no new dialog. It moves on only after
        // a delay, hence the wait.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        waitFor(later::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFirstLaunchWithNoStoredAddressKeepsAnHttpsOne() {
        // With an empty stored address, this first launch stores its own, and that address must
        // use https.
        MyPreferenceManager.commitString("HTTPURL", "");
        Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(MyPreferenceManager.getString("HTTPURL", "").startsWith("https://"));
    }

    @Test
    public void disagreeingClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_disagree);
        assertTrue(start.isFinishing());
        // Disagreeing also dismisses the dialog and starts nothing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(start).getNextStartedActivity());
        // isfirst stays at the default 0, so the next launch shows the agreement again.
        assertEquals(0, MyPreferenceManager.getInt("isfirst", 0));
    }
}
