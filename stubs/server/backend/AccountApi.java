// Back-end stand-in for the account endpoints of ntocc-basic-api and ntocc-tps-api:
// login, user centre, phone check, SMS codes, register, forgotten and changed passwords.
package backend;

import backend.BackendServer.Account;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.BackendServer.Store;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import static backend.BackendServer.BASIC;
import static backend.BackendServer.TPS;
import static backend.BackendServer.fail;
import static backend.BackendServer.map;

final class AccountApi {

    private AccountApi() {
    }

    static void register() {
        BackendServer.route("POST", BASIC + "/authorize", AccountApi::login);
        BackendServer.route("GET", BASIC + "/party/userCenter", AccountApi::userCenter);
        BackendServer.route("GET", BASIC + "/party/validPhone", AccountApi::validPhone);
        BackendServer.route("POST", TPS + "/sms/sendVerificationCode", AccountApi::sendVerificationCode);
        BackendServer.route("POST", BASIC + "/party/register", AccountApi::registerParty);
        BackendServer.route("POST", BASIC + "/party/forgetPass", AccountApi::forgetPass);
        BackendServer.route("POST", BASIC + "/party/updatePass", AccountApi::updatePass);
    }

    private static Store store() {
        return BackendServer.store();
    }

    static String mobile(Request r, String name) {
        String phone = r.trimmed(name);
        if (!phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return phone;
    }

    private static Object login(Request r) {
        String phone = r.require("username", "请输入手机号");
        String encoded = r.require("password", "请输入密码");
        String time = r.require("time", "登录参数缺少时间");
        Account account = store().account(phone);
        if (account == null) {
            throw fail("账号不存在，请先注册");
        }
        if (account.cancelled) {
            throw fail("账号已注销");
        }
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw fail("密码格式错误");
        }
        String suffix = "_arpa_" + time;
        if (!decoded.endsWith(suffix)) {
            throw fail("密码格式错误");
        }
        if (!decoded.substring(0, decoded.length() - suffix.length()).equals(account.password)) {
            throw fail("密码错误");
        }
        JsonObject branch = store().branch(account.branchCode);
        if (branch == null) {
            branch = store().branch(store().defaultBranchCode());
        }
        if (branch != null) {
            branch.remove("aboutUs");
        }
        Map<String, Object> data = map(
                "access_token", store().newToken(account),
                "token_type", "bearer",
                "driverType", account.partyType,
                "branch", branch,
                "party", map(
                        "code", account.code,
                        "branchCode", account.branchCode,
                        "name", account.name,
                        "phone", account.phone,
                        "partyType", account.partyType));
        return Reply.ok("登录成功", data);
    }

    private static Object userCenter(Request r) {
        Account a = r.account();
        return map(
                "code", a.code,
                "name", a.name,
                "phone", a.phone,
                "headImg", a.headImg,
                "balance", a.balance,
                "bankCardNum", a.bankCardNum,
                "amapSid", a.amapSid,
                "amapTid", a.amapTid,
                "amapTrid", a.amapTrid,
                "partyType", a.partyType,
                "driverType", a.partyType,
                "branchCode", a.branchCode);
    }

    private static Object validPhone(Request r) {
        String phone = mobile(r, "phone");
        if (store().account(phone) != null) {
            throw fail("该手机号已注册");
        }
        return Reply.ok("手机号可用", null);
    }

    private static Object sendVerificationCode(Request r) {
        String phone = mobile(r, "phone");
        store().sendSms(phone);
        return Reply.ok("验证码已发送", null);
    }

    private static Object registerParty(Request r) {
        String partyType = r.trimmed("partyType");
        if (!partyType.equals("0") && !partyType.equals("1") && !partyType.equals("2")) {
            throw fail("请选择注册身份");
        }
        String phone = mobile(r, "phone");
        String name = r.require("name", "请输入姓名");
        String password = r.param("upass");
        if (password.trim().isEmpty()) {
            throw fail("请输入密码");
        }
        String code = r.require("verifyCode", "请输入验证码");
        String branchCode = r.trimmed("branchCode");
        if (branchCode.isEmpty()) {
            branchCode = store().defaultBranchCode();
        } else if (store().branch(branchCode) == null) {
            throw fail("机构不存在");
        }
        if (store().account(phone) != null) {
            throw fail("该手机号已注册");
        }
        store().useSms(phone, code);
        Account a = store().createAccount(phone, password, partyType, name, branchCode);
        return Reply.ok("注册成功", map("code", a.code, "phone", a.phone, "partyType", a.partyType));
    }

    private static Object forgetPass(Request r) {
        String judge = r.trimmed("judge");
        if (!judge.equals("0") && !judge.equals("1")) {
            throw fail("参数错误");
        }
        String phone = mobile(r, "phone");
        String code = r.require("verifyCode", "请输入验证码");
        String newPwd = r.param("newPwd");
        if (newPwd.trim().isEmpty()) {
            throw fail("请输入新密码");
        }
        Account account = store().account(phone);
        if (account == null || account.cancelled) {
            throw fail("账号不存在");
        }
        if (judge.equals("0")) {
            store().useSms(phone, code);
            account.password = newPwd;
            store().dropTokens(account);
            return Reply.ok("密码重置成功", null);
        }
        String newPhone = mobile(r, "newPhone");
        String idImg = r.require("idImg", "请上传身份证正面照片");
        String idBackImg = r.require("idBackImg", "请上传身份证反面照片");
        String idInhandImg = r.require("idInhandImg", "请上传手持身份证照片");
        if (!newPhone.equals(phone) && store().account(newPhone) != null) {
            throw fail("新手机号已注册");
        }
        store().useSms(newPhone, code);
        account.phone = newPhone;
        account.password = newPwd;
        account.idImg = idImg;
        account.idBackImg = idBackImg;
        account.idInhandImg = idInhandImg;
        store().dropTokens(account);
        return Reply.ok("手机号已更换，密码重置成功", null);
    }

    private static Object updatePass(Request r) {
        Account account = r.account();
        String oldPwd = r.param("oldPwd");
        String newPwd = r.param("newPwd");
        if (oldPwd.isEmpty() || newPwd.trim().isEmpty()) {
            throw fail("请填写完整");
        }
        if (!oldPwd.equals(account.password)) {
            throw fail("原密码错误");
        }
        account.password = newPwd;
        return Reply.ok("密码修改成功", null);
    }
}
