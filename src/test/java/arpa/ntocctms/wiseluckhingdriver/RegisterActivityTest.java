/*
 * Exercises the register screen in three ways: a full registration using the SMS code that
 * BackendServer records, the client-side checks and their order, and the toast shown when the
 * phone check is answered with an HTML page. register is static and package-visible, so other
 * tests in this package can create accounts through the real screen.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.type;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;

import arpa.ntocctms.wiseluckhingdriver.Register.RegisterActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    /** Registers through the register screen with the SMS code the stand-in sent; typeImg is img1 (driver) or img2 (fleet). */
    static void register(String phone, String name, String password, int typeImg) {
        // Each call builds a fresh register screen, so nothing carries over between registrations.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.old_tel, phone);
        click(register, R.id.old_yanzheng);
        waitForToast("验证码已发送");
        // The code is read from BackendServer only after the send toast shows, because the send
        // request is answered on another thread.
        type(register, R.id.et_yanzheng, BackendServer.lastSmsCode(phone));
        type(register, R.id.nick, name);
        type(register, R.id.new_password, password);
        type(register, R.id.sure_password, password);
        // The typeImg click selects the account type before the agreement box is ticked and the
        // form is sent.
        click(register, typeImg);
        ((CheckBox) register.findViewById(R.id.check_xieyi)).setChecked(true);
        click(register, R.id.btn_regi);
        // Success finishes the screen, and its toast is then read straight away.
        waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerAFleetWithAnSmsCodeThenLogIn() {
        register("13800000201", "车队甲", "fleet1", R.id.img2);
        TestSupport.login("13800000201", "fleet1");
        // Logging in stores the account type under "type"; a fleet registration gives "1".
        assertEquals("1", MyPreferenceManager.getString("type", ""));
    }

    @Test
    public void aPhoneCheckAnsweredWithAnErrorPageSaysItCouldNotBeRead() throws Exception {
        String path = BackendServer.BASIC + "/party/validPhone";
        // The current handler is kept so the finally block can put it back; BackendServer serves
        // the whole JVM, so a lasting HTML route would affect later tests.
        BackendServer.Handler check = BackendServer.handler("GET", path);
        BackendServer.route("GET", path, r -> BackendServer.Reply.html("<html><body>502 Bad Gateway</body></html>"));
        try {
            RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
            type(register, R.id.old_tel, "13800000203");
            click(register, R.id.old_yanzheng);
            // The HTML body cannot be parsed as the expected reply, so the screen shows its
            // parse-failure toast.
            waitForToast("解析失败");
        } finally {
            BackendServer.route("GET", path, check);
        }
    }

    @Test
    public void checksComeBeforeAnyRequest() {
        BackendServer.addAccount("13800000202", "abc123", "0", "已注册");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.old_tel, "13800000202");
        // Each assertion follows its click with no wait, so these checks answer without any reply:
        // the agreement box comes first, then blank fields, then matching passwords.
        click(register, R.id.btn_regi);
        assertEquals("请阅读并同意《智运兴大司机APP用户使用协议》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.check_xieyi)).setChecked(true);
        click(register, R.id.btn_regi);
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_yanzheng, "123456");
        type(register, R.id.nick, "甲");
        type(register, R.id.new_password, "a1");
        type(register, R.id.sure_password, "a2");
        // With every field filled, only the differing passwords are left to refuse.
        click(register, R.id.img1);
        click(register, R.id.btn_regi);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // Only the code request reaches BackendServer, which knows this number from addAccount
        // above and answers that it is taken.
        click(register, R.id.old_yanzheng);
        waitForToast("该手机号已注册");
    }
}
