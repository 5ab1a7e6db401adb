/*
 * Robolectric tests of the forgotten-password screen in two uses: resetting the password with an
 * SMS code sent to the registered phone, and moving an account to a new phone number, which also
 * needs three ID photos and a code sent to the new number. Each success is proved by logging in
 * with the new password. The photo helpers handle the photo screen by hand: the form starts it for
 * a result, the test builds it from that intent, answers its image picker with a generated PNG,
 * waits for it to finish after uploading and passes its result back.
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

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Authen.ZhengmianActivity;
import arpa.ntocctms.wiseluckhingdriver.ForgetPassword.ForgetActivity;

import backend.BackendServer;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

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
public class ForgetActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @Test
    public void resetAForgottenPasswordWithAnSmsCode() {
        BackendServer.addAccount("13800000301", "old111", "0", "孙七");
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.old_tel, "13800000301");
        click(forget, R.id.old_yanzheng);
        waitForToast("验证码已发送");
        // The code comes from the backend's record of the last SMS it sent to that number.
        type(forget, R.id.et_yanzheng, BackendServer.lastSmsCode("13800000301"));
        type(forget, R.id.new_password, "new222");
        type(forget, R.id.sure_password, "new222");
        click(forget, R.id.btn_chongzhi);
        waitFor(forget::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password confirms the reset was stored.
        TestSupport.login("13800000301", "new222");
    }

    @Test
    public void moveToANewPhoneWithIdPhotos() throws Exception {
        BackendServer.addAccount("13800000302", "old111", "0", "周八");
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        ((CheckBox) forget.findViewById(R.id.check_xieyi)).setChecked(true);
        type(forget, R.id.old_tel, "13800000302");
        type(forget, R.id.new_tel, "13800000303");
        type(forget, R.id.new_password, "new333");
        type(forget, R.id.sure_password, "new333");
        click(forget, R.id.btn_chongzhi);
        // Without the ID photos and an SMS code, submit is refused with the fill-everything toast.
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());

        uploadIdPhoto(forget, R.id.ll_zheng, R.id.tv_zheng, R.string.idcard_zheng);
        uploadIdPhoto(forget, R.id.ll_fan, R.id.tv_fan, R.string.idcard_fan);
        uploadIdPhoto(forget, R.id.ll_shou, R.id.tv_shou, R.string.idcard_shou);
        // The code goes to the new phone number, not to the old one.
        click(forget, R.id.new_yanzheng);
        waitForToast("验证码已发送");
        type(forget, R.id.et_yanzheng, BackendServer.lastSmsCode("13800000303"));
        click(forget, R.id.btn_chongzhi);
        waitFor(forget::isFinishing);

        // The account is now found under the new number and holds both ID photo URLs.
        BackendServer.Account account = BackendServer.store().account("13800000303");
        assertNotNull(account.idImg);
        assertNotNull(BackendServer.store().uploadByUrl(account.idInhandImg));
        TestSupport.login("13800000303", "new333");
    }

    @Test
    public void aFailedIdPhotoUploadSaysWhyAndThePhotoCanBePickedAgain() throws Exception {
        // Swaps the upload route for one that always answers 500; finally puts the saved handler
        // back even if an assertion fails.
        String path = BackendServer.TPS + "/fileUpload";
        BackendServer.Handler upload = BackendServer.handler("POST", path);
        BackendServer.route("POST", path, r -> BackendServer.Reply.error(500, "服务器内部错误"));
        try {
            ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
            ((CheckBox) forget.findViewById(R.id.check_xieyi)).setChecked(true);
            click(forget, R.id.ll_zheng);
            ZhengmianActivity photo = pickIdPhoto(shadowOf(forget).getNextStartedActivityForResult().intent);
            waitForToast("服务器内部错误");
            // After a failed upload the photo screen stays open and sure stays clickable, so
            // another image can be picked.
            assertFalse(photo.isFinishing());
            assertTrue(photo.findViewById(R.id.sure).isClickable());
        } finally {
            BackendServer.route("POST", path, upload);
        }
    }

    /** Opens the photo screen from the row, picks an album image, uploads it and hands the result back. */
    private void uploadIdPhoto(ForgetActivity forget, int row, int label, int doneText) throws Exception {
        click(forget, row);
        Intent photoIntent = shadowOf(forget).getNextStartedActivityForResult().intent;
        ZhengmianActivity photo = pickIdPhoto(photoIntent);
        waitFor(photo::isFinishing);
        shadowOf(forget).receiveResult(photoIntent, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        // doneText is the string resource that the label shows once that photo is uploaded.
        assertEquals(forget.getString(doneText), ((TextView) forget.findViewById(label)).getText().toString());
    }

    /** Starts the photo screen, picks an album image there, which it then uploads. */
    private ZhengmianActivity pickIdPhoto(Intent photoIntent) throws Exception {
        ZhengmianActivity photo = Robolectric.buildActivity(ZhengmianActivity.class, photoIntent).setup().get();
        click(photo, R.id.sure);
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        shadowOf(choices).performItemClick(1);
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        // Item 1 of the source dialog must open the image picker's grid screen; its result is then
        // faked with one ImageItem.
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        ImageItem item = new ImageItem();
        item.path = imageFile(photo).getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(photo).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        return photo;
    }

    /**
     * Writes an 8 by 8 PNG named id.png; the name is fixed, so each call overwrites the last file.
     */
    private static File imageFile(Activity activity) throws Exception {
        File file = new File(activity.getFilesDir(), "id.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
