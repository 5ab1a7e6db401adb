/*
 * Drives one complaint from filing to a satisfied answer against the in-process backend.
 * TousuActivity, opened with the waybill's code as the bar extra, refuses an empty submission,
 * then files text plus one photo and finishes with result 8877. The test then handles the
 * complaint through ComplaintApi. It checks that the record list shows the same single row whether
 * opened for the waybill or with no extra, then follows that row into WayPingDetailActivity to
 * answer satisfied.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.text;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import arpa.ntocctms.wiseluckhingdriver.Waybill.TousuActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayAssesActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayPingDetailActivity;

import backend.BackendServer;
import backend.ComplaintApi;
import backend.WaybillApi;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TousuActivityTest {

    /** The complaint records, from the waybill row (extra bar) or from the Me tab (no extra): one row. */
    private static WayAssesActivity records(Intent start, WaybillApi.Waybill w, ComplaintApi.Complaint filed) {
        // setup() takes the activity through create, start and resume, so its list request is
        // already under way when waitFor starts polling for the single row.
        WayAssesActivity records = Robolectric.buildActivity(WayAssesActivity.class, start).setup().get();
        waitFor(() -> TestSupport.rows(records) == 1);
        // The row text joins waybill code, status, shipper, complaint content and the complaint's
        // gmtCreated, so both callers must pass the same filed complaint for this to match.
        assertEquals("运单号：" + w.code() + " 已处理 货主：临沂华丰煤业有限公司 到场后货主迟迟不安排装货 " + filed.gmtCreated,
                TestSupport.listRows(records, R.id.lRrcyclerView).get(0));
        return records;
    }

    @Test
    public void fileAComplaintSeeItInTheRecordsAndAnswerSatisfied() throws Exception {
        TestSupport.startBackend();
        BackendServer.Account driver = BackendServer.addAccount("13800040021", "pw4021", "0", "李师傅");
        WaybillApi.Waybill w = WaybillApi.addWaybill(driver);
        TestSupport.login("13800040021", "pw4021");

        TousuActivity tousu = Robolectric.buildActivity(TousuActivity.class, new Intent().putExtra("bar", w.code())).setup().get();
        // Submitting with no content only raises the fill-in toast; the screen stays open for the
        // real attempt below.
        click(tousu, R.id.tv_submit);
        assertEquals("请填写投诉内容", ShadowToast.getTextOfLatestToast());
        TestSupport.type(tousu, R.id.et_abnormal, "到场后货主迟迟不安排装货");
        TestSupport.pickPhoto(tousu, R.id.recyclerView);
        click(tousu, R.id.tv_submit);
        waitFor(tousu::isFinishing);
        // 8877 is the result this screen sets after a successful submit; the waybill list reloads
        // on that exact value.
        assertEquals(8877, shadowOf(tousu).getResultCode());
        List<ComplaintApi.Complaint> filed = ComplaintApi.complaints(w.code());
        // The picked photo travels with the complaint: the backend record holds exactly one image.
        assertEquals(1, filed.get(0).abnormalImageList.size());
        // Handling it on the backend gives the record the processed status and the reply text that
        // the detail screen shows further down.
        ComplaintApi.handle(filed.get(0), "已联系货主，当天安排装货");

        // This first call only checks the list filtered by the waybill; the second screen is kept
        // because its row is clicked.
        records(new Intent().putExtra("bar", w.code()), w, filed.get(0));
        WayAssesActivity records = records(new Intent(), w, filed.get(0));
        TestSupport.row(records, 0).performClick();
        Intent open = shadowOf(records).getNextStartedActivity();
        // The row passes the complaint's own code under bar, not the waybill code.
        assertEquals(filed.get(0).code, open.getStringExtra("bar"));

        WayPingDetailActivity detail = Robolectric.buildActivity(WayPingDetailActivity.class, open).setup().get();
        // Waiting on the reply text makes sure the detail request has finished before status and
        // the satisfy row are read.
        waitFor(() -> text(detail, R.id.tv_end).equals("已联系货主，当天安排装货"));
        assertEquals("已处理", text(detail, R.id.tv_status));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lay_go_manyi).getVisibility());
        click(detail, R.id.txt_go_manyi);
        waitForToast("提交成功");
        // A satisfy value of 1 on the backend record shows the satisfied answer was sent.
        assertEquals(1, filed.get(0).satisfy);
        waitFor(() -> text(detail, R.id.tv_manyi).equals("满意"));
        // After the answer is reloaded, the row offering it is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.lay_go_manyi).getVisibility());
    }
}
