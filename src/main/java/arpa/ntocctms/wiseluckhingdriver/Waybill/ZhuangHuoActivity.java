/*
 * Collects a load or unload quantity and at least one ticket photo, then calls the inherited
 * upload step. The overrides url() and putParams() supply the endpoint and the form fields for
 * that step. The biao extra picks the mode in all three places. Only the exact string "1" selects
 * unloading; null or any other value selects loading.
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
 * 装货 / 卸货确认：填写数量，上传小票照片后提交（biao 为 "0" 装货，"1" 卸货），成功后返回 8877 让运单列表刷新
 */
public class ZhuangHuoActivity extends PhotoFormActivity {

    EditText etQuantity;
    TextView txtQuantityLabel;
    TextView txtUnit;
    TextView txtTicketLabel;
    TextView tvSubmit;

    /**
     * quantity is filled in by submit() just before upload(), so putParams() sends the trimmed
     * text that was in the field when the driver tapped submit.
     */
    String danweiname, num, bar, biao, quantity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanghuo);
        danweiname = getIntent().getStringExtra("danweiname");
        num = getIntent().getStringExtra("num");
        bar = getIntent().getStringExtra("bar");
        biao = getIntent().getStringExtra("biao");
        etQuantity = findViewById(R.id.et_quantity);
        txtQuantityLabel = findViewById(R.id.txt_quantity_label);
        txtUnit = findViewById(R.id.txt_unit);
        txtTicketLabel = findViewById(R.id.txt_ticket_label);
        tvSubmit = findViewById(R.id.tv_submit);
        // The test is "1".equals(biao), so a missing extra (null) shows the loading labels and
        // title.
        if ("1".equals(biao)) {
            setTitle("确认卸货");
            txtQuantityLabel.setText("卸货数量");
            txtTicketLabel.setText("卸货小票");
        } else {
            setTitle("确认装货");
            txtQuantityLabel.setText("装货数量");
            txtTicketLabel.setText("装货小票");
        }
        txtUnit.setText(TextUtils.isEmpty(danweiname) ? "" : danweiname);
        // 带出运单上的数量，司机按实际数量修改
        if (!TextUtils.isEmpty(num)) {
            etQuantity.setText(num);
        }
        // Runs after the views are bound and before the submit listener is set, so the inherited
        // photo widgets are ready before any submit can happen.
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
        // The text is trimmed, so an input of only spaces counts as empty and is rejected below.
        quantity = etQuantity.getText().toString().trim();
        if (TextUtils.isEmpty(quantity)) {
            toast("1".equals(biao) ? "请输入卸货数量" : "请输入装货数量");
            return;
        }
        // selImageList is inherited from PhotoFormActivity, and at least one picked photo is
        // required before anything is sent.
        if (selImageList.size() < 1) {
            toast("请上传小票照片");
            return;
        }
        upload();
    }

    @Override
    protected String url() {
        return "1".equals(biao) ? HttpPath.yundan_xie : HttpPath.yundan_zhuang;
    }

    @Override
    protected void putParams(HashMap<String, String> map) {
        map.put("code", bar);
        // The field name follows the mode. For example, biao "1" with quantity "30" sends
        // unloadQuantity=30, and any other biao sends loadQuantity=30, both alongside code=bar.
        map.put("1".equals(biao) ? "unloadQuantity" : "loadQuantity", quantity);
    }
}
