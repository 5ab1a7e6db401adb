/*
 * Tests the evaluation screens for a completed waybill. WayPingJiaActivity checks content, then
 * photo, then timeliness stars before submitting the driver's rating, which sets isDriverComment
 * to "1". Once OrderCommentApi adds the shipper's rating, PingJiaOrderActivity shows the driver's
 * rating and switches to the shipper's on the other tab, and WayLookPingActivity shows the
 * shipper's rating. The second test checks that a restarted WayLookPingActivity shows refreshed
 * content without repeating its photo.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.text;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;

import arpa.ntocctms.wiseluckhingdriver.Waybill.WayLookPingActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayPingJiaActivity;
import arpa.ntocctms.wiseluckhingdriver.activity.PingJiaOrderActivity;

import backend.BackendServer;
import backend.EvaluationApi;
import backend.OrderCommentApi;
import backend.WaybillApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WayPingJiaActivityTest {

    /**
     * Compared with zero tolerance below, so the star values must match exactly.
     */
    private static float stars(Activity activity, int id) {
        return ((RatingBar) activity.findViewById(id)).getRating();
    }

    @Test
    public void rateTheShipperThenSeeTheWaybillsEvaluations() throws Exception {
        TestSupport.startBackend();
        BackendServer.Account driver = BackendServer.addAccount("13800040011", "pw4011", "0", "孙师傅");
        // The waybill is moved to the completed status before the rating screen opens.
        WaybillApi.Waybill w = WaybillApi.addWaybill(driver).set("status", WaybillApi.COMPLETED);
        TestSupport.login("13800040011", "pw4011");

        WayPingJiaActivity rate = Robolectric.buildActivity(WayPingJiaActivity.class,
                new Intent().putExtra("bar", w.code())).setup().get();
        click(rate, R.id.tv_nick);
        // The expected toast starts with a space and must match exactly.
        assertEquals(" 请填写评价内容", ShadowToast.getTextOfLatestToast());
        TestSupport.type(rate, R.id.et_num, "货源信息真实，装货很及时");
        click(rate, R.id.tv_nick);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        TestSupport.pickPhoto(rate, R.id.recyclerView);
        // the timeliness stars are still empty: the screen asks for them before uploading anything
        click(rate, R.id.tv_nick);
        assertEquals("请打分", ShadowToast.getTextOfLatestToast());
        // The latest dialog is not showing, so nothing was started after the star check failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ((RatingBar) rate.findViewById(R.id.ratingBar_times)).setRating(4);
        click(rate, R.id.tv_nick);
        waitFor(rate::isFinishing);
        assertEquals(8877, shadowOf(rate).getResultCode());
        // The flag is stored as the string "1".
        assertEquals("1", w.get("isDriverComment"));

        OrderCommentApi.addShipperComment(w, "司机准时送达", 5, 5, 4, 4);
        PingJiaOrderActivity seen = Robolectric.buildActivity(PingJiaOrderActivity.class, new Intent()
                .putExtra("bar", w.code()).putExtra("driver", "1").putExtra("shipment", "1")).setup().get();
        waitFor(() -> text(seen, R.id.tv_cont).equals("货源信息真实，装货很及时"));
        // The driver's own rating is shown first, including the 4 stars set for timeliness.
        assertEquals(5f, stars(seen, R.id.ratingBar_hots), 0f);
        assertEquals(4f, stars(seen, R.id.ratingBar_times), 0f);
        RecyclerView photos = seen.findViewById(R.id.rvOffice);
        assertEquals(1, photos.getAdapter().getItemCount());
        // Switching to the shipper's side reuses the same views; the photo list empties because
        // that comment was added without photos.
        click(seen, R.id.txt_tousu_other);
        waitFor(() -> text(seen, R.id.tv_cont).equals("司机准时送达"));
        assertEquals(4f, stars(seen, R.id.ratingBar_xiaolv), 0f);
        assertEquals(0, photos.getAdapter().getItemCount());

        WayLookPingActivity look = Robolectric.buildActivity(WayLookPingActivity.class,
                new Intent().putExtra("bar", w.code())).setup().get();
        waitFor(() -> text(look, R.id.tv_cont).equals("司机准时送达"));
        // 4.5 is the mean of the four star values passed to addShipperComment: (5 + 5 + 4 + 4) /
        // 4.
        assertEquals(4.5f, stars(look, R.id.ratingBar_hots), 0f);
    }

    @Test
    public void comingBackToTheShippersRatingShowsItsPhotosOnce() {
        TestSupport.startBackend();
        BackendServer.Account driver = BackendServer.addAccount("13800040012", "pw4012", "0", "钱师傅");
        WaybillApi.Waybill w = WaybillApi.addWaybill(driver).set("status", WaybillApi.COMPLETED);
        // The upload gives the photo a stored URL, which the shipper's comment then refers to.
        String photo = BackendServer.store().addUpload("png", "a.png", "image/png", new byte[] {1}).url;
        EvaluationApi.Evaluation comment = OrderCommentApi.addShipperComment(w, "装卸顺利", 5, 5, 5, 5, photo);
        TestSupport.login("13800040012", "pw4012");

        ActivityController<WayLookPingActivity> look = Robolectric.buildActivity(WayLookPingActivity.class,
                new Intent().putExtra("bar", w.code())).setup();
        waitFor(() -> text(look.get(), R.id.tv_cont).equals("装卸顺利"));
        // Changing the backend record in place means only a fresh fetch on return can show the new
        // text.
        comment.commentContent = "装卸顺利，结算及时";
        // Pausing through resuming stands for leaving the screen and coming back.
        look.pause().stop().restart().start().resume();
        waitFor(() -> text(look.get(), R.id.tv_cont).equals("装卸顺利，结算及时"));
        // One photo after the reload shows the list is replaced rather than appended to.
        assertEquals(1, ((RecyclerView) look.get().findViewById(R.id.rvOffice)).getAdapter().getItemCount());
    }
}
