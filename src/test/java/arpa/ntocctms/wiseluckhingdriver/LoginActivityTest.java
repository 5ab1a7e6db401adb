/*
 * Tests log in through LoginActivity against the local backend and check what MyPreferenceManager
 * holds. After a successful login it holds token, type, code and branchCode; bad input or a wrong
 * password stores no token. When the backend rejects a token the session is cleared and login
 * opens again. The agreement links on the login and register screens must open WayWebActivity at
 * their own agreement page, with the agreement title.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.type;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import arpa.ntocctms.wiseluckhingdriver.ForgetPassword.ModPassActivity;
import arpa.ntocctms.wiseluckhingdriver.Register.RegisterActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayWebActivity;
import arpa.ntocctms.wiseluckhingdriver.login.LoginActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Base URL for the expected agreement page addresses.
     */
    private String url;

    @Before
    public void setUp() {
        url = TestSupport.startBackend();
    }

    @Test
    public void logInStoresTheSessionAndCloses() {
        // Account type "1" is stored unchanged under "type".
        BackendServer.Account account = BackendServer.addAccount("13800000101", "abc123", "1", "李四");
        LoginActivity login = TestSupport.login("13800000101", "abc123");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        String token = MyPreferenceManager.getString("token", "");
        // The stored token must map back to the same account in the backend's store.
        assertEquals(account, BackendServer.store().accountForToken(token));
        assertEquals("1", MyPreferenceManager.getString("type", ""));
        assertEquals(account.code, MyPreferenceManager.getString("code", ""));
        assertFalse(MyPreferenceManager.getString("branchCode", "").isEmpty());
        assertTrue(login.isFinishing());
    }

    @Test
    public void invalidInputAndWrongPasswordShowTheirMessages() {
        BackendServer.addAccount("13800000102", "abc123", "0", "王五");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A seven-digit username fails the account check before the password is looked at; a valid
        // username with an empty password then fails the password check, and only the wrong
        // password reaches the server.
        type(login, R.id.et_username, "1380000");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.login_check_account), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_username, "13800000102");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.login_check_pass), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "wrong");
        click(login, R.id.btn_login);
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
        // A failed login must leave no token behind.
        assertEquals("", MyPreferenceManager.getString("token", ""));
    }

    @Test
    public void aRejectedTokenClearsTheSessionAndOpensLogin() {
        BackendServer.Account account = BackendServer.addAccount("13800000103", "abc123", "0", "赵六");
        TestSupport.login("13800000103", "abc123");
        // The backend invalidates the account's tokens while the app still holds one, so the next
        // authenticated call, here a password change, is rejected.
        BackendServer.store().dropTokens(account);
        ModPassActivity mod = Robolectric.buildActivity(ModPassActivity.class).setup().get();
        type(mod, R.id.old_pass, "abc123");
        type(mod, R.id.new_pass, "abc456");
        type(mod, R.id.again_pass, "abc456");
        click(mod, R.id.btn_mod);
        // Waits until the token is cleared, then expects LoginActivity to be started through the
        // application and the stored code to be cleared too.
        waitFor(() -> MyPreferenceManager.getString("token", "").isEmpty());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", MyPreferenceManager.getString("code", ""));
    }

    @Test
    public void agreementsOpenFromLoginAndRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.xieyi);
        assertAgreementShown(shadowOf(login).getNextStartedActivity(), url + "/agreement/privacyAgreement.html");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.xieyi);
        assertAgreementShown(shadowOf(register).getNextStartedActivity(), url + "/agreement/userUseDriverAgreement.html");
    }

    /**
     * Checks that the intent targets WayWebActivity, builds it, and compares the WebView's loaded
     * address and the title text.
     */
    private void assertAgreementShown(Intent intent, String page) {
        assertEquals(WayWebActivity.class.getName(), intent.getComponent().getClassName());
        WayWebActivity web = Robolectric.buildActivity(WayWebActivity.class, intent).setup().get();
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.activity_txt)).getLastLoadedUrl());
        assertEquals("协议详情", ((TextView) web.findViewById(R.id.title_text)).getText().toString());
    }
}
