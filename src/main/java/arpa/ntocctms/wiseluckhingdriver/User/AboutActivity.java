/*
 * Shows the app version and the organisation details loaded from HttpPath.mine_guanyu for the
 * user's branch code. The support phone number is first taken from preferences, then replaced and
 * saved when the server returns a non-empty one. Tapping the phone row does nothing while no
 * number is known, asks for CALL_PHONE if that permission is missing, and otherwise places the
 * call through AppUtils.call.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.AboutBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.ACache;
import arpa.ntocctms.wiseluckhingdriver.utils.AppUtils;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import java.util.HashMap;

/**
 * 关于我们：所属机构的介绍和客服电话，点击电话拨打
 */
public class AboutActivity extends BaseActivity {
    TextView tv_version;
    TextView tv_company;
    TextView tv_introduction;
    TextView tv_address;
    TextView tv_email;
    TextView tv_website;
    TextView tv_phone;
    /**
     * Shared by the click handler and the server callback; starting from the cached value lets the
     * row work before, or without, a reply.
     */
    String mobilePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle("关于我们");
        tv_version = findViewById(R.id.tv_version);
        tv_company = findViewById(R.id.tv_company);
        tv_introduction = findViewById(R.id.tv_introduction);
        tv_address = findViewById(R.id.tv_address);
        tv_email = findViewById(R.id.tv_email);
        tv_website = findViewById(R.id.tv_website);
        tv_phone = findViewById(R.id.tv_phone);
        // Version text is the app name, " V", then whatever AppUtils.getVersion returns.
        tv_version.setText(getString(R.string.app_name) + " V" + AppUtils.getVersion(this));
        mobilePhone = MyPreferenceManager.getString("mobilePhone", "");
        tv_phone.setText(mobilePhone);
        findViewById(R.id.ll_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mobilePhone)) {
                    return;
                }
                // When the permission is missing, this tap only requests it with request code 1;
                // no call is placed on this tap.
                if (ContextCompat.checkSelfPermission(AboutActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AboutActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                } else {
                    AppUtils.call(AboutActivity.this, mobilePhone);
                }
            }
        });
        initData();
    }

    private void initData() {
        // An empty stored branchCode falls back to ACache.usercode.
        String branchCode = MyPreferenceManager.getString("branchCode", "");
        if (TextUtils.isEmpty(branchCode)) {
            branchCode = ACache.usercode;
        }
        // The branch code is appended as a path segment, and the empty map sends no query
        // parameters.
        OkgoUtils.get(HttpPath.mine_guanyu + "/" + branchCode, new HashMap<String, String>(), new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {
                AboutBean bean = GsonUtil.gsonIntance().gsonToBean(json, AboutBean.class);
                // A null bean or data leaves every view as it was.
                if (bean != null && bean.getData() != null) {
                    AboutBean.DataBean data = bean.getData();
                    tv_company.setText(data.getCompanyName());
                    tv_introduction.setText(data.getIntroduction());
                    tv_address.setText("地址：" + data.getAddress());
                    tv_email.setText("邮箱：" + data.getEmail());
                    tv_website.setText("网址：" + data.getWebsite());
                    // Only a non-empty number replaces the cached one, so an empty server value
                    // keeps the old number; it is saved with commitString for the next visit.
                    if (!TextUtils.isEmpty(data.getMobilePhone())) {
                        mobilePhone = data.getMobilePhone();
                        tv_phone.setText(mobilePhone);
                        MyPreferenceManager.commitString("mobilePhone", mobilePhone);
                    }
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
            }
        });
    }
}
