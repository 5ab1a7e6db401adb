/*
 * Robolectric tests for ModPassActivity, the change-password screen. A logged-in account fills in
 * the old, new and repeated passwords and taps btn_mod. A successful change finishes the screen,
 * and the new password then logs in. A repeat that differs from the new password is caught on the
 * screen before any request, and a wrong old password is refused with the button left enabled.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.type;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import arpa.ntocctms.wiseluckhingdriver.ForgetPassword.ModPassActivity;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModPassActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @Test
    public void changeThePasswordThenLogInWithIt() {
        BackendServer.addAccount("13800000401", "old444", "0", "吴九");
        TestSupport.login("13800000401", "old444");
        ModPassActivity mod = Robolectric.buildActivity(ModPassActivity.class).setup().get();
        type(mod, R.id.old_pass, "old444");
        type(mod, R.id.new_pass, "new444");
        type(mod, R.id.again_pass, "new444");
        click(mod, R.id.btn_mod);
        // The change completes asynchronously, so the test waits for the finish before reading the
        // toast.
        waitFor(mod::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        TestSupport.login("13800000401", "new444");
    }

    @Test
    public void aWrongOldPasswordKeepsTheScreenOpen() {
        BackendServer.addAccount("13800000402", "old444", "0", "郑十");
        TestSupport.login("13800000402", "old444");
        ModPassActivity mod = Robolectric.buildActivity(ModPassActivity.class).setup().get();
        type(mod, R.id.old_pass, "bad");
        type(mod, R.id.new_pass, "new1");
        type(mod, R.id.again_pass, "new2");
        click(mod, R.id.btn_mod);
        // new1 and new2 differ, so the mismatch toast appears at once and the old password is not
        // checked yet.
        assertEquals("两次密码输入不一样", ShadowToast.getTextOfLatestToast());
        type(mod, R.id.again_pass, "new1");
        click(mod, R.id.btn_mod);
        waitForToast("原密码错误");
        assertTrue(mod.findViewById(R.id.btn_mod).isEnabled());
    }
}
