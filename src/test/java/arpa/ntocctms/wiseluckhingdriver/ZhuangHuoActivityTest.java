/*
 * Robolectric tests of the loading and unloading confirmation screen. open builds
 * ZhuangHuoActivity with the extras the waybill list passes. submit types a quantity, attaches a
 * photo and waits for the screen to finish with result code 8877. The tests then check the waybill
 * held by the backend and the detail screen.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.type;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitForToast;
import static arpa.ntocctms.wiseluckhingdriver.YunDanActivityTest.openDetail;
import static arpa.ntocctms.wiseluckhingdriver.YunDanActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import arpa.ntocctms.wiseluckhingdriver.User.YunDanActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.ZhuangHuoActivity;

import backend.BackendServer;
import backend.WaybillApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZhuangHuoActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    /** Opens the screen with the extras the waybill list gives for its row ("0" loading, "1" unloading). */
    private static ZhuangHuoActivity open(WaybillApi.Waybill w, String biao) {
        Intent intent = new Intent()
                .putExtra("danwei", w.get("coalUnit"))
                .putExtra("danweiname", w.get("coalUnitName"))
                .putExtra("num", w.toRecord().get("loadWeight").getAsString())
                .putExtra("bar", w.code())
                .putExtra("biao", biao);
        return Robolectric.buildActivity(ZhuangHuoActivity.class, intent).setup().get();
    }

    /**
     * A successful submit needs a nonempty quantity and a photo; a refused submit leaves the
     * screen open, so the finishing wait here does not succeed.
     */
    private static void submit(ZhuangHuoActivity screen, String quantity) throws Exception {
        type(screen, R.id.et_quantity, quantity);
        TestSupport.pickPhoto(screen, R.id.recyclerView);
        click(screen, R.id.tv_submit);
        waitFor(screen::isFinishing);
        assertEquals(8877, shadowOf(screen).getResultCode());
    }

    @Test
    public void confirmLoadingThenUnloadingWithTicketPhotos() throws Exception {
        BackendServer.Account driver = BackendServer.addAccount("13800030011", "pw3011", "0", "许师傅");
        WaybillApi.Waybill w = WaybillApi.addWaybill(driver);
        TestSupport.login("13800030011", "pw3011");

        ZhuangHuoActivity loading = open(w, "0");
        assertEquals("32", text(loading, R.id.et_quantity));
        type(loading, R.id.et_quantity, "");
        // With the field empty and no photo attached yet, the quantity message is the one shown.
        click(loading, R.id.tv_submit);
        assertEquals("请输入装货数量", ShadowToast.getTextOfLatestToast());
        submit(loading, "31.5");
        // A confirmed loading moves the waybill to IN_TRANSIT and stores the typed quantity. It
        // also records the uploaded photo as the first fill image.
        assertEquals(WaybillApi.IN_TRANSIT, w.status());
        assertEquals("31.5", w.get("loadQuantity"));
        assertNotNull(BackendServer.store().uploadByUrl(w.fillImages.get(0)));

        ZhuangHuoActivity unloading = open(w, "1");
        // The unloading screen now prefills 31.5, the confirmed load quantity, not the original
        // 32.
        assertEquals("31.5", text(unloading, R.id.et_quantity));
        submit(unloading, "31.2");

        // After unloading, the detail shows status 待结算 and both quantities, and its unloading
        // photo list equals the backend's signImages.
        YunDanActivity detail = openDetail(w.code(), "待结算");
        assertEquals("31.5吨", text(detail, R.id.zhuang_num));
        assertEquals("31.2吨", text(detail, R.id.xieche_num));
        click(detail, R.id.ll_xieche);
        assertEquals(w.signImages, shadowOf(detail).getNextStartedActivity().getStringArrayListExtra("data"));
    }

    @Test
    public void unloadingNeedsAPhotoAndALoadedWaybill() throws Exception {
        BackendServer.Account driver = BackendServer.addAccount("13800030012", "pw3012", "0", "蒋师傅");
        WaybillApi.Waybill w = WaybillApi.addWaybill(driver);
        TestSupport.login("13800030012", "pw3012");

        ZhuangHuoActivity unloading = open(w, "1");
        click(unloading, R.id.tv_submit);
        // The photo rule is checked on the screen, before any request is sent.
        assertEquals("请上传小票照片", ShadowToast.getTextOfLatestToast());
        TestSupport.pickPhoto(unloading, R.id.recyclerView);
        click(unloading, R.id.tv_submit);
        // The backend refuses to unload a waybill that is still waiting, so the screen stays open
        // and the status stays WAITING.
        waitForToast("运单尚未装货，不能卸货");
        assertFalse(unloading.isFinishing());
        assertEquals(WaybillApi.WAITING, w.status());
    }
}
