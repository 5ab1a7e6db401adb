/*
 * Robolectric tests for the account screens. Each test seeds accounts and records on the back end,
 * logs in, and drives an activity by typing and clicking. Because replies arrive asynchronously,
 * each test waits until the expected text, rows or toast appear. The tests cover the balance with
 * its records, bank-card entry with validation, duplicates and the default card, feedback, and the
 * about page's call button.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static arpa.ntocctms.wiseluckhingdriver.TestSupport.click;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.listRows;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.type;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitFor;
import static arpa.ntocctms.wiseluckhingdriver.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.User.AboutActivity;
import arpa.ntocctms.wiseluckhingdriver.User.AddCardActivity;
import arpa.ntocctms.wiseluckhingdriver.User.FeedBackActivity;
import arpa.ntocctms.wiseluckhingdriver.User.UserInfoActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import backend.BackendServer;
import backend.ProfileApi;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The 900 dp tall screen qualifier gives the lists room to lay out their rows, which the row
 * readers and findViewHolderForAdapterPosition rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class AccountScreensTest {

    /**
     * Starts the back end before each test, so every test can seed data and log in against it.
     */
    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Two accounts are seeded so the list must show only the logged-in driver's records: 500.00 in
     * minus 120.50 out gives the expected balance of 379.50.
     */
    @Test
    public void seeMyBalanceAndItsRecords() {
        BackendServer.addAccount("13800070101", "pw7101", "0", "郑六");
        BackendServer.addAccount("13800070102", "pw7102", "0", "王七");
        // In these records, "0" rows are shown with a + sign and "1" rows with a - sign, as the
        // assertions below expect.
        ProfileApi.addPaidRecord("13800070101", "运费", "0", "500.00");
        ProfileApi.addPaidRecord("13800070101", "提现", "1", "120.50");
        ProfileApi.addPaidRecord("13800070102", "运费", "0", "9.00");
        TestSupport.login("13800070101", "pw7101");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Waits for the balance and the two rows together; the other account's 9.00 record must
        // not appear.
        waitFor(() -> text(info, R.id.money).equals("379.50") && listRows(info, R.id.lRrcyclerView).size() == 2);
        List<String> rows = listRows(info, R.id.lRrcyclerView);
        assertTrue(rows.get(0), rows.get(0).startsWith("提现 -120.50") && rows.get(0).endsWith("余额：379.50"));
        assertTrue(rows.get(1), rows.get(1).startsWith("运费 +500.00"));

        // A money extra, as passed from the calling screen, is asserted right after setup, so it
        // must be shown without waiting for the back end.
        Intent fromMe = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("money", "379.50");
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class, fromMe).setup().get();
        assertEquals("379.50", text(again, R.id.money));
    }

    /**
     * Empty fields and a short spaced number are refused. Two valid cards are then added; the
     * first becomes the default, the second is then made the default, and re-adding a card is
     * refused as a duplicate.
     */
    @Test
    public void addBankCardsAndSetTheDefault() {
        BackendServer.addAccount("13800070111", "pw7111", "0", "冯八");
        TestSupport.login("13800070111", "pw7111");
        AddCardActivity cards = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        click(cards, R.id.btn_add);
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        type(cards, R.id.et_name, "冯八");
        type(cards, R.id.et_bank, "中国银行");
        type(cards, R.id.et_card, "6217 1234");
        click(cards, R.id.btn_add);
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        type(cards, R.id.et_card, "6217000010001234");
        click(cards, R.id.btn_add);
        waitFor(() -> listRows(cards, R.id.lRrcyclerView).size() == 1);
        type(cards, R.id.et_name, "冯八");
        type(cards, R.id.et_bank, "工商银行");
        type(cards, R.id.et_card, "6222020000005678");
        click(cards, R.id.btn_add);
        waitFor(() -> listRows(cards, R.id.lRrcyclerView).size() == 2);
        // Each row joins the bank name, the default marker or set-default action, the masked last
        // four digits and the holder's name.
        assertEquals("中国银行 默认 **** **** **** 1234 持卡人：冯八", listRows(cards, R.id.lRrcyclerView).get(0));
        assertEquals("工商银行 设为默认 **** **** **** 5678 持卡人：冯八", listRows(cards, R.id.lRrcyclerView).get(1));

        RecyclerView list = (RecyclerView) cards.findViewById(R.id.lRrcyclerView);
        // The second card's row sits at adapter position 2, while listRows reports it at index 1.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_default).performClick();
        waitForToast("设置成功");
        waitFor(() -> listRows(cards, R.id.lRrcyclerView).get(1).contains(" 默认 "));
        // After the switch, exactly one stored card is default: the first is cleared to 0, the
        // second is set to 1, and the account counts two cards.
        List<ProfileApi.BankCard> stored = ProfileApi.bankCards("13800070111");
        assertEquals(0, stored.get(0).isDefault);
        assertEquals(1, stored.get(1).isDefault);
        assertEquals("2", BackendServer.store().account("13800070111").bankCardNum);

        type(cards, R.id.et_name, "冯八");
        type(cards, R.id.et_bank, "工商银行");
        type(cards, R.id.et_card, "6222020000005678");
        click(cards, R.id.btn_add);
        // The repeated card number is refused by a toast that arrives after the reply.
        waitForToast("该银行卡已添加");
    }

    /**
     * An empty submission is refused at once; filled text closes the screen, thanks the user and
     * is stored for the account.
     */
    @Test
    public void sendFeedback() {
        BackendServer.addAccount("13800070121", "pw7121", "0", "陈九");
        TestSupport.login("13800070121", "pw7121");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(feedback, R.id.btn);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_content, "希望增加夜间装货提醒");
        click(feedback, R.id.btn);
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("希望增加夜间装货提醒", ProfileApi.feedbacks("13800070121").get(0).content);
    }

    /**
     * The about page loads its company details with only a branchCode in preferences and no login.
     */
    @Test
    public void readAboutUsAndCallCustomerService() {
        MyPreferenceManager.commitString("branchCode", "PG10001");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        waitFor(() -> text(about, R.id.tv_company).equals("智运兴大物流科技有限公司"));
        assertTrue(text(about, R.id.tv_introduction).startsWith("智运兴大是面向货主、司机和车队的网络货运平台"));
        assertEquals("地址：浙江省杭州市西湖区文三路100号", text(about, R.id.tv_address));
        assertEquals("400-100-2000", text(about, R.id.tv_phone));
        // With CALL_PHONE granted, the click starts the call intent, which the test reads back
        // instead of placing a call.
        shadowOf(about.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(about, R.id.ll_phone);
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-100-2000", call.getDataString());
    }
}
