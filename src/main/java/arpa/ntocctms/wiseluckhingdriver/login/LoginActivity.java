/*
 * Runs the driver login screen. It checks the mobile number and password, then posts the
 * credentials to the token endpoint with a password salted by the request time. From the response
 * it stores the token, driver type, branch settings and push identity in preferences. It then
 * fetches the user profile, broadcasts a login event over EventBus and closes the screen. The two
 * requests are chained: a successful login response calls initData. Every failure path hides the
 * loading indicator and re-enables the login button, which submit disables while a request is in
 * flight.
 */
package arpa.ntocctms.wiseluckhingdriver.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import arpa.ntocctms.wiseluckhingdriver.Bean.EventBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.UserInfoBean;
import arpa.ntocctms.wiseluckhingdriver.ForgetPassword.ForgetActivity;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Register.RegisterActivity;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.Md5Utils;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.View.NewPasswdEditText;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayWebActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.ACache;
import arpa.ntocctms.wiseluckhingdriver.utils.AppUtils;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;
import arpa.ntocctms.wiseluckhingdriver.utils.MacUtils;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;
import arpa.ntocctms.wiseluckhingdriver.utils.ToolString;
import arpa.ntocctms.wiseluckhingdriver.utils.Validation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc:登录界面
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    NewPasswdEditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Device identifier read once in onCreate and saved under "deviceid"; submit reads the
     * preference, not this field, so the value must be saved before any login attempt.
     */
    String maccodeStr;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setTitle("登录");

        maccodeStr = MacUtils.getMacOnly(this);
        MyPreferenceManager.commitString("deviceid", maccodeStr);
    }

    /**
     * One handler covers four views. Login hides the keyboard before submitting, forget and
     * register open their screens through overlay, and xieyi opens an agreement page in
     * WayWebActivity with flag 1.
     */
    @OnClick({R.id.btn_login, R.id.tv_forget, R.id.tv_register, R.id.xieyi})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_login:
                AppUtils.hideKeyBord(this);
                submit();
                break;
            case R.id.tv_forget:
                overlay(ForgetActivity.class);
                break;
            case R.id.tv_register:
                overlay(RegisterActivity.class);
                break;
            case R.id.xieyi:
                intent = new Intent(this, WayWebActivity.class);
                // The page address is the stored "HTTPURL" base plus a fixed path; if no base is
                // stored, only the path is passed.
                intent.putExtra("tupian", MyPreferenceManager.getString("HTTPURL", "") + "/agreement/privacyAgreement.html");
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * Checks run in order: network, mobile format, then a non-empty password. The first failing
     * check shows its message and returns before any request. Both inputs are trimmed, so leading
     * and trailing spaces never reach the server.
     */
    private void submit() {
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (!isNetworkConnected()) {//网络错误
            toast(R.string.network_not_connected);
            return;
        } else if (!Validation.isMobile(username)) {
            toast(R.string.login_check_account);
            return;
        } else if (ToolString.isEmpty(password)) {
            toast(R.string.login_check_pass);
            return;
        }

        loading(true);
        // The button stays unclickable until one of the callbacks below restores it, so repeated
        // taps cannot send duplicate login requests.
        btnLogin.setClickable(false);

        // The pattern yields a 14-digit local time string. It is used both inside the password
        // hash and as the "time" parameter, so both must come from this single value.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        final String loginRequestTime = format.format(new Date());

        HashMap<String, String> maps = new HashMap<>();
        maps.put("client_id", "YOUR_CLIENT_ID");
        maps.put("client_secret", "YOUR_CLIENT_SECRET");
        maps.put("grant_type", "password");
        maps.put("response_type", "token");
        maps.put("device_id", MyPreferenceManager.getString("deviceid", ""));
        maps.put("username", username);
        // The password is joined with "_arpa_" and the timestamp before Md5Utils.getBase64, so the
        // same password gives a different value for each request second.
        maps.put("password", Md5Utils.getBase64(password + "_arpa_" + loginRequestTime));
        maps.put("time", loginRequestTime);
        String http = MyPreferenceManager.getString("HTTPURL", "");
        maps.put("login_type", "DRIVER");
        OkgoUtils.post(HttpPath.login_token, maps, new MyStringCallback() {

            @Override
            public void onTransformSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject dataJson = jsonObject.getJSONObject("data");
                    if (dataJson != null) {
                        if (dataJson.has("access_token")) {
                            MyPreferenceManager.commitString("token", dataJson.optString("access_token"));
                        }
                        if (dataJson.has("driverType")) {
                            MyPreferenceManager.commitString("type", dataJson.optString("driverType"));
                        }
                        if (dataJson.has("branch")) {
                            JSONObject branch = dataJson.getJSONObject("branch");
                            ACache.qika = branch.optString("oilPayType");
                            MyPreferenceManager.commitString("mobilePhone", branch.optString("telephone"));
                            // A missing config map or entry stores "" under "pay", replacing any
                            // earlier value.
                            JSONObject configMap = branch.optJSONObject("partyGroupConfigCacheMap");
                            JSONObject insuredPayerConfig = configMap == null ? null : configMap.optJSONObject("orderDetailOperate_insuredPayer");
                            String pay = insuredPayerConfig == null ? "" : insuredPayerConfig.optString("configValue");
                            MyPreferenceManager.commitString("pay", pay);
                        }

                        if (dataJson.has("party")) {
                            JSONObject partyJson = dataJson.getJSONObject("party");
                            // getString throws JSONException when code or branchCode is absent;
                            // the catch below then resets the UI.
                            String code = partyJson.getString("code");//等同于PUSH推送的ALIAS.
                            String branchCode = partyJson.getString("branchCode");//等同于PUSH推送的TAG.
                            MyPreferenceManager.commitString("code", code);
                            MyPreferenceManager.commitString("branchCode", branchCode);
                            // Must follow both commits, because setALiasAndTags reads code and
                            // branchCode back from preferences.
                            setALiasAndTags();
                        }

                        initData();

                    } else {
                        toast(R.string.parser_failed);
                        loading(false);
                        btnLogin.setClickable(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("解析异常");
                    loading(false);
                    btnLogin.setClickable(true);
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
                btnLogin.setClickable(true);
            }
        });

    }

    /**
     * Does nothing unless a non-empty "code" is stored. Otherwise it resumes JPush if stopped,
     * sets the alias to the account code and the tag set to the single branch code. 101 and 102
     * are passed as the sequence arguments of the two calls.
     */
    public void setALiasAndTags() {
        if (!TextUtils.isEmpty(MyPreferenceManager.getString("code", ""))) {
            if (JPushInterface.isPushStopped(this)) {
                JPushInterface.resumePush(this);
            }
            JPushInterface.setAlias(this, 101, MyPreferenceManager.getString("code", ""));//别名为账户code
            Set<String> tag = new HashSet<>();
            tag.add(MyPreferenceManager.getString("branchCode", ""));//标签为机构Code
            JPushInterface.setTags(this, 102, tag);
        }
    }

    /*获取用户信息*/
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.me_center, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                // Loading is hidden before parsing, so both the success and the catch paths end
                // with it off.
                loading(false);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    UserInfoBean userInfoBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), UserInfoBean.class);
                    if (userInfoBean != null) {
                        // Each map id is stored as a long only when non-empty; for example "12345"
                        // becomes 12345L under its key.
                        if (!TextUtils.isEmpty(userInfoBean.getData().getAmapSid()))
                            MyPreferenceManager.commitLong("serviceId", Long.parseLong(userInfoBean.getData().getAmapSid()));
                        if (!TextUtils.isEmpty(userInfoBean.getData().getAmapTid()))
                            MyPreferenceManager.commitLong("terminalId", Long.parseLong(userInfoBean.getData().getAmapTid()));
                        if (!TextUtils.isEmpty(userInfoBean.getData().getAmapTrid()))
                            MyPreferenceManager.commitLong("trackId", Long.parseLong(userInfoBean.getData().getAmapTrid()));
                        // A non-empty profile code overwrites the code saved from the login
                        // response.
                        if (!TextUtils.isEmpty(userInfoBean.getData().getCode()))
                            MyPreferenceManager.commitString("code", userInfoBean.getData().getCode());

                        toast("登录成功");

                        // The event marks login as true and order and push as false for
                        // subscribers on the default bus. The screen then closes, leaving the
                        // button disabled.
                        EventBean eventBean = new EventBean();
                        eventBean.setLogin(true);
                        eventBean.setOrder(false);
                        eventBean.setPush(false);
                        EventBus.getDefault().post(eventBean);
                        finishMe();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("解析异常");
                    loading(false);
                    btnLogin.setClickable(true);
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
                btnLogin.setClickable(true);
            }
        });
    }

    /**
     * Returns the installed package's versionName, or "" when the package lookup throws
     * NameNotFoundException.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            verName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }
}
