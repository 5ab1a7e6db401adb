/*
 * Robolectric test that the fuel-card row ll_you on OilActivity starts OilDetailActivity, and that
 * the detail screen built from that intent shows the usage-instructions heading. No backend or
 * login is set up for it.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import arpa.ntocctms.wiseluckhingdriver.User.OilActivity;
import arpa.ntocctms.wiseluckhingdriver.User.OilDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OilActivityTest {

    @Test
    public void openTheFuelCardAndItsDetail() {
        OilActivity oil = Robolectric.buildActivity(OilActivity.class).setup().get();
        click(oil, R.id.ll_you);
        Intent next = shadowOf(oil).getNextStartedActivity();
        assertEquals(OilDetailActivity.class.getName(), next.getComponent().getClassName());
        // Building the detail from the recorded intent passes it whatever extras OilActivity put
        // there.
        OilDetailActivity detail = Robolectric.buildActivity(OilDetailActivity.class, next).setup().get();
        assertNotNull(viewWithText(detail.getWindow().getDecorView(), "油卡使用说明"));
    }
}
