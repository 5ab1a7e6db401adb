/*
 * Changes the user's password. onClick checks the three fields locally, then mod_submit posts the
 * old and new passwords to the mod_pwd path, and the callback either closes the screen or
 * re-enables the button for another try.
 */
package arpa.ntocctms.wiseluckhingdriver.ForgetPassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringTestback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

public class ModPassActivity extends BaseActivity {
    @BindView(R.id.old_pass)
    EditText old_pass;
    @BindView(R.id.new_pass)
    EditText new_pass;
    @BindView(R.id.again_pass)
    EditText again_pass;
    @BindView(R.id.btn_mod)
    Button btnMod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_modword);

        // Must follow setContentView, because binding looks up the annotated views in the layout
        // that was just set.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.back, R.id.btn_mod})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.btn_mod:
                String old_ps = old_pass.getText().toString();
                String new_ps = new_pass.getText().toString();
                String ag_ps = again_pass.getText().toString();

                // Any blank field stops here with a toast, and no request is sent.
                if (TextUtils.isEmpty(old_ps) || TextUtils.isEmpty(new_ps) || TextUtils.isEmpty(ag_ps)) {
                    toast("请填写完整");
                    return;
                }
                // Only the new password and its confirmation are compared; for example, new "abc1"
                // with again "abc2" stops here with a toast.
                if (!new_ps.equals(ag_ps)) {
                    toast("两次密码输入不一样");
                    return;
                }
                // Disabling the button before the request keeps a second tap from sending a
                // duplicate submission. Only the error callback turns it back on, since success
                // finishes the activity.
                btnMod.setClickable(false);
                // 提交
                mod_submit(old_ps, new_ps);
                break;
        }
    }

    private void mod_submit(String old, String newp) {
        // The keys oldPwd and newPwd are the parameter names sent with the post.
        HashMap<String, String> sm = new HashMap<>();
        sm.put("oldPwd", old);
        sm.put("newPwd", newp);
        OkgoUtils.post(HttpPath.mod_pwd, sm, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean mes) {
                toast(mes.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean mes) {
                toast(mes.msg);
                btnMod.setClickable(true);
            }
        });
    }
}
