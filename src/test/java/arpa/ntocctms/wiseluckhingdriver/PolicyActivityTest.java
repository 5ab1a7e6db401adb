/*
 * Drives the contract, insurance-policy, freight-price and freight-estimate screens against
 * BackendServer, with data seeded and logins made through TestSupport. Each list is read back as
 * row texts through listRows. Opening a contract or policy row is followed until the next screen's
 * intent carries a downloaded PDF path under "pdf", and that file's bytes are then searched for
 * the expected number. The policy test also hands the search screen's result back to the list by
 * hand, since each screen here is built on its own.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.listRows;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.type;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.User.ContractActivity;
import arpa.ntocctms.wiseluckhingdriver.User.FreightActivity;
import arpa.ntocctms.wiseluckhingdriver.User.PolicyActivity;
import arpa.ntocctms.wiseluckhingdriver.User.PriceActivity;
import arpa.ntocctms.wiseluckhingdriver.activity.PolicyDetailActivity;
import arpa.ntocctms.wiseluckhingdriver.activity.SearchInsurancePolicyActivity;

import backend.BackendServer;
import backend.ProfileApi;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class PolicyActivityTest {

    @Before
    public void setUp() {
        // Runs before every test, so the screens' requests reach BackendServer at the address it
        // stores.
        TestSupport.startBackend();
    }

    /** Clicks row index of the list and waits for the download to open the PDF screen. */
    private static Intent openRow(Activity activity, int index) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.lRrcyclerView);
        // Adapter position 0 is the list's refresh header, so data row index sits at position
        // index + 1. The click starts a download whose reply comes on another thread.
        list.findViewHolderForAdapterPosition(index + 1).itemView.performClick();
        List<Intent> started = new ArrayList<>();
        // The lambda cannot assign a local, so it parks the popped intent in started. Because add
        // returns true, the wait ends on the first intent the activity starts.
        waitFor(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && started.add(next);
        });
        // Only a PolicyDetailActivity start counts; any other screen started first fails here.
        assertEquals(PolicyDetailActivity.class.getName(), started.get(0).getComponent().getClassName());
        return started.get(0);
    }

    @Test
    public void listMyContractsAndOpenOne() throws Exception {
        BackendServer.addAccount("13800070201", "pw7201", "0", "褚一");
        BackendServer.addAccount("13800070202", "pw7202", "0", "卫二");
        ProfileApi.addContract("13800070201", "YD2026120001", "大同煤业");
        // The contract added second for this account is expected at the top of the list, ahead of
        // the one added earlier.
        ProfileApi.Contract newest = ProfileApi.addContract("13800070201", "YD2026120002", "唐山钢铁");
        // This contract belongs to the second account and must not appear, which is why the wait
        // below needs exactly two rows.
        ProfileApi.addContract("13800070202", "YD2026120003", "日照港务");
        TestSupport.login("13800070201", "pw7201");
        ContractActivity contracts = Robolectric.buildActivity(ContractActivity.class).setup().get();
        waitFor(() -> listRows(contracts, R.id.lRrcyclerView).size() == 2);
        assertTrue(listRows(contracts, R.id.lRrcyclerView).get(0).startsWith(
                "合同编号：" + newest.contractNumber + " 运单号：YD2026120002 货主：唐山钢铁"));
        assertTrue(listRows(contracts, R.id.lRrcyclerView).get(1).contains("运单号：YD2026120001"));
        File pdf = new File(openRow(contracts, 0).getStringExtra("pdf"));
        // ISO-8859-1 maps each byte to one char, so the PDF's raw bytes can be searched as text
        // without a decoding error.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").contains(newest.contractNumber));
    }

    @Test
    public void listFilterAndOpenAPolicy() throws Exception {
        BackendServer.addAccount("13800070211", "pw7211", "0", "蒋三");
        // Of the three policies, only the second both has a 唐山 shipper and a time after the start
        // time picked below, so it alone survives the filter.
        ProfileApi.addPolicy("13800070211", "YD2026120011", "大同煤业 0352-1234567", "2026-12-01 09:00:00");
        ProfileApi.Policy later = ProfileApi.addPolicy("13800070211", "YD2026120012", "唐山钢铁 0315-7654321", "2026-12-05 10:00:00");
        ProfileApi.addPolicy("13800070211", "YD2026120013", "唐山钢铁 0315-7654321", "2026-11-20 10:00:00");
        TestSupport.login("13800070211", "pw7211");
        PolicyActivity policies = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        waitFor(() -> listRows(policies, R.id.lRrcyclerView).size() == 3);
        // The policy with the latest time heads the list.
        assertTrue(listRows(policies, R.id.lRrcyclerView).get(0).contains("运单号：YD2026120012"));

        click(policies, R.id.title_right);
        // The title's right button opens the search screen. Its intent is kept so the result can
        // be paired with it later.
        Intent searchIntent = shadowOf(policies).getNextStartedActivity();
        SearchInsurancePolicyActivity search = Robolectric.buildActivity(SearchInsurancePolicyActivity.class, searchIntent).setup().get();
        type(search, R.id.edt_shipmentInfo, "唐山");
        click(search, R.id.txt_start_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        // Gathers the dialog's number pickers depth first; the code takes them as year, month and
        // day in that order.
        collect(picker.getWindow().getDecorView(), columns);
        // The year column's rows count from 1900, so the year minus 1900 is its index. Month and
        // day columns are zero-based, so rows 11 and 2 read back as month 12 and day 3 in the
        // field.
        columns.get(0).setValue(2026 - 1900);
        columns.get(1).setValue(11);
        columns.get(2).setValue(2);
        picker.findViewById(R.id.txt_submit).performClick();
        assertTrue(((TextView) search.findViewById(R.id.txt_start_time)).getText().toString().startsWith("2026-12-03 "));
        // Saving ends the search screen with result code 4321.
        click(search, R.id.btn_save);
        assertEquals(4321, shadowOf(search).getResultCode());
        // The screens are built separately, so the list screen gets the search result only when it
        // is passed in by hand here; it then reloads with the filter.
        shadowOf(policies).receiveResult(searchIntent, 4321, shadowOf(search).getResultIntent());
        waitFor(() -> listRows(policies, R.id.lRrcyclerView).size() == 1);
        // The one remaining row is the later policy, which shows its application number first.
        assertTrue(listRows(policies, R.id.lRrcyclerView).get(0).startsWith("投保单号：" + later.applyPolicyNo));

        Intent detail = openRow(policies, 0);
        // Building the detail screen from the intent checks that it opens with its title set.
        PolicyDetailActivity pdf = Robolectric.buildActivity(PolicyDetailActivity.class, detail).setup().get();
        assertEquals("详情", ((TextView) pdf.findViewById(R.id.title_text)).getText().toString());
        byte[] file = Files.readAllBytes(new File(detail.getStringExtra("pdf")).toPath());
        assertTrue(new String(file, "ISO-8859-1").contains(later.policyNo));
    }

    /**
     * Recursively collects every NumberPicker under view in depth-first child order; a picker's
     * own children are not searched.
     */
    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void seeTheFreightPriceIndex() {
        // No login is needed: the price index loads although no account exists in this test.
        PriceActivity price = Robolectric.buildActivity(PriceActivity.class).setup().get();
        waitFor(() -> !listRows(price, R.id.lRrcyclerView).isEmpty());
        assertEquals("山西省大同市 → 河北省唐山市 121.00元/吨 焦炭 2026-12-06", listRows(price, R.id.lRrcyclerView).get(0));

        FreightActivity freight = Robolectric.buildActivity(FreightActivity.class).setup().get();
        type(freight, R.id.et_start, "大同");
        type(freight, R.id.et_end, "唐山");
        // A weight of 0 is refused at once with a toast.
        type(freight, R.id.et_weight, "0");
        click(freight, R.id.btn_search);
        assertEquals("请输入正确的货物重量", ShadowToast.getTextOfLatestToast());
        type(freight, R.id.et_weight, "30");
        click(freight, R.id.btn_search);
        // Two price rows match the route, and each is followed by an estimated fare.
        waitFor(() -> listRows(freight, R.id.lRrcyclerView).size() == 2);
        // The estimate is price per ton times weight: 121.00 × 30 = 3630.00.
        assertEquals("山西省大同市 → 河北省唐山市 121.00元/吨 焦炭 2026-12-06 预估运费：3630.00元",
                listRows(freight, R.id.lRrcyclerView).get(0));
        // Likewise, the second row's fare implies 3555.00 ÷ 30 = 118.50 per ton.
        assertTrue(listRows(freight, R.id.lRrcyclerView).get(1).endsWith("动力煤 2026-12-01 预估运费：3555.00元"));
    }
}
