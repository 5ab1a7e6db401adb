/*
 * Robolectric tests of the driver's own evaluations list. One checks that only the logged-in
 * driver's evaluation is listed, with its score and order number, and that a row opens the detail
 * screen, whose photo opens the image viewer. The other checks that a failed page load shows an
 * error and that the next load-more still brings that page's row.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.viewWithText;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import arpa.ntocctms.wiseluckhingdriver.User.EvaluateActivity;
import arpa.ntocctms.wiseluckhingdriver.User.EvluateDetailActivity;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.activity.ImgDetailActivity;

import backend.BackendServer;
import backend.EvaluationApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {

    @Test
    public void seeMyEvaluationsAndOpenOne() {
        TestSupport.startBackend();
        BackendServer.addAccount("13800101031", "pw1031", "0", "周师傅");
        BackendServer.addAccount("13800101032", "pw1032", "0", "吴师傅");
        // The upload's URL is what the detail screen is expected to hand to the image viewer.
        String photo = BackendServer.store().addUpload("png", "goods.png", "image/png", new byte[] {1, 2, 3}).url;
        EvaluationApi.addEvaluation("13800101031", "DD10031", "张货主", "准时送达，货物完好", 5, 4, 5, 4, photo);
        // Another driver's evaluation, which must not appear in this driver's list.
        EvaluationApi.addEvaluation("13800101032", "DD10032", "王货主", "别人的评价", 3, 3, 3, 3);
        TestSupport.login("13800101031", "pw1031");

        EvaluateActivity mine = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        View rows = mine.findViewById(R.id.lRrcyclerView);
        waitFor(() -> viewWithText(rows, "订单号:DD10031") != null);
        // 4.5 is the mean of the four scores 5, 4, 5 and 4 given above.
        assertNotNull(viewWithText(rows, "4.5"));
        // The adapter counts one item besides the data rows, at position 0, so one evaluation
        // gives a count of 2 and sits at position 1.
        assertEquals(1, ((RecyclerView) rows).getAdapter().getItemCount() - 1);

        ((RecyclerView) rows).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(EvluateDetailActivity.class.getName(), open.getComponent().getClassName());
        EvluateDetailActivity detail = Robolectric.buildActivity(EvluateDetailActivity.class, open).setup().get();
        waitFor(() -> viewWithText(detail.findViewById(R.id.tv_cont), "准时送达，货物完好") != null);
        assertEquals(5f, ((RatingBar) detail.findViewById(R.id.ratingBar_anquan)).getRating(), 0f);
        assertEquals(4f, ((RatingBar) detail.findViewById(R.id.ratingBar_manyi)).getRating(), 0f);
        // lay_driver is hidden on this detail screen.
        assertEquals(View.GONE, detail.findViewById(R.id.lay_driver).getVisibility());

        RecyclerView photos = detail.findViewById(R.id.rvOffice);
        // Runs pending work so that the photo grid has child views before the first one is
        // clicked.
        TestSupport.idle();
        photos.getChildAt(0).performClick();
        Intent big = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImgDetailActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(photo, big.getStringArrayListExtra("PicList").get(0));
    }

    @Test
    public void aPageThatFailsToLoadSaysSoAndLoadsOnTheNextTry() {
        TestSupport.startBackend();
        BackendServer.addAccount("13800101033", "pw1033", "0", "郑师傅");
        // Eleven evaluations fill one page of 10 plus one row on the second page.
        for (int i = 0; i < 11; i++) {
            EvaluationApi.addEvaluation("13800101033", "DD2003" + i, "张货主", "好", 5, 5, 5, 5);
        }
        TestSupport.login("13800101033", "pw1033");
        EvaluateActivity mine = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        waitFor(() -> TestSupport.rows(mine) == 10);
        TestSupport.whileFailing("GET", HttpPath.mine_pingjia, () -> {
            TestSupport.loadMore(mine);
            TestSupport.waitForToast("服务器繁忙");
        });
        // Loading more after the failure brings the eleventh row, so the failed page was not
        // counted as loaded.
        TestSupport.loadMore(mine);
        waitFor(() -> TestSupport.rows(mine) == 11);
    }
}
