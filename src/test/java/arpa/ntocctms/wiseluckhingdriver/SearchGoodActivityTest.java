package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.viewWithText;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import arpa.ntocctms.wiseluckhingdriver.User.SearchGoodActivity;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchGoodActivityTest {

    @Test
    public void browseGoodsTypesAndPickSubTypes() {
        // The back end is started in the test itself, since this class has no `@Before`.
        TestSupport.startBackend();
        BackendServer.addAccount("13800101011", "pw1011", "0", "孙师傅");
        TestSupport.login("13800101011", "pw1011");
        // started as the goods search's "huowu" row starts it, for the ticked types
        SearchGoodActivity goods = Robolectric.buildActivity(SearchGoodActivity.class).setup().get();
        RecyclerView bigTypes = goods.findViewById(R.id.wareList);
        waitFor(() -> viewWithText(bigTypes, "煤炭") != null && viewWithText(bigTypes, "钢材") != null);

        GridView subTypes = goods.findViewById(R.id.goodsList);
        viewWithText(bigTypes, "钢材").performClick();
        waitFor(() -> viewWithText(subTypes, "螺纹钢") != null);
        viewWithText(bigTypes, "煤炭").performClick();
        waitFor(() -> viewWithText(subTypes, "焦煤") != null);
        // Three sub-types after switching to 煤炭 show that the grid was replaced, not appended to
        // the 钢材 entries.
        assertEquals(3, subTypes.getCount());
        // The selected big type is red and the others white; `background` needs a plain
        // `ColorDrawable` to read them.
        assertEquals(ContextCompat.getColor(goods, R.color.white), background(viewWithText(bigTypes, "钢材")));
        assertEquals(ContextCompat.getColor(goods, R.color.colorred), background(viewWithText(bigTypes, "煤炭")));

        View cell = (View) viewWithText(subTypes, "动力煤").getParent();
        // `performItemClick` marks the cell activated without finishing. The tap on 焦煤 below
        // completes the choice.
        subTypes.performItemClick(cell, 0, 0);
        TestSupport.idle();
        assertTrue(cell.isActivated());
        viewWithText(subTypes, "焦煤").performClick();
        assertTrue(goods.isFinishing());
        // Codes and names are joined with commas in the order the items were picked.
        assertEquals("GT0101,GT0102", shadowOf(goods).getResultIntent().getStringExtra("code"));
        assertEquals("动力煤,焦煤", shadowOf(goods).getResultIntent().getStringExtra("name"));
    }

    /**
     * The cast fails if the row's background is anything but a `ColorDrawable`.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
