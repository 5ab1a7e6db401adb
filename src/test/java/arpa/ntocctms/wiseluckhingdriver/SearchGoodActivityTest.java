package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.viewWithText;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import arpa.ntocctms.wiseluckhingdriver.User.SearchGoodActivity;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchGoodActivityTest {

    @Test
    public void browseGoodsTypesAndPickASubType() {
        TestSupport.startBackend();
        BackendServer.addAccount("13800101011", "pw1011", "0", "孙师傅");
        TestSupport.login("13800101011", "pw1011");
        // started as the goods search's "huowu" row would start it: no extras, no result read back
        SearchGoodActivity goods = Robolectric.buildActivity(SearchGoodActivity.class).setup().get();
        RecyclerView bigTypes = goods.findViewById(R.id.wareList);
        waitFor(() -> viewWithText(bigTypes, "煤炭") != null && viewWithText(bigTypes, "化工") != null);

        viewWithText(bigTypes, "煤炭").performClick();
        GridView subTypes = goods.findViewById(R.id.goodsList);
        waitFor(() -> viewWithText(subTypes, "焦煤") != null);
        assertEquals(3, subTypes.getCount());

        viewWithText(subTypes, "焦煤").performClick();
        assertEquals("请至少选择一种货物类型！", ShadowToast.getTextOfLatestToast());

        View cell = (View) viewWithText(subTypes, "焦煤").getParent();
        subTypes.performItemClick(cell, 1, 1);
        TestSupport.idle();
        assertTrue(cell.isActivated());
        viewWithText(subTypes, "焦煤").performClick();
        assertEquals("GT0102", ShadowToast.getTextOfLatestToast());
    }
}
