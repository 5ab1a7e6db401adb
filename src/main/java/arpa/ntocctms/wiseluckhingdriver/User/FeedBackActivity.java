/*
 * Lets the user type feedback and send it by POST. An empty field is refused with a toast before
 * any request is made. On success the server's message is shown and the screen closes; on failure
 * the error is shown and the typed text stays.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText et_content;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankui);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.back, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn:
                // Only fully empty text is refused; text of just spaces passes TextUtils.isEmpty
                // and is sent.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    toast("请填写内容");
                    return;
                }
                initData(et_content.getText().toString());
                break;

        }
    }

    /*意见反馈*/
    private void initData(String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);
        // MyStringTestback passes an ErrorBean to both outcomes, so the success path also reads
        // its msg.
        OkgoUtils.post(HttpPath.fankui, params, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                // The screen closes only on success, so after an error it stays open with the text
                // for another try.
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
            }
        });
    }


}
