/*
 * Follows a driver's repair requests through the app. The test seeds two requests, approves one,
 * opens the repair list and reads the approved request's review log. It then reports completion
 * with a fee, a detail and one picked picture. Finally it checks that the back end holds the
 * report, that result code 7654 makes the list refresh, and that the row loses its report button.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.viewWithText;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.type;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import arpa.ntocctms.wiseluckhingdriver.User.BusRepairActivity;
import arpa.ntocctms.wiseluckhingdriver.activity.RepairMaintenanceApplyActivity;

import backend.BackendServer;
import backend.RepairApi;
import backend.RepairApi.RepairApply;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BusRepairActivityTest {

    @Test
    public void seeMyRepairsAndReportAFinishedOne() throws Exception {
        TestSupport.startBackend();
        BackendServer.addAccount("13800101021", "pw1021", "0", "李师傅");
        TestSupport.login("13800101021", "pw1021");
        // Two requests for the same plate; only the second is reviewed, with an approval note.
        RepairApi.addApplication("13800101021", "冀A10021", "2", "常规保养");
        RepairApply repair = RepairApi.addApplication("13800101021", "冀A10021", "1", "更换刹车片");
        RepairApi.review(repair.code, true, "同意维修");

        BusRepairActivity list = Robolectric.buildActivity(BusRepairActivity.class).setup().get();
        View rows = list.findViewById(R.id.lRrcyclerView);
        waitFor(() -> viewWithText(rows, "内容：常规保养") != null);
        assertNotNull(viewWithText(rows, "待审核"));
        ((View) viewWithText(rows, "内容：更换刹车片").getParent()).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "审核记录".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        CharSequence[] log = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        assertEquals(2, log.length);
        assertTrue(log[0].toString().endsWith("审核通过：同意维修"));

        viewWithText(rows, "上报").performClick();
        // Reporting opens the form for a result, and the intent carries the request code so the
        // form knows which request it reports.
        Intent report = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(repair.code, report.getStringExtra("code"));
        RepairMaintenanceApplyActivity apply = Robolectric.buildActivity(RepairMaintenanceApplyActivity.class, report).setup().get();
        // Submitting without a fee is stopped by a toast, checked right away without waiting.
        click(apply, R.id.tv_apply);
        assertEquals("请输入维修费用", ShadowToast.getTextOfLatestToast());

        type(apply, R.id.edt_price, "860");
        type(apply, R.id.edt_detail, "前轮刹车片两副");
        ((RecyclerView) apply.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(1);
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem());
        items.get(0).path = imageFile(apply).getAbsolutePath();
        // The picker's result is delivered directly, with one ImageItem pointing at the small PNG
        // written by imageFile.
        shadowOf(apply).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        click(apply, R.id.tv_apply);
        waitFor(apply::isFinishing);
        // The form finishes with result code 7654 on success, and the same code is handed to the
        // list below to make it refresh.
        assertEquals(7654, shadowOf(apply).getResultCode());
        assertEquals("已上报", repair.statusName);
        assertEquals("860", repair.reportCompleteFee);
        // The stored image URL must resolve to an upload the back end received.
        assertNotNull(BackendServer.store().uploadByUrl(repair.reportCompleteImgs));

        shadowOf(list).receiveResult(report, 7654, null);
        waitFor(() -> viewWithText(rows, "维修费用：860元") != null);
        // After reporting, the row shows the fee and no longer offers a report button.
        assertNull(viewWithText(rows, "上报"));
    }

    /**
     * Writes an 8 by 8 PNG into the activity's files directory to serve as the picked image.
     */
    private static File imageFile(android.app.Activity activity) throws Exception {
        File file = new File(activity.getFilesDir(), "repair.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
