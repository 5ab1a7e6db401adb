/*
 * Robolectric test of joining fleets both ways. A driver applies to one fleet, which approves; a
 * second fleet invites the driver, who accepts; the driver then quits the second fleet.
 * TestSupport.login switches the session between the three accounts, and each screen is built
 * fresh after a switch so that it loads as the current user.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.confirm;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.row;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.rows;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.text;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.type;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.CheckBox;

import arpa.ntocctms.wiseluckhingdriver.User.BusJoinActivity;
import arpa.ntocctms.wiseluckhingdriver.User.FleetActivity;
import arpa.ntocctms.wiseluckhingdriver.User.HaveJoinActivity;

import backend.BackendServer;
import backend.FleetApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FleetActivityTest {
    private static final String TEAM1 = "13800090201";
    private static final String TEAM2 = "13800090202";
    private static final String DRIVER = "13800090203";

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @Test
    public void aDriverAppliesToAFleetAndAnswersAnInvitation() {
        BackendServer.addAccount(TEAM1, "abc123", "1", "安达车队");
        BackendServer.addAccount(TEAM2, "abc123", "1", "宏运车队");
        BackendServer.addAccount(DRIVER, "abc123", "0", "钱七");
        TestSupport.login(DRIVER, "abc123");
        FleetActivity apply = Robolectric.buildActivity(FleetActivity.class).setup().get();
        // search narrows the list to one fleet by name before a row can be checked.
        search(apply, "安达", "安达车队");
        click(apply, R.id.btn_submit);
        // Submitting with nothing checked is refused.
        assertEquals("请选择要申请的车队", ShadowToast.getTextOfLatestToast());
        click(row(apply, 0), R.id.check);
        click(apply, R.id.btn_submit);
        waitForToast("申请已提交，请等待车队审核");
        // After a successful application, the row's checkbox is cleared.
        waitFor(() -> !((CheckBox) row(apply, 0).findViewById(R.id.check)).isChecked());
        click(row(apply, 0), R.id.check);
        click(apply, R.id.btn_submit);
        // A second application to the same fleet is refused with a message that names it.
        waitForToast("已申请过安达车队，请等待审核");

        TestSupport.login(TEAM1, "abc123");
        BusJoinActivity applications = Robolectric.buildActivity(BusJoinActivity.class).setup().get();
        // The right-hand tab lists the application waiting for this fleet.
        click(applications, R.id.tab_right);
        waitFor(() -> rows(applications) == 1 && text(row(applications, 0), R.id.nick).equals("钱七 申请加入车队"));
        click(row(applications, 0), R.id.agree);
        waitFor(() -> text(row(applications, 0), R.id.status).equals("已同意"));
        // Approved applicants are stored with driverType 0.
        assertEquals(0, FleetApi.driver(TEAM1, DRIVER).driverType);

        TestSupport.login(TEAM2, "abc123");
        BusJoinActivity invite = Robolectric.buildActivity(BusJoinActivity.class).setup().get();
        // The fleet finds the driver by phone number and sends an invitation.
        search(invite, DRIVER, "钱七");
        click(row(invite, 0), R.id.check);
        click(invite, R.id.btn_submit);
        waitForToast("邀请已发送，请等待司机确认");

        TestSupport.login(DRIVER, "abc123");
        FleetActivity invitations = Robolectric.buildActivity(FleetActivity.class).setup().get();
        click(invitations, R.id.tab_right);
        waitFor(() -> rows(invitations) == 1 && text(row(invitations, 0), R.id.nick).equals("宏运车队 邀请您加入车队"));
        click(row(invitations, 0), R.id.agree);
        waitFor(() -> text(row(invitations, 0), R.id.status).equals("已同意"));

        HaveJoinActivity joined = Robolectric.buildActivity(HaveJoinActivity.class).setup().get();
        // The driver now belongs to both fleets.
        waitFor(() -> rows(joined) == 2);
        search(joined, "宏运", "宏运车队");
        click(row(joined, 0), R.id.tuichu);
        confirm();
        // The list stays filtered by the search, so quitting the only listed fleet leaves no rows
        // even though the first fleet remains.
        waitFor(() -> rows(joined) == 0);
        assertNull(FleetApi.driver(TEAM2, DRIVER));
    }

    /**
     * Types the query, runs the search and waits until exactly one row shows, carrying the
     * expected name.
     */
    private static void search(Activity activity, String text, String firstName) {
        type(activity, R.id.et_search, text);
        click(activity, R.id.img_search);
        waitFor(() -> rows(activity) == 1 && text(row(activity, 0), R.id.nick).equals(firstName));
    }
}
