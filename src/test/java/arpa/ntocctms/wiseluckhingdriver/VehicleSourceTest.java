/*
 * Exercises the vehicle-source screens against the in-process backend, reading saved sources back
 * from VehicleSourceApi by account phone. AddVehicleActivity can hold more than one destination
 * and checks departure, then destination, before submitting. AddNewVehicleActivity takes one place
 * each for departure, destination and through point, and also requires the through point. Each
 * place is chosen in a three-column region dialog that pickRegion turns by index, after
 * waitForRegions has seen the screen's isLoaded field become true. The first test also walks the
 * list screen: publish, pass result 7654 back, see the row, then edit the same source.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.viewWithText;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.type;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.User.AddNewVehicleActivity;
import arpa.ntocctms.wiseluckhingdriver.User.AddVehicleActivity;
import arpa.ntocctms.wiseluckhingdriver.User.VehicleActivity;

import backend.BackendServer;
import backend.VehicleSourceApi;
import backend.VehicleSourceApi.VehicleSource;

import java.lang.reflect.Field;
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
public class VehicleSourceTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @Test
    public void publishEditAndListAVehicleSource() throws Exception {
        BackendServer.addAccount("13800101001", "pw1001", "0", "赵师傅");
        TestSupport.login("13800101001", "pw1001");
        VehicleActivity list = Robolectric.buildActivity(VehicleActivity.class).setup().get();
        // A new account has no sources, so the first list request ends on the empty-state image.
        waitFor(() -> list.findViewById(R.id.default_img).isShown());

        click(list, R.id.title_right);
        // The publish intent is kept so its result can be handed back to the list screen later.
        Intent publish = shadowOf(list).getNextStartedActivityForResult().intent;
        AddVehicleActivity add = Robolectric.buildActivity(AddVehicleActivity.class, publish).setup().get();
        assertEquals("新增车源", text(add, R.id.txt_title));
        // Must come before any place-row click on this screen.
        waitForRegions(add);
        click(add, R.id.tv_add);
        // Indices count from the top of each column: (1, 0, 1) gives 河北省石家庄市桥西区 with code 130104,
        // as asserted below.
        pickRegion(1, 0, 1);
        click(add, R.id.tv_adds);
        pickRegion(2, 1, 2);
        click(add, R.id.tv_adds_tujing);
        pickRegion(1, 2, 1);
        type(add, R.id.edt_count, "9.6米厢车");
        click(add, R.id.tv_apply);
        waitFor(add::isFinishing);
        // 7654 is the result this screen sets after saving; the list screen is handed the same
        // code below.
        assertEquals(7654, shadowOf(add).getResultCode());
        VehicleSource saved = VehicleSourceApi.sources("13800101001").get(0);
        assertEquals("河北省石家庄市桥西区", saved.departure);
        assertEquals("130104", saved.departureCode);
        // (2, 1, 2) gives the destination 山东省青岛市黄岛区, code 370211.
        assertEquals("370211", saved.destinationCode);
        // The through place is stored by name here; its code, 130606, is checked after the edit.
        assertEquals("河北省保定市莲池区", saved.through);

        // Robolectric does not carry results between separately built activities, so the 7654
        // result is delivered by hand to make the list reload.
        shadowOf(list).receiveResult(publish, 7654, null);
        waitFor(() -> viewWithText(list.findViewById(R.id.lRrcyclerView), "出发地：河北省石家庄市桥西区") != null);

        // findViewById returns the first match in the hierarchy, so this is the edit button of the
        // first and only row.
        click(list, R.id.tv_edit);
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        AddVehicleActivity change = Robolectric.buildActivity(AddVehicleActivity.class, edit).setup().get();
        assertEquals("修改车源", text(change, R.id.txt_title));
        waitForRegions(change);
        click(change, R.id.tv_adds);
        // On the edit screen a destination pick is added to the existing one: (0, 0, 2) gives
        // 北京市北京市海淀区, code 110108, joined after "/" in the names and "," in the codes.
        pickRegion(0, 0, 2);
        type(change, R.id.edt_count, "9.6米厢车，明天空车");
        click(change, R.id.tv_apply);
        waitFor(change::isFinishing);
        List<VehicleSource> sources = VehicleSourceApi.sources("13800101001");
        // The edit updates the existing source; a second record would mean it was saved as a new
        // one.
        assertEquals(1, sources.size());
        assertEquals("山东省青岛市黄岛区/北京市北京市海淀区", sources.get(0).destination);
        assertEquals("370211,110108", sources.get(0).destinationCode);
        // The through place picked at publish time survives the edit unchanged.
        assertEquals("130606", sources.get(0).throughCode);
        assertEquals("9.6米厢车，明天空车", sources.get(0).content);
    }

    @Test
    public void placesAreCheckedBeforeSubmitting() throws Exception {
        BackendServer.addAccount("13800101002", "pw1002", "0", "钱师傅");
        TestSupport.login("13800101002", "pw1002");
        AddVehicleActivity add = Robolectric.buildActivity(AddVehicleActivity.class).setup().get();
        waitForRegions(add);
        // Nothing has been picked yet, so the departure check fires first.
        click(add, R.id.tv_apply);
        assertEquals("请添加出发地", ShadowToast.getTextOfLatestToast());
        click(add, R.id.tv_add);
        pickRegion(3, 0, 2);
        click(add, R.id.tv_apply);
        // With only a departure set, the destination check fires next.
        assertEquals("请添加目的地", ShadowToast.getTextOfLatestToast());

        // the second version takes one place each and needs a through place
        AddNewVehicleActivity single = Robolectric.buildActivity(AddNewVehicleActivity.class).setup().get();
        waitForRegions(single);
        click(single, R.id.ll_chufa);
        pickRegion(4, 0, 0);
        click(single, R.id.ll_mudi);
        pickRegion(3, 1, 2);
        click(single, R.id.tv_apply);
        // On this screen departure and destination alone are not enough.
        assertEquals("请添加途径地", ShadowToast.getTextOfLatestToast());
        click(single, R.id.ll_tujing);
        pickRegion(1, 1, 0);
        // (1, 1, 0) fills the through label with the full province-city-district name; its code is
        // 130202.
        assertEquals("河北省唐山市路南区", text(single, R.id.tv_ck_tujing));
        click(single, R.id.tv_apply);
        waitFor(single::isFinishing);
        VehicleSource saved = VehicleSourceApi.sources("13800101002").get(0);
        assertEquals("四川省成都市锦江区", saved.departure);
        assertEquals("440305", saved.destinationCode);
        assertEquals("130202", saved.throughCode);
        // Saving here finishes the screen without starting another activity.
        assertNull(shadowOf(single).getNextStartedActivity());
    }

    @Test
    public void aCityWithoutDistrictsIsTakenWhole() throws Exception {
        BackendServer.addAccount("13800101003", "pw1003", "0", "孙师傅");
        TestSupport.login("13800101003", "pw1003");
        AddVehicleActivity add = Robolectric.buildActivity(AddVehicleActivity.class).setup().get();
        waitForRegions(add);
        // Every place row on both screens gets the same pick, (3, 3, 0).
        for (int row : new int[] {R.id.tv_add, R.id.tv_adds, R.id.tv_adds_tujing}) {
            click(add, row);
            pickRegion(3, 3, 0);
        }
        type(add, R.id.edt_count, "13米平板");
        click(add, R.id.tv_apply);
        waitFor(add::isFinishing);

        AddNewVehicleActivity single = Robolectric.buildActivity(AddNewVehicleActivity.class).setup().get();
        waitForRegions(single);
        for (int row : new int[] {R.id.ll_chufa, R.id.ll_mudi, R.id.ll_tujing}) {
            click(single, row);
            pickRegion(3, 3, 0);
        }
        // For this city the chosen name stops at the city, and all three codes below are the
        // city's 441900.
        assertEquals("广东省东莞市", text(single, R.id.tv_ck_tujing));
        click(single, R.id.tv_apply);
        waitFor(single::isFinishing);
        List<VehicleSource> sources = VehicleSourceApi.sources("13800101003");
        // Each screen saved one source under the same account, and the loop checks that both took
        // the city whole.
        assertEquals(2, sources.size());
        for (VehicleSource saved : sources) {
            assertEquals("广东省东莞市", saved.departure);
            assertEquals("441900", saved.departureCode);
            assertEquals("441900", saved.destinationCode);
            assertEquals("441900", saved.throughCode);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The region lists are parsed on a background thread; the pickers open once it reports success. */
    static void waitForRegions(Activity activity) throws Exception {
        // getDeclaredField looks only at the activity's own class, so the field must be declared
        // on the concrete screen; if it is missing, NoSuchFieldException fails the test.
        Field field = activity.getClass().getDeclaredField("isLoaded");
        // setAccessible lets the read succeed even when the field is not public.
        field.setAccessible(true);
        waitFor(() -> {
            try {
                return field.getBoolean(activity);
            } catch (IllegalAccessException e) {
                // Turns the checked exception into a test failure.
                throw new AssertionError(e);
            }
        });
    }

    /** Turns the three columns of the open region picker and confirms. */
    static void pickRegion(int province, int city, int district) {
        // Only the most recently shown dialog is driven, so this must run right after the click
        // that opens the picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        List<NumberPicker> columns = new ArrayList<>();
        // collect walks the dialog window depth first in layout order, and the first three pickers
        // found are treated as province, city and district.
        collect(root, columns);
        columns.get(0).setValue(province);
        columns.get(1).setValue(city);
        columns.get(2).setValue(district);
        // The dialog is confirmed through the button labelled 确定.
        viewWithText(root, "确定").performClick();
        // Letting queued work run here allows the caller to read the chosen place at once, as the
        // through-label checks do.
        TestSupport.idle();
    }

    private static void collect(View view, List<NumberPicker> out) {
        // A NumberPicker is itself a ViewGroup, so it is tested first and its own children are not
        // searched.
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
