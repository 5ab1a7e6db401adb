/*
 * Collects a text description for one waybill, given by the "bar" extra, and hands off to
 * PhotoFormActivity's upload flow, which adds the photos and posts everything to url(). Layout,
 * title, empty-input message and URL are fields rather than constants. A subclass's instance
 * initializer replaces them after these initializers and before onCreate reads them.
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.utils.AppUtils;

import java.util.HashMap;

/**
 * 运输异常上报：填写异常描述，可附最多 3 张照片，成功后返回 8877 让运单列表刷新
 */
public class ExceptionReportingActivity extends PhotoFormActivity {

    EditText etAbnormal;
    TextView tvSubmit;

    String bar, remark;

    /** 运单投诉（TousuActivity）与本页同一流程，只换这几项 */
    protected int layout = R.layout.activity_exception_reporting;
    protected String title = "运输异常上报";
    protected String emptyMessage = "请输入异常描述";
    protected String url = HttpPath.transportAbnormal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        setTitle(title);
        // Sent as orderDetailCode; it is null when the extra is missing.
        bar = getIntent().getStringExtra("bar");
        etAbnormal = findViewById(R.id.et_abnormal);
        tvSubmit = findViewById(R.id.tv_submit);
        // initWidget looks up the photo grid, so it needs the layout set just above.
        initWidget();
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        AppUtils.hideKeyBord(this);
        // Trimming means input of only spaces counts as empty.
        remark = etAbnormal.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            toast(emptyMessage);
            return;
        }
        // 照片可不传
        upload();
    }

    @Override
    protected String url() {
        return url;
    }

    /**
     * Called from SetData after the photos have uploaded, so bar and remark already hold what
     * submit captured.
     */
    @Override
    protected void putParams(HashMap<String, String> map) {
        map.put("orderDetailCode", bar);
        map.put("abnormalRemark", remark);
    }
}
