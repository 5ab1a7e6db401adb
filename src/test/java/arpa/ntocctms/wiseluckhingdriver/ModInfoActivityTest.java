/*
 * Robolectric tests for the profile screen ModInfoActivity and the screens it leads to,
 * ModPhoneActivity for a new phone number and TheCancellationActivity for closing the account.
 * Each test adds an account through BackendServer, logs in and opens the profile with openProfile.
 * It then drives the views and checks toasts, the backend store and the token and phone
 * preferences. Robolectric records started intents but does not run the next screen, so each
 * following screen is built from the recorded intent and results are handed back with
 * receiveResult.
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

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.User.ModInfoActivity;
import arpa.ntocctms.wiseluckhingdriver.User.ModPhoneActivity;
import arpa.ntocctms.wiseluckhingdriver.activity.TheCancellationActivity;
import arpa.ntocctms.wiseluckhingdriver.login.LoginActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import backend.BackendServer;
import backend.ProfileApi;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModInfoActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    /**
     * Builds the profile screen and waits until its tel field shows the given phone, so the
     * profile load has finished before any tap.
     */
    private static ModInfoActivity openProfile(String phone) {
        ModInfoActivity info = Robolectric.buildActivity(ModInfoActivity.class).setup().get();
        waitFor(() -> phone.equals(((TextView) info.findViewById(R.id.tel)).getText().toString()));
        return info;
    }

    @Test
    public void changeTheAvatarThenLogOut() throws Exception {
        BackendServer.addAccount("13800070001", "pw7001", "0", "钱一");
        TestSupport.login("13800070001", "pw7001");
        ModInfoActivity info = openProfile("13800070001");
        // Width of the placeholder avatar, used later to tell when the uploaded head image has
        // replaced it.
        int placeholder = info.getResources().getDrawable(R.mipmap.default_person_icon).getIntrinsicWidth();
        click(info, R.id.img_head);
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Item 1 of the choice dialog starts an activity for a result. Its recorded intent is kept
        // so the test can answer it.
        shadowOf(choices).performItemClick(1);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        // An 8x8 PNG is written to the files directory and returned as the single picked item,
        // using RESULT_CODE_ITEMS and EXTRA_RESULT_ITEMS as the picker's result format.
        ImageItem item = new ImageItem();
        item.path = new File(info.getFilesDir(), "head.png").getAbsolutePath();
        try (FileOutputStream out = new FileOutputStream(item.path)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(info).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        waitForToast("修改成功");
        // The account's headImg must now name an upload that the store holds.
        assertNotNull(BackendServer.store().uploadByUrl(BackendServer.store().account("13800070001").headImg));

        // A fresh profile screen loads the new avatar. The wait ends once the drawable's width
        // differs from the placeholder's.
        ModInfoActivity again = openProfile("13800070001");
        ImageView head = (ImageView) again.findViewById(R.id.img_head);
        waitFor(() -> head.getDrawable().getIntrinsicWidth() != placeholder);

        // btn followed by dialog_ok logs out: the screen finishes and both the token and phone
        // preferences become empty.
        click(again, R.id.btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertTrue(again.isFinishing());
        assertEquals("", MyPreferenceManager.getString("token", ""));
        assertEquals("", MyPreferenceManager.getString("phone", ""));
    }

    @Test
    public void changeThePhoneWithAnSmsCode() {
        BackendServer.addAccount("13800070011", "pw7011", "0", "孙二");
        // A second account already owns 13800070013, so the code request for that number is
        // refused as already registered.
        BackendServer.addAccount("13800070013", "pw7013", "0", "李三");
        TestSupport.login("13800070011", "pw7011");
        ModInfoActivity info = openProfile("13800070011");
        click(info, R.id.ll_tel);
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals("13800070011", intent.getStringExtra("phone"));
        ModPhoneActivity mod = Robolectric.buildActivity(ModPhoneActivity.class, intent).setup().get();
        assertEquals("13800070011", ((TextView) mod.findViewById(R.id.tv_phone)).getText().toString());

        type(mod, R.id.new_tel, "13800070013");
        click(mod, R.id.tv_yanzheng);
        waitForToast("该手机号已注册");
        type(mod, R.id.new_tel, "13800070012");
        click(mod, R.id.btn);
        // Submitting with no code is caught on the screen, so the toast is there at once without
        // waiting.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(mod, R.id.tv_yanzheng);
        waitForToast("验证码已发送");
        // The code typed in is the last SMS code BackendServer issued for the new number.
        type(mod, R.id.et_yanzheng, BackendServer.lastSmsCode("13800070012"));
        click(mod, R.id.btn);
        waitFor(mod::isFinishing);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new number and the old password shows the number moved to the same
        // account.
        TestSupport.login("13800070012", "pw7011");
    }

    @Test
    public void cancelTheAccountSoItCanNoLongerLogIn() {
        BackendServer.addAccount("13800070021", "pw7021", "0", "周四");
        TestSupport.login("13800070021", "pw7021");
        ModInfoActivity info = openProfile("13800070021");
        click(info, R.id.title_right);
        // title_right starts TheCancellationActivity for a result. Its intent is used both to
        // build that screen and to deliver the result back.
        Intent intent = shadowOf(info).getNextStartedActivityForResult().intent;
        TheCancellationActivity bye = Robolectric.buildActivity(TheCancellationActivity.class, intent).setup().get();
        click(bye, R.id.btn);
        // Without the agreement box ticked, the button only shows this toast.
        assertEquals("请阅读并同意注销须知", ShadowToast.getTextOfLatestToast());
        ((CheckBox) bye.findViewById(R.id.check_xieyi)).setChecked(true);
        click(bye, R.id.btn);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok) != null);
        TestSupport.confirm();
        waitFor(bye::isFinishing);
        // 6666 is the result code the cancellation screen finishes with. Passing it back makes the
        // profile screen finish and clear the token.
        assertEquals(6666, shadowOf(bye).getResultCode());
        shadowOf(info).receiveResult(intent, 6666, null);
        assertTrue(info.isFinishing());
        assertEquals("", MyPreferenceManager.getString("token", ""));

        // A login to the cancelled account is refused with an account-cancelled toast, and the
        // login screen stays open.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, "13800070021");
        type(login, R.id.et_password, "pw7021");
        click(login, R.id.btn_login);
        waitForToast("账号已注销");
        assertFalse(login.isFinishing());
    }

    @Test
    public void aBalanceLeftKeepsTheAccount() {
        BackendServer.addAccount("13800070031", "pw7031", "0", "吴五");
        // A paid record of 88.00 leaves a nonzero balance. Cancellation is then refused, and the
        // store's cancelled flag stays false.
        ProfileApi.addPaidRecord("13800070031", "运费", "0", "88.00");
        TestSupport.login("13800070031", "pw7031");
        TheCancellationActivity bye = Robolectric.buildActivity(TheCancellationActivity.class).setup().get();
        ((CheckBox) bye.findViewById(R.id.check_xieyi)).setChecked(true);
        click(bye, R.id.btn);
        waitForToast("账户余额不为零，请先处理余额后再注销");
        assertFalse(bye.isFinishing());
        assertFalse(BackendServer.store().account("13800070031").cancelled);
    }
}
