// Back-end stand-in for the driver's own account endpoints of ntocc-basic-api: profile (head image),
// phone change, account cancellation, balance records, bank cards, feedback, waybill contracts and
// insurance policies. Records, contracts and policies are made by other systems; tests add them
// through addPaidRecord, addContract and addPolicy.
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.BackendServer.Store;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static backend.BackendServer.BASIC;
import static backend.BackendServer.fail;
import static backend.BackendServer.map;

public final class ProfileApi {

    private ProfileApi() {
    }

    static void register() {
        BackendServer.route("POST", BASIC + "/party/updateMe", ProfileApi::updateMe);
        BackendServer.route("POST", BASIC + "/party/updatePhone", ProfileApi::updatePhone);
        BackendServer.route("POST", BASIC + "/party/bye", ProfileApi::bye);
        BackendServer.route("POST", BASIC + "/party/confirmBye", ProfileApi::confirmBye);
        BackendServer.route("GET", BASIC + "/shipmentPaidRecord", ProfileApi::paidRecords);
        BackendServer.route("GET", BASIC + "/bankCard", ProfileApi::bankCards);
        BackendServer.route("POST", BASIC + "/bankCard", ProfileApi::addBankCard);
        BackendServer.route("PUT", BASIC + "/bankCard/setDefaultCard", ProfileApi::setDefaultCard);
        BackendServer.route("POST", BASIC + "/feedback", ProfileApi::feedback);
        BackendServer.route("GET", BASIC + "/orderDetailContract", ProfileApi::contracts);
        BackendServer.route("GET", BASIC + "/openInsure", ProfileApi::policies);
    }

    // ---- state ----

    public static final class PaidRecord {
        public String accountCode;
        public String gmtCreated;
        public String paidItemName;
        public String paidFeeType;
        public String paidAmount;
        public String accountAmount;
    }

    public static final class BankCard {
        public String code;
        public String accountCode;
        public String accountName;
        public String bankName;
        public String cardNumber;
        public int isDefault;
        public String gmtCreated;
    }

    public static final class Feedback {
        public String accountCode;
        public String content;
        public String gmtCreated;
    }

    public static final class Contract {
        public String code;
        public String accountCode;
        public String contractNumber;
        public String mainOrderNumber;
        public String orderDetailNumber;
        public String shipperName;
        public String gmtCreated;
        public String contractUrl;
    }

    public static final class Policy {
        public String code;
        public String accountCode;
        public String applyPolicyNo;
        public String policyNo;
        public String mainOrderNumber;
        public String orderDetailNumber;
        public String shipmentInfo;
        public String driverInfo;
        public String insuredAmount;
        public String premium;
        public String gmtCreated;
        public String policyUrl;
    }

    static final class State {
        final List<PaidRecord> paidRecords = new ArrayList<>();
        final List<BankCard> bankCards = new ArrayList<>();
        final List<Feedback> feedbacks = new ArrayList<>();
        final List<Contract> contracts = new ArrayList<>();
        final List<Policy> policies = new ArrayList<>();
        final Set<String> byeApplied = new HashSet<>();
    }

    private static Store store() {
        return BackendServer.store();
    }

    private static State state() {
        return store().area(State.class, State::new);
    }

    private static Account account(String phone) {
        Account a = store().account(phone);
        if (a == null) {
            throw new IllegalArgumentException("no account " + phone);
        }
        return a;
    }

    // ---- Java API for tests ----

    /** A payment to (feeType "0") or from (feeType "1") the account; moves its balance. */
    public static PaidRecord addPaidRecord(String phone, String itemName, String feeType, String amount) {
        synchronized (store()) {
            Account a = account(phone);
            BigDecimal value = new BigDecimal(amount);
            BigDecimal balance = new BigDecimal(a.balance).add("1".equals(feeType) ? value.negate() : value);
            a.balance = balance.setScale(2).toPlainString();
            PaidRecord p = new PaidRecord();
            p.accountCode = a.code;
            p.gmtCreated = BackendServer.now();
            p.paidItemName = itemName;
            p.paidFeeType = feeType;
            p.paidAmount = value.setScale(2).toPlainString();
            p.accountAmount = a.balance;
            state().paidRecords.add(p);
            return p;
        }
    }

    /** A signed waybill contract, served as a PDF. */
    public static Contract addContract(String phone, String orderDetailNumber, String shipperName) {
        synchronized (store()) {
            Account a = account(phone);
            Contract c = new Contract();
            int n = store().nextNumber("contract");
            c.code = "HT" + (100000 + n);
            c.accountCode = a.code;
            c.contractNumber = "YSHT" + (20000 + n);
            c.mainOrderNumber = "ZD" + orderDetailNumber.replaceAll("\\D", "");
            c.orderDetailNumber = orderDetailNumber;
            c.shipperName = shipperName;
            c.gmtCreated = BackendServer.now();
            c.contractUrl = store().addUpload("pdf", c.contractNumber + ".pdf", "application/pdf",
                    pdf("Contract " + c.contractNumber, "Waybill " + orderDetailNumber)).url;
            state().contracts.add(c);
            return c;
        }
    }

    /** An insurance policy opened for one of the account's waybills, served as a PDF. */
    public static Policy addPolicy(String phone, String orderDetailNumber, String shipmentInfo, String gmtCreated) {
        synchronized (store()) {
            Account a = account(phone);
            Policy p = new Policy();
            int n = store().nextNumber("policy");
            p.code = "BD" + (100000 + n);
            p.accountCode = a.code;
            p.applyPolicyNo = "TB" + (300000 + n);
            p.policyNo = "PYDL" + (500000 + n);
            p.mainOrderNumber = "ZD" + orderDetailNumber.replaceAll("\\D", "");
            p.orderDetailNumber = orderDetailNumber;
            p.shipmentInfo = shipmentInfo;
            p.driverInfo = a.name + " " + a.phone;
            p.insuredAmount = "100000.00";
            p.premium = "30.00";
            p.gmtCreated = gmtCreated;
            p.policyUrl = store().addUpload("pdf", p.policyNo + ".pdf", "application/pdf",
                    pdf("Policy " + p.policyNo, "Waybill " + orderDetailNumber, "Insured 100000.00")).url;
            state().policies.add(p);
            return p;
        }
    }

    public static List<Feedback> feedbacks(String phone) {
        synchronized (store()) {
            String code = account(phone).code;
            return filter(state().feedbacks, f -> f.accountCode.equals(code));
        }
    }

    public static List<BankCard> bankCards(String phone) {
        synchronized (store()) {
            String code = account(phone).code;
            return filter(state().bankCards, c -> c.accountCode.equals(code));
        }
    }

    // ---- handlers ----

    private static Object updateMe(Request r) {
        Account a = r.account();
        if (r.has("headImg")) {
            String headImg = r.require("headImg", "请上传头像");
            if (store().uploadByUrl(headImg) == null) {
                throw fail("头像图片不存在，请重新上传");
            }
            a.headImg = headImg;
        }
        if (r.has("name")) {
            a.name = r.require("name", "请输入姓名");
        }
        return Reply.ok("修改成功", null);
    }

    private static Object updatePhone(Request r) {
        Account a = r.account();
        String phone = AccountApi.mobile(r, "phone");
        String code = r.require("verifyCode", "请输入验证码");
        if (phone.equals(a.phone)) {
            throw fail("新手机号与原手机号相同");
        }
        if (store().account(phone) != null) {
            throw fail("该手机号已注册");
        }
        store().useSms(phone, code);
        a.phone = phone;
        return Reply.ok("手机号修改成功", null);
    }

    private static Object bye(Request r) {
        Account a = r.account();
        if (new BigDecimal(a.balance).signum() != 0) {
            throw fail("账户余额不为零，请先处理余额后再注销");
        }
        state().byeApplied.add(a.code);
        return Reply.ok("注销申请已提交，请确认注销", null);
    }

    private static Object confirmBye(Request r) {
        Account a = r.account();
        if (!state().byeApplied.remove(a.code)) {
            throw fail("请先申请注销");
        }
        a.cancelled = true;
        store().dropTokens(a);
        return Reply.ok("账号已注销", null);
    }

    private static Object paidRecords(Request r) {
        String code = r.account().code;
        List<PaidRecord> mine = filter(state().paidRecords, p -> p.accountCode.equals(code));
        return page(newestFirst(mine), r);
    }

    private static Object bankCards(Request r) {
        String code = r.account().code;
        return page(filter(state().bankCards, c -> c.accountCode.equals(code)), r);
    }

    private static Object addBankCard(Request r) {
        Account a = r.account();
        String accountName = r.require("accountName", "请输入持卡人姓名");
        String bankName = r.require("bankName", "请输入开户银行");
        String cardNumber = r.trimmed("cardNumber").replace(" ", "");
        if (!cardNumber.matches("\\d{12,19}")) {
            throw fail("请输入正确的银行卡号");
        }
        List<BankCard> mine = filter(state().bankCards, c -> c.accountCode.equals(a.code));
        for (BankCard c : mine) {
            if (c.cardNumber.equals(cardNumber)) {
                throw fail("该银行卡已添加");
            }
        }
        BankCard card = new BankCard();
        card.code = "BC" + (100000 + store().nextNumber("bankCard"));
        card.accountCode = a.code;
        card.accountName = accountName;
        card.bankName = bankName;
        card.cardNumber = cardNumber;
        card.isDefault = mine.isEmpty() ? 1 : 0;
        card.gmtCreated = BackendServer.now();
        state().bankCards.add(card);
        a.bankCardNum = String.valueOf(mine.size() + 1);
        return Reply.ok("添加成功", map("code", card.code));
    }

    private static Object setDefaultCard(Request r) {
        Account a = r.account();
        String code = r.require("code", "请选择银行卡");
        List<BankCard> mine = filter(state().bankCards, c -> c.accountCode.equals(a.code));
        BankCard chosen = null;
        for (BankCard c : mine) {
            if (c.code.equals(code)) {
                chosen = c;
            }
        }
        if (chosen == null) {
            throw fail("银行卡不存在");
        }
        for (BankCard c : mine) {
            c.isDefault = c == chosen ? 1 : 0;
        }
        return Reply.ok("设置成功", null);
    }

    private static Object feedback(Request r) {
        Account a = r.account();
        Feedback f = new Feedback();
        f.accountCode = a.code;
        f.content = r.require("content", "请填写内容");
        f.gmtCreated = BackendServer.now();
        state().feedbacks.add(f);
        return Reply.ok("感谢您的反馈", null);
    }

    private static Object contracts(Request r) {
        String code = r.account().code;
        List<Contract> mine = filter(state().contracts, c -> c.accountCode.equals(code));
        return page(newestFirst(mine), r);
    }

    private static Object policies(Request r) {
        String code = r.account().code;
        String main = r.trimmed("mainOrderNumber");
        String detail = r.trimmed("orderDetailNumber");
        String apply = r.trimmed("applyPolicyNo");
        String shipment = r.trimmed("shipmentInfo");
        String driver = r.trimmed("driverInfo");
        String start = r.trimmed("starttime");
        String end = r.trimmed("endtime");
        List<Policy> mine = filter(state().policies, p -> p.accountCode.equals(code)
                && p.mainOrderNumber.contains(main) && p.orderDetailNumber.contains(detail)
                && p.applyPolicyNo.contains(apply) && p.shipmentInfo.contains(shipment)
                && p.driverInfo.contains(driver)
                && (start.isEmpty() || minute(p.gmtCreated).compareTo(start) >= 0)
                && (end.isEmpty() || minute(p.gmtCreated).compareTo(end) <= 0));
        return page(newestFirst(mine), r);
    }

    // ---- helpers ----

    private static String minute(String time) {
        return time.length() > 16 ? time.substring(0, 16) : time;
    }

    static <T> List<T> filter(List<T> all, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : all) {
            if (keep.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    /** Records are stored oldest first; lists answer newest first (gmtCreated, then insertion). */
    private static <T> List<T> newestFirst(List<T> list) {
        List<T> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        out.sort((x, y) -> created(y).compareTo(created(x)));
        return out;
    }

    private static String created(Object o) {
        return BackendServer.GSON.toJsonTree(o).getAsJsonObject().get("gmtCreated").getAsString();
    }

    /** One page of the list by pageNum and pageSize (defaults 1 and 10). */
    static Map<String, Object> page(List<?> all, Request r) {
        int pageNum = Math.max(1, r.intParam("pageNum", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 10));
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return map("total", all.size(), "pageNum", pageNum, "pageSize", pageSize,
                "records", new ArrayList<>(all.subList(from, to)));
    }

    /** A small PDF with one page per line of text. */
    static byte[] pdf(String... pages) {
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        int count = pages.length;
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < count; i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        String[] objects = new String[3 + 2 * count];
        objects[0] = "<< /Type /Catalog /Pages 2 0 R >>";
        objects[1] = "<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + count + " >>";
        objects[2] = "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>";
        for (int i = 0; i < count; i++) {
            String text = "BT /F1 18 Tf 72 720 Td (" + pages[i].replace("(", "").replace(")", "") + ") Tj ET";
            objects[3 + 2 * i] = "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>";
            objects[4 + 2 * i] = "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream";
        }
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
