/*
 * Deletes the account in two server steps. The button checks the agreement box first, then bye()
 * posts PartyBye with no fields. When that succeeds, a confirmation dialog appears, and its button
 * calls confirmBye(), which posts PartyConfirmBye. On success it sets result 6666 and finishes.
 * Each request shows the loading dialog and hides it on both success and error. Errors only show
 * the server message, so the page stays open for another try.
 */
package arpa.ntocctms.wiseluckhingdriver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringTestback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.View.MyDialog;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;

import java.util.HashMap;

/**
 * 注销用户：申请注销，确认后返回 6666，由个人信息页清除登录状态
 */
public class TheCancellationActivity extends BaseActivity {
    CheckBox check_xieyi;
    /**
     * Kept in a field so the dialog's own click listener can dismiss it. A new dialog is built on
     * every successful first step.
     */
    private MyDialog myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation);
        setTitle("注销用户");
        check_xieyi = findViewById(R.id.check_xieyi);
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until the checkbox is ticked; otherwise only a toast appears.
                if (!check_xieyi.isChecked()) {
                    toast("请阅读并同意注销须知");
                } else {
                    bye();
                }
            }
        });
    }

    /**
     * 申请注销
     */
    private void bye() {
        loading(true);
        // Both requests send an empty parameter map.
        OkgoUtils.post(HttpPath.PartyBye, new HashMap<String, String>(), new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                loading(false);
                myDialog = new MyDialog(TheCancellationActivity.this, R.style.CustomDialog, "操作提醒",
                        "注销后账号将无法登录，确定要注销吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed before the second request starts, so it does not
                        // stay over the loading indicator.
                        myDialog.dismiss();
                        confirmBye();
                    }
                });
                myDialog.show();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
            }
        });
    }

    /**
     * 确认注销
     */
    private void confirmBye() {
        loading(true);
        OkgoUtils.post(HttpPath.PartyConfirmBye, new HashMap<String, String>(), new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
                // The result code is set before finish() so the calling screen receives it.
                setResult(6666);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
            }
        });
    }
}
