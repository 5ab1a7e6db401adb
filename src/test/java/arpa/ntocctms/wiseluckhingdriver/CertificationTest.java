/*
 * Robolectric tests drive the driver and fleet certification screens against the in-process test
 * backend. Each test fills the fields, turns the picker dialogs, runs every photo row through its
 * upload screen and submits. It then checks the stored record and reopens the screen to see the
 * values read back. The helpers follow one pattern: open waits for the status label to load, pick
 * retries its dialog until the options arrive, and uploadPhoto passes results between the form and
 * the photo screen by hand, because Robolectric records started activities instead of launching
 * them.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.type;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Authen.MineAuthenActivity;
import arpa.ntocctms.wiseluckhingdriver.Authen.TeamAuActivity;
import arpa.ntocctms.wiseluckhingdriver.User.DriverActivity;
import arpa.ntocctms.wiseluckhingdriver.User.TeamAutherActivity;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;

import backend.BackendServer;
import backend.CertificationApi;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    /**
     * Valid ID number used by both forms; the rejection tests use 130104198503120011, which
     * differs from it only in its last character.
     */
    private static final String ID = "13010419850312001X";

    @Before
    public void setUp() {
        // Runs before each test, so the backend is up before any account is added or any login is
        // made.
        TestSupport.startBackend();
    }

    @Test
    public void submitDriverCertificationWithPhotosAndReopenIt() throws Exception {
        BackendServer.addAccount("13800080001", "pw8001", "0", "王司机");
        TestSupport.login("13800080001", "pw8001");
        DriverActivity form = open(DriverActivity.class);
        // A fresh driver account shows the not-reviewed status before anything is submitted.
        assertEquals("未审核", text(form, R.id.tv_syatus));
        fillDriverForm(form, ID, "冀A12345");
        // With every field filled but no photos, submit is refused with the upload-photos toast,
        // so the driver form checks its fields before it checks photos.
        click(form, R.id.but);
        assertEquals("请上传相关图片", ShadowToast.getTextOfLatestToast());
        // All nine photo rows of the driver form are uploaded before the second submit.
        int[] rows = {R.id.ll_xingshi, R.id.ll_zheng, R.id.ll_fan, R.id.ll_shou, R.id.ll_yunshu, R.id.ll_ying,
                R.id.ll_driver, R.id.ll_car_image, R.id.ll_jingying_image};
        for (int row : rows) {
            uploadPhoto(form, row, MineAuthenActivity.class);
        }
        // Each row's label changes to an uploaded message once the photo screen's result is handed
        // back; the driver photo row is checked as a sample.
        assertEquals("司机照已上传", text(form, R.id.tv_driver));
        click(form, R.id.but);
        // Submission is asynchronous, and the form finishes itself once the backend accepts it, so
        // the success toast is only expected after that.
        waitFor(form::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());

        // The vehicle fields sit in a nested vehicleVO object; the picks from fillDriverForm
        // arrive as totalWeight 32, and region columns 1, 0, 1 arrive as county code 130104.
        JsonObject stored = CertificationApi.record("13800080001");
        JsonObject vehicle = stored.getAsJsonObject("vehicleVO");
        assertEquals(CertificationApi.UNDER_REVIEW, stored.get("authStatus").getAsInt());
        assertEquals("冀A12345", vehicle.get("licenseNumber").getAsString());
        assertEquals("32", vehicle.get("totalWeight").getAsString());
        assertEquals("130104", stored.get("countyCode").getAsString());
        // driverImg must be a URL that the backend resolves to one of its stored uploads.
        assertNotNull(BackendServer.store().uploadByUrl(stored.get("driverImg").getAsString()));

        // Reopening reads the stored record back: the status reads under review, and picker
        // indexes show as labels, e.g. ll_all_zhong index 2 becomes 32吨, ll_style index 0 becomes
        // 重型普通货车 and lay_zhunjia index 3 becomes B2.
        DriverActivity again = open(DriverActivity.class);
        assertEquals("审核中", text(again, R.id.tv_syatus));
        assertEquals("冀A12345", text(again, R.id.chepai_num));
        assertEquals("重型普通货车", text(again, R.id.tv_style));
        assertEquals("32吨", text(again, R.id.tv_all_zhong));
        assertEquals("B2", text(again, R.id.txt_zhunjia));
        assertEquals("河北省石家庄市桥西区", text(again, R.id.address));
        assertEquals("车辆行驶证照片已上传", text(again, R.id.tv_xingshi));
        // Submitting the prefilled form again, unchanged, must leave the vehicle code as it was
        // after the first submission.
        click(again, R.id.but);
        waitFor(again::isFinishing);
        assertEquals(vehicle.get("code"), CertificationApi.record("13800080001").getAsJsonObject("vehicleVO").get("code"));
    }

    @Test
    public void wrongIdNumberOrPlateIsNotSubmitted() throws Exception {
        BackendServer.addAccount("13800080002", "pw8002", "0", "赵司机");
        TestSupport.login("13800080002", "pw8002");
        DriverActivity form = open(DriverActivity.class);
        // No photos are uploaded yet, but the ID toast still appears, so in the driver form the ID
        // format check runs before the photo check.
        fillDriverForm(form, "130104198503120011", "冀A12345");
        click(form, R.id.but);
        assertEquals("身份证输入格式不正确", ShadowToast.getTextOfLatestToast());
        type(form, R.id.idcard_num, ID);
        // With a valid ID, the shortened plate 冀A123 is the next thing rejected.
        type(form, R.id.chepai_num, "冀A123");
        click(form, R.id.but);
        assertEquals("车牌格式输入不正确", ShadowToast.getTextOfLatestToast());
        // Neither refused submit changes the stored status, which is still NOT_REVIEWED.
        assertEquals(CertificationApi.NOT_REVIEWED, CertificationApi.record("13800080002").get("authStatus").getAsInt());
    }

    @Test
    public void submitFleetCertificationWithPhotosAndReopenIt() throws Exception {
        BackendServer.addAccount("13800080003", "pw8003", "1", "李队长");
        TestSupport.login("13800080003", "pw8003");
        TeamAutherActivity form = open(TeamAutherActivity.class);
        // The fleet form fills the phone field from the logged-in account.
        assertEquals("13800080003", text(form, R.id.tel));
        type(form, R.id.et_lianxi, "顺风车队");
        type(form, R.id.nick, "李队长");
        // This ID is invalid, but the fleet form checks photos first, so it is only rejected after
        // the four photos are uploaded.
        type(form, R.id.idcard_num, "130104198503120011");
        type(form, R.id.txt_gongzuodanwei, "顺风物流");
        // The space in this address is gone from the stored homeAddress, which is expected as
        // 中山路1号.
        type(form, R.id.et_address, "中山路 1号");
        type(form, R.id.zhizhao, "91130100MA07XY1234");
        type(form, R.id.faren, "李法人");
        type(form, R.id.yunshu, "冀交运管130100");
        // Region columns 1, 1, 0 show as 河北省唐山市路南区 when the form is reopened.
        pick(form, R.id.ll_xuanze, 1, 1, 0);
        click(form, R.id.but);
        assertEquals("请上传相关图片", ShadowToast.getTextOfLatestToast());
        for (int row : new int[] {R.id.ll_zheng, R.id.ll_shou, R.id.ll_yingye, R.id.ll_daolu}) {
            uploadPhoto(form, row, TeamAuActivity.class);
        }
        click(form, R.id.but);
        assertEquals("身份证输入格式不正确", ShadowToast.getTextOfLatestToast());
        type(form, R.id.idcard_num, ID);
        click(form, R.id.but);
        waitFor(form::isFinishing);

        JsonObject stored = CertificationApi.record("13800080003");
        assertEquals("顺风车队", stored.get("name").getAsString());
        assertEquals("中山路1号", stored.get("homeAddress").getAsString());
        // businessLicenseImg must resolve to a stored upload.
        assertNotNull(BackendServer.store().uploadByUrl(stored.get("businessLicenseImg").getAsString()));

        TeamAutherActivity again = open(TeamAutherActivity.class);
        assertEquals("审核中", text(again, R.id.tv_syatus));
        assertEquals("顺风车队", text(again, R.id.et_lianxi));
        assertEquals("河北省唐山市路南区", text(again, R.id.address));
        assertEquals("统一社会信用代码照片已上传", text(again, R.id.tv_ying));
    }

    @Test
    public void aFailedProfileRequestEndsTheSpinnerWithItsMessage() {
        BackendServer.addAccount("13800080004", "pw8004", "1", "周队长");
        TestSupport.login("13800080004", "pw8004");
        // While GET requests to the profile path fail, building the fleet form must end with the
        // busy-server toast and with no ProgressDialog still showing.
        TestSupport.whileFailing("GET", HttpPath.info, () -> {
            // setup runs create, start and resume, so the profile request is made inside the
            // failing window.
            Robolectric.buildActivity(TeamAutherActivity.class).setup();
            TestSupport.waitForToast("服务器繁忙");
            // ShadowDialog keeps every dialog shown, so each one is checked and not only the
            // latest.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
            }
        });
    }

    @Test
    public void aCityWithoutDistrictsIsTakenWholeInBothForms() {
        BackendServer.addAccount("13800080005", "pw8005", "1", "赵队长");
        TestSupport.login("13800080005", "pw8005");
        TeamAutherActivity team = open(TeamAutherActivity.class);
        // Columns 3, 3, 0 pick a city without districts, and the address shows only the province
        // and city.
        pick(team, R.id.ll_xuanze, 3, 3, 0);
        assertEquals("广东省东莞市", text(team, R.id.address));
        BackendServer.addAccount("13800080006", "pw8006", "0", "钱司机");
        // A second login switches to an account added with "0", as the driver tests use, before
        // the driver form opens.
        TestSupport.login("13800080006", "pw8006");
        DriverActivity driver = open(DriverActivity.class);
        pick(driver, R.id.ll_xuanze, 3, 3, 0);
        assertEquals("广东省东莞市", text(driver, R.id.address));
    }

    /**
     * Builds and fully starts the screen, then polls until the status label has text, which marks
     * the profile as loaded; reading fields earlier would see an empty form.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        T form = Robolectric.buildActivity(screen).setup().get();
        waitFor(() -> !text(form, R.id.tv_syatus).isEmpty());
        return form;
    }

    /** Everything the driver form requires for a 32 t vehicle without a trailer, photos aside. */
    private static void fillDriverForm(DriverActivity form, String id, String plate) {
        type(form, R.id.nick, "王司机");
        type(form, R.id.idcard_num, id);
        type(form, R.id.et_gongzuodanwei, "顺达物流");
        type(form, R.id.et_address, "建设路8号");
        type(form, R.id.congye, "CY130001");
        type(form, R.id.txt_daolu_jingji, "JY998877");
        type(form, R.id.chepai_num, plate);
        type(form, R.id.daolu, "YS776655");
        // Each pick gives one index per picker column: the region row takes three values and the
        // other rows take one.
        pick(form, R.id.ll_xuanze, 1, 0, 1);
        pick(form, R.id.ll_chepai_color, 1);
        pick(form, R.id.ll_style, 0);
        pick(form, R.id.ll_zaizhong, 1);
        pick(form, R.id.ll_all_zhong, 2);
        pick(form, R.id.ll_energy_ype, 1);
        pick(form, R.id.lay_car_length, 2);
        pick(form, R.id.lay_car_width, 2);
        pick(form, R.id.lay_car_height, 1);
        pick(form, R.id.lay_zhunjia, 3);
    }

    /** Opens the row's picker once its options have loaded, turns the columns and confirms. */
    private static void pick(Activity form, int row, int... values) {
        List<NumberPicker> columns = new ArrayList<>();
        // The dialog can open before its options arrive; if the first column has no choices yet,
        // the dialog is dismissed and the row is clicked again on the next poll.
        waitFor(() -> {
            click(form, row);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Cleared on each attempt so that pickers from a dismissed dialog are not kept.
            columns.clear();
            if (dialog != null && dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), NumberPicker.class, columns);
                if (columns.get(0).getMaxValue() > 0) {
                    return true;
                }
                dialog.dismiss();
            }
            return false;
        });
        // values[i] goes to the i-th picker in layout order; columns past values.length keep their
        // current value.
        for (int i = 0; i < values.length; i++) {
            columns.get(i).setValue(values[i]);
        }
        List<TextView> texts = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, texts);
        // The confirm button is found by its 确定 text, not by an id.
        for (TextView t : texts) {
            if ("确定".contentEquals(t.getText())) {
                t.performClick();
            }
        }
        // Lets the main-thread work queued by the confirm listener run before the caller reads the
        // result.
        TestSupport.idle();
    }

    /**
     * Depth-first walk that adds the view itself and then every matching descendant in child
     * order, so out lists the views in layout order.
     */
    private static <V extends View> void collect(View view, Class<V> type, List<V> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** Opens the photo screen from the row, picks an album image, uploads it and hands the result back. */
    private static void uploadPhoto(Activity form, int row, Class<? extends Activity> screen) throws Exception {
        click(form, row);
        // The row starts the photo screen for a result; its recorded intent is used to build that
        // screen here.
        Intent photoIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity photo = Robolectric.buildActivity(screen, photoIntent).setup().get();
        click(photo, R.id.sure);
        // Item 1 of the source-choice dialog starts the image picker, whose recorded intent is
        // answered below with one ImageItem pointing at a generated PNG.
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        shadowOf(choices).performItemClick(1);
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        ImageItem item = new ImageItem();
        item.path = imageFile(photo).getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(photo).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // The photo screen finishes after its upload, and its result code and intent are then
        // delivered to the form, as Android would on return.
        waitFor(photo::isFinishing);
        shadowOf(form).receiveResult(photoIntent, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
    }

    /**
     * Writes an 8 by 8 PNG into the screen's files directory; the name is fixed, so each call
     * overwrites the last file.
     */
    private static File imageFile(Activity activity) throws Exception {
        File file = new File(activity.getFilesDir(), "doc.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
