/*
 * Changes the account's phone number in two steps: request an SMS code for the new number, then
 * post the number together with that code. Requesting a code runs a chain of checks: a local
 * format check and same-number check, a server check through xiaoyan, and then getMobileReset,
 * which sends the SMS and starts a 60-second countdown on the code button. isRun is set when the
 * countdown starts and cleared when it ends, and it blocks new requests in between. A successful
 * change stores the new number in preferences under "phone" and closes the screen.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringTestback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;
import arpa.ntocctms.wiseluckhingdriver.utils.Validation;

import java.util.HashMap;

/**
 * 修改手机号：新手机号收到验证码后换绑
 */
public class ModPhoneActivity extends BaseActivity implements View.OnClickListener {
    TextView tv_phone;
    EditText new_tel;
    EditText et_yanzheng;
    TextView tv_yanzheng;
    /**
     * The current number passed in the "phone" extra. It may be null, in which case the label
     * keeps its layout text and the same-number check never matches.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_phone);
        setTitle("修改手机号");
        tv_phone = findViewById(R.id.tv_phone);
        new_tel = findViewById(R.id.new_tel);
        et_yanzheng = findViewById(R.id.et_yanzheng);
        tv_yanzheng = findViewById(R.id.tv_yanzheng);
        tv_yanzheng.setOnClickListener(this);
        findViewById(R.id.btn).setOnClickListener(this);
        phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            tv_phone.setText(phone);
        }
    }

    @Override
    public void onClick(View v) {
        // Read once for both buttons and trimmed so surrounding spaces do not fail the mobile
        // check.
        String tel = new_tel.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_yanzheng:
                // While the countdown runs, a tap is ignored silently, before any validation.
                if (isRun) {
                    return;
                } else if (!Validation.isMobile(tel)) {
                    toast("请输入正确的手机号");
                } else if (tel.equals(phone)) {
                    toast("新手机号与原手机号相同");
                } else {
                    xiaoyan(tel);
                }
                break;
            case R.id.btn:
                // Submitting checks only the number's format and that a code was typed.
                if (!Validation.isMobile(tel)) {
                    toast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(et_yanzheng.getText().toString().trim())) {
                    toast("请输入验证码");
                } else {
                    submit(tel, et_yanzheng.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * 新手机号未注册才发送验证码
     */
    private void xiaoyan(final String tel) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", tel);
        OkgoUtils.get(HttpPath.xiaoyan, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                // Only a successful server check leads on to sending the SMS; an error shows the
                // server message and no code is sent.
                getMobileReset(tel);
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
            }
        });
    }

    private void getMobileReset(String tel) {
        HashMap<String, String> maps = new HashMap<>();
        // partyGroupCode comes from the stored "branchCode" preference and is sent as an empty
        // string if none is stored.
        maps.put("partyGroupCode", MyPreferenceManager.getString("branchCode", ""));
        maps.put("phone", tel);
        OkgoUtils.post(HttpPath.getMobileResetSms, maps, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                toast("验证码已发送");
                // The countdown starts only after the server reports the SMS as sent: 60000 ms in
                // total, ticking every 1000 ms.
                countdownThread = new CountdownThread(60000, 1000);
                countdownThread.start();
                isRun = true;
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
            }
        });
    }

    private void submit(final String tel, String code) {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", tel);
        map.put("verifyCode", code);
        OkgoUtils.post(HttpPath.mod_tel, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
                // The number is saved locally only after the server accepts it, so a failed change
                // leaves the stored number untouched.
                MyPreferenceManager.commitString("phone", tel);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
            }
        });
    }

    /**
     * True from the start of a countdown until onFinish, and checked before any new code request.
     */
    boolean isRun = false;
    CountdownThread countdownThread;

    class CountdownThread extends CountDownTimer {
        public CountdownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds by integer division; for example, 42500 ms left shows "42S".
            tv_yanzheng.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            tv_yanzheng.setText("验证码");
            isRun = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating the button after the activity is gone; the timer is
        // null if no code was ever sent.
        if (countdownThread != null) {
            countdownThread.cancel();
        }
    }
}
