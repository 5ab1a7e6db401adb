/*
 * Collects a phone number, a code, a password typed twice, a name and a job choice, and registers
 * a driver account in two network steps. Every request first goes through xiaoyan, which sends the
 * trimmed phone number to HttpPath.xiaoyan. On success its flag picks the next call: 1 requests an
 * SMS code through getMobileReset, and 0 submits the form through regist. The isRun flag and
 * CountdownThread share state: a successful code request starts a 60-second countdown on
 * old_yanzheng and sets isRun, which blocks further code requests until onFinish clears it.
 */
package arpa.ntocctms.wiseluckhingdriver.Register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringTestback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayWebActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;
import arpa.ntocctms.wiseluckhingdriver.utils.Validation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.old_tel)
    EditText old_tel;
    @BindView(R.id.et_yanzheng)
    EditText et_yanzheng;
    @BindView(R.id.new_password)
    EditText new_password;
    @BindView(R.id.sure_password)
    EditText sure_password;
    @BindView(R.id.nick)
    EditText nick;
    @BindView(R.id.old_yanzheng)
    TextView old_yanzheng;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.check_xieyi)
    CheckBox checkXieyi;

    /**
     * Stays null until img1 or img2 is tapped, so the register check treats it as missing; it
     * holds "0" or "1" and is sent as partyType.
     */
    String job;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView, because the binding class finds the views in the
        // window's decor view; every annotated field is null before this call.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.back, R.id.old_yanzheng, R.id.img1, R.id.img2, R.id.xieyi, R.id.btn_regi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_regi:
                // Checks run in a fixed order and stop at the first failure, so only one toast
                // shows: agreement box, then phone format, then empty fields including an unchosen
                // job, then the password match.
                if (!checkXieyi.isChecked()) {
                    toast("请阅读并同意《智运兴大司机APP用户使用协议》");
                } else if (!Validation.isMobile(old_tel.getText().toString().trim())) {
                    toast("请输入正确的手机号");
                } else if (et_yanzheng.getText().toString().isEmpty() || new_password.getText().toString().isEmpty() || sure_password.getText().toString().isEmpty() || nick.getText().toString().isEmpty() || TextUtils.isEmpty(job)) {
                    toast("请填写完整");
                    return;
                } else {
                    // Passwords are compared exactly, whitespace included; only a match lets the
                    // phone check run with flag 0.
                    if (new_password.getText().toString().equals(sure_password.getText().toString())) {
                        xiaoyan(0);
                    } else {
                        toast("两次密码不一致");
                    }
                }
                break;
            case R.id.img1:
                // img1 and img2 act as a two-choice pair: the tapped one shows the solid image and
                // the other the hollow one.
                img1.setImageResource(R.mipmap.solid);
                img2.setImageResource(R.mipmap.hollow);
                job = "0";
                break;
            case R.id.img2:
                img1.setImageResource(R.mipmap.hollow);
                img2.setImageResource(R.mipmap.solid);
                job = "1";
                break;

            case R.id.old_yanzheng:
                // While a countdown runs, taps on the code button are ignored with no toast.
                if (isRun) {
                    return;
                } else if (Validation.isMobile(old_tel.getText().toString().trim())) {
                    xiaoyan(1);
                } else {
                    toast("请输入正确的手机号");
                }
                break;
            case R.id.xieyi:
                Intent intent = new Intent(this, WayWebActivity.class);
                // The page address is built from the stored HTTPURL base, which StartActivity
                // fills in when it is empty.
                intent.putExtra("tupian", MyPreferenceManager.getString("HTTPURL", "") + "/agreement/userUseDriverAgreement.html");
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * 验证是否可用
     */
    private void xiaoyan(final int flag) {
        // Both the code request and registration pass through here, so a phone the server rejects
        // gets neither an SMS nor an account; the server's message is shown as is.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", old_tel.getText().toString().trim());
        OkgoUtils.get(HttpPath.xiaoyan, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                // Flag 1 comes only from the code button; any other value, here 0 from the
                // register button, submits the form.
                if (flag == 1) {
                    getMobileReset(old_tel.getText().toString().trim());
                } else {
                    regist();
                }

            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
            }
        });
    }

    /**
     * 注册
     */
    private void regist() {
        HashMap<String, String> map = new HashMap<>();
        // upass comes from the confirm field, which equals new_password once the earlier check
        // passed; branchCode is read from preferences.
        map.put("partyType", job);
        map.put("phone", old_tel.getText().toString().trim());
        map.put("name", nick.getText().toString());
        map.put("upass", sure_password.getText().toString());
        map.put("verifyCode", et_yanzheng.getText().toString());
        map.put("branchCode", MyPreferenceManager.getString("branchCode", ""));
        OkgoUtils.postId(HttpPath.register, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                toast("注册成功");
                // Closing the screen returns to whatever started it; nothing about the new account
                // is stored here.
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.getMsg());
            }
        });
    }

    /**
     * 手机重置验证码发送
     */
    private void getMobileReset(String phone) {
        HashMap<String, String> maps = new HashMap<>();
        // The same stored branchCode is sent under partyGroupCode here and under branchCode in
        // regist.
        maps.put("partyGroupCode", MyPreferenceManager.getString("branchCode", ""));
        maps.put("phone", phone);
        OkgoUtils.post(HttpPath.getMobileResetSms, maps, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                toast("验证码已发送");
                // The timer starts only after the server accepts the request, so a failed send
                // leaves the button usable at once; 60000 ms in 1000 ms steps gives about sixty
                // ticks.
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

    boolean isRun = false;
    CountdownThread countdownThread;

    /**
     * Counts down on the code button's label; a new one is made for each successful send.
     */
    class CountdownThread extends CountDownTimer {
        public CountdownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59500 ms left shows "59S".
            old_yanzheng.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            old_yanzheng.setText("验证码");
            // Clearing isRun reopens the code button for another request.
            isRun = false;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever sent; cancelling stops ticks from writing to the views of a
        // destroyed screen.
        if (countdownThread != null) {
            countdownThread.cancel();
        }
    }
}
