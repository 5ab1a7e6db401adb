/*
 * Resets a password through HttpPath.setPassword in one of two modes held in resetMode. Mode "0"
 * sends the old phone, an SMS code and the new password; mode "1", switched on by checking
 * checkXieyi, also sends a new phone and three ID images picked through ZhengmianActivity. A code
 * button checks the phone format, then asks the server for an SMS; on success it starts a
 * 60-second CountdownThread that relabels both buttons, while isRun blocks further requests. Image
 * picks return in onActivityResult and fill the three image fields. Each submit shows the server
 * message and closes the screen on a parsable reply.
 */
package arpa.ntocctms.wiseluckhingdriver.ForgetPassword;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Authen.ZhengmianActivity;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;
import arpa.ntocctms.wiseluckhingdriver.utils.Validation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetActivity extends BaseActivity {
    /**
     * Image values returned by ZhengmianActivity for the three pick slots; null until picked, and
     * mode "1" refuses to submit while any is empty.
     */
    String zheng_img;
    String fan_img;
    String shou_img;
    @BindView(R.id.tv_zheng)
    TextView tv_zheng;
    @BindView(R.id.tv_fan)
    TextView tv_fan;
    @BindView(R.id.tv_shou)
    TextView tv_shou;
    @BindView(R.id.tv_ying)
    TextView tv_ying;
    /**
     * All three pick buttons use ZHENG_CODE as their request code; the slot is told apart by the
     * "CODE" extra sent and the "code" extra returned, not by the request code.
     */
    public static final int ZHENG_CODE = 100;
    public static final int FAN_CODE = 200;
    public static final int SHOU_CODE = 300;
    public static final int ZHIZHAO_CODE = 300;
    Intent intent;
    @BindView(R.id.ll_yingcang)
    LinearLayout ll_yingcang;
    @BindView(R.id.new_yanzheng)
    TextView new_yanzheng;
    @BindView(R.id.old_yanzheng)
    TextView old_yanzheng;
    @BindView(R.id.et_yanzheng)
    EditText et_yanzheng;
    @BindView(R.id.old_tel)
    EditText old_tel;
    @BindView(R.id.new_tel)
    EditText new_tel;
    @BindView(R.id.new_password)
    EditText new_password;
    @BindView(R.id.sure_password)
    EditText sure_password;
    @BindView(R.id.ll_new)
    LinearLayout ll_new;
    @BindView(R.id.check_xieyi)
    CheckBox checkXieyi;
    @BindView(R.id.vv_xian)
    View vv_xian;
    CountdownThread countdownThread;
    /**
     * True from a successful SMS send until the countdown finishes; while it is true, both code
     * buttons return early. It is set only in the success callback, so taps made before the reply
     * arrives are not blocked.
     */
    boolean isRun = false;
    /**
     * Submit mode, changed only by the checkbox listener; that listener does not run for the
     * initial checked state, so "0" applies until the first toggle.
     */
    String resetMode = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        checkXieyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking shows the new-phone block, the extra section and the divider, and hides
                // the old-phone code button, so in mode "1" the code is requested only for the new
                // phone.
                if (isChecked) {
                    ll_yingcang.setVisibility(View.VISIBLE);
                    ll_new.setVisibility(View.VISIBLE);
                    vv_xian.setVisibility(View.VISIBLE);
                    old_yanzheng.setVisibility(View.GONE);
                    resetMode = "1";
                } else {
                    ll_yingcang.setVisibility(View.GONE);
                    ll_new.setVisibility(View.GONE);
                    vv_xian.setVisibility(View.GONE);
                    old_yanzheng.setVisibility(View.VISIBLE);
                    resetMode = "0";
                }
            }
        });
    }

    /**
     * Each pick case passes the slot's current image (null before the first pick) and the slot
     * number "1", "2" or "3".
     */
    @OnClick({R.id.ll_zheng, R.id.ll_fan, R.id.ll_shou, R.id.new_yanzheng, R.id.old_yanzheng, R.id.btn_chongzhi, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zheng:
                intent = new Intent(ForgetActivity.this, ZhengmianActivity.class);
                intent.putExtra("CODE", "1");
                intent.putExtra("image", zheng_img);
                startActivityForResult(intent, ZHENG_CODE);

                break;
            case R.id.ll_fan:
                intent = new Intent(ForgetActivity.this, ZhengmianActivity.class);
                intent.putExtra("CODE", "2");
                intent.putExtra("image", fan_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_shou:
                intent = new Intent(ForgetActivity.this, ZhengmianActivity.class);
                intent.putExtra("CODE", "3");
                intent.putExtra("image", shou_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.new_yanzheng:
                // The same guard covers both code buttons because they share one countdown.
                if (isRun) {
                    return;
                }
                // The trimmed number is both validated and sent; an invalid one only shows a
                // toast.
                if (Validation.isMobile(new_tel.getText().toString().trim())) {
                    getMobileResetSms(new_tel.getText().toString().trim());
                } else {
                    toast("请输入正确的手机号");
                }
                break;
            case R.id.old_yanzheng:
                if (isRun) {
                    return;
                }
                if (Validation.isMobile(old_tel.getText().toString().trim())) {
                    getMobileResetSms(old_tel.getText().toString().trim());
                } else {
                    toast("请输入正确的手机号");
                }
                break;
            case R.id.btn_chongzhi:
                // Mode "0" checks, in order, a valid old phone, a non-empty code and both
                // passwords, then equal passwords; the first failure shows its toast and nothing
                // is sent. The phone is trimmed, but the code and passwords are sent as typed, so
                // surrounding spaces count.
                if (resetMode.equals("0")) {
                    if (Validation.isMobile(old_tel.getText().toString().trim())) {
                        if (!et_yanzheng.getText().toString().isEmpty() && !new_password.getText().toString().isEmpty() && !sure_password.getText().toString().isEmpty()) {
                            if (new_password.getText().toString().equals(sure_password.getText().toString())) {
                                setMobile(old_tel.getText().toString().trim(), et_yanzheng.getText().toString(), new_password.getText().toString());
                            } else {
                                toast("两次密码不一致");
                                return;
                            }
                        } else {
                            toast("请填写完整");
                        }
                    } else {
                        toast("请输入正确的手机号");
                    }
                } else {
                    // Mode "1" needs both phones valid, every text field filled and all three
                    // images set, then matching passwords, before setPass runs.
                    if (Validation.isMobile(old_tel.getText().toString().trim())) {
                        if (Validation.isMobile(new_tel.getText().toString().trim())) {
                            if (!old_tel.getText().toString().isEmpty() && !new_tel.getText().toString().isEmpty() && !et_yanzheng.getText().toString().isEmpty() && !new_password.getText().toString().isEmpty() && !sure_password.getText().toString().isEmpty() && !TextUtils.isEmpty(zheng_img) && !TextUtils.isEmpty(fan_img) && !TextUtils.isEmpty(shou_img)) {
                                if (new_password.getText().toString().equals(sure_password.getText().toString())) {
                                    setPass();
                                } else {
                                    toast("两次密码不一致");
                                    return;
                                }
                            } else {
                                toast("请填写完整");
                            }
                        } else {
                            toast("请输入正确的手机号");
                        }
                    } else {
                        toast("请输入正确的手机号");
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    private void setPass() {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", old_tel.getText().toString().trim());
        // judge "1" marks the request that carries the new phone and images; setMobile sends "0"
        // to the same path.
        map.put("judge", "1");
        map.put("newPhone", new_tel.getText().toString().trim());
        // sure_password equals new_password here, because submit calls setPass only after
        // comparing them.
        map.put("newPwd", sure_password.getText().toString());
        map.put("verifyCode", et_yanzheng.getText().toString());
        map.put("idImg", zheng_img);
        map.put("idBackImg", fan_img);
        map.put("idInhandImg", shou_img);

        OkgoUtils.postId(HttpPath.setPassword, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                try {
                    // The response is parsed into a JSONObject and turned back into a string
                    // before Gson maps it to ErrorBean. Text that is not a JSON object throws
                    // JSONException, which is only printed, so the screen stays open with no
                    // toast.
                    JSONObject object = new JSONObject(response);
                    ErrorBean bean = GsonUtil.gsonIntance().gsonToBean(object.toString(), ErrorBean.class);
                    toast(bean.getMsg());
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ZHENG_CODE results with RESULT_OK are used; a cancelled pick leaves the slot as it
        // was.
        if (requestCode == ZHENG_CODE && resultCode == RESULT_OK) {
            final String code = data.getStringExtra("code");
            final String imageUrl = data.getStringExtra("bean");
            // Dispatches on the returned "code" extra; values other than "1", "2" or "3" change
            // nothing.
            if (code.equals("1")) {
                zheng_img = imageUrl;
                // Replaces the hint with the slot's resource text and colour, so the user sees
                // that the slot is filled.
                tv_zheng.setText(R.string.idcard_zheng);
                tv_zheng.setTextColor(getResources().getColor(R.color.tx_color));
            } else if (code.equals("2")) {
                fan_img = imageUrl;
                tv_fan.setText(R.string.idcard_fan);
                tv_fan.setTextColor(getResources().getColor(R.color.tx_color));
            } else if (code.equals("3")) {
                shou_img = imageUrl;
                tv_shou.setText(R.string.idcard_shou);
                tv_shou.setTextColor(getResources().getColor(R.color.tx_color));
            }
        }
    }

    /**
     * Mode "0" request: judge "0" with the phone, code and new password, and no images or new
     * phone.
     */
    private void setMobile(String phone, String verifyCode, String newPwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);
        map.put("newPwd", newPwd);
        map.put("judge", "0");
        OkgoUtils.postId(HttpPath.setPassword, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    ErrorBean bean = GsonUtil.gsonIntance().gsonToBean(object.toString(), ErrorBean.class);
                    toast(bean.getMsg());
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
            }
        });
    }

    public void getMobileResetSms(String phone) {
        HashMap<String, String> map = new HashMap<>();
        // partyGroupCode comes from the stored "branchCode" preference and is sent as an empty
        // string when nothing is stored; this call uses OkgoUtils.post, while both submit calls
        // use postId.
        map.put("partyGroupCode", MyPreferenceManager.getString("branchCode", ""));
        map.put("phone", phone);
        OkgoUtils.post(HttpPath.getMobileResetSms, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                toast("验证码已发送");
                // 60000 ms in total with 1000 ms ticks gives roughly one label update per second;
                // isRun is set right after, so later taps return early.
                countdownThread = new CountdownThread(60000, 1000);
                countdownThread.start();
                isRun = true;
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
            }
        });
    }

    class CountdownThread extends CountDownTimer {

        /**
         * @param millisInFuture 总时间
         * @param countDownInterval 间隔时间
         */
        public CountdownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds by integer division: 59500 ms shows "59S", and a tick at 999 ms
            // would show "0S".
            old_yanzheng.setText(millisUntilFinished / 1000 + "S");
            new_yanzheng.setText(millisUntilFinished / 1000 + "S");

        }

        @Override
        public void onFinish() {
            old_yanzheng.setText("验证码");
            new_yanzheng.setText("验证码");
            // Clearing isRun here lets both code buttons send again.
            isRun = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so its callbacks do not update the views of a destroyed
        // screen; the timer is null when no code was ever sent.
        if (countdownThread != null) {
            countdownThread.cancel();
        }
    }
}
