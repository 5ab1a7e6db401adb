/*
 * Robolectric test of reporting a transport exception on a waybill. An empty description is
 * refused; a description and one photo are then submitted. The backend must hold one report whose
 * image URL resolves to a stored upload.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.type;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import arpa.ntocctms.wiseluckhingdriver.Waybill.ExceptionReportingActivity;

import backend.BackendServer;
import backend.WaybillApi;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExceptionReportingActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @Test
    public void reportATransportExceptionWithAPhoto() throws Exception {
        BackendServer.Account driver = BackendServer.addAccount("13800030021", "pw3021", "0", "韩师傅");
        // Status 2 with loading confirmed is the waybill state set up for an exception report.
        WaybillApi.Waybill w = WaybillApi.addWaybill(driver).set("status", "2").set("isLoadingConfirm", "1");
        TestSupport.login("13800030021", "pw3021");

        // The screen takes the waybill code from the "bar" extra.
        ExceptionReportingActivity report = Robolectric.buildActivity(ExceptionReportingActivity.class,
                new Intent().putExtra("bar", w.code())).setup().get();
        click(report, R.id.tv_submit);
        assertEquals("请输入异常描述", ShadowToast.getTextOfLatestToast());
        type(report, R.id.et_abnormal, "轮胎爆胎，正在更换");
        TestSupport.pickPhoto(report, R.id.recyclerView);
        click(report, R.id.tv_submit);
        waitFor(report::isFinishing);
        // 8877 is the result code the screen finishes with after a successful report.
        assertEquals(8877, shadowOf(report).getResultCode());

        List<JsonObject> reports = WaybillApi.transportAbnormals(w.code());
        assertEquals(1, reports.size());
        assertEquals("轮胎爆胎，正在更换", reports.get(0).get("abnormalRemark").getAsString());
        assertNotNull(BackendServer.store().uploadByUrl(reports.get(0).getAsJsonArray("abnormalImageList").get(0).getAsString()));
    }
}
