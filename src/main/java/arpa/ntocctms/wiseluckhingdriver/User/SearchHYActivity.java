/*
 * Collects cargo search criteria and hands them to subscribers of the default EventBus: start and
 * end region codes from a RegionPicker, a goods code from SearchGoodActivity, and the order number
 * typed by the user. The apply tap packs all four into a HuoYuanSearchBean, posts it and closes
 * the screen; no criterion is required.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.HuoYuanSearchBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

/**
 * 货源搜索：出发地、目的地（省市区）、货物类型、货源单号，搜索后回到货源大厅显示结果
 */
public class SearchHYActivity extends BaseActivity {

    /**
     * Request code for the goods picker; onActivityResult checks it together with RESULT_OK before
     * reading the reply.
     */
    private static final int REQUEST_GOODS = 1;

    @BindView(R.id.startdess)
    TextView startdess;
    @BindView(R.id.enddess)
    TextView enddess;
    @BindView(R.id.huowu_name)
    TextView huowu_name;
    @BindView(R.id.et_danhao)
    EditText et_danhao;
    /**
     * Criteria the user never set are posted as empty strings rather than null.
     */
    String startCode = "", endCode = "", goodsCode = "";
    private RegionPicker regionPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hy);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.start, R.id.end, R.id.tv_apply, R.id.back, R.id.huowu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start:
                showPickerView(true);
                break;
            case R.id.end:
                showPickerView(false);
                break;
            case R.id.huowu:
                Intent intent = new Intent(this, SearchGoodActivity.class);
                startActivityForResult(intent, REQUEST_GOODS);
                break;
            case R.id.tv_apply:
                // The bean is posted with no checks, so an apply with nothing chosen posts four
                // empty values; the order number is trimmed first.
                HuoYuanSearchBean bean = new HuoYuanSearchBean();
                bean.setStartCode(startCode);
                bean.setEndCode(endCode);
                bean.setGoodsCode(goodsCode);
                bean.setDanhao(et_danhao.getText().toString().trim());
                // Posted before finish, so subscribers receive the criteria while this screen is
                // still closing.
                EventBus.getDefault().post(bean);
                finish();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The goods code comes from the "code" extra and the label from "name"; a cancelled pick
        // keeps the previous goods choice.
        if (requestCode == REQUEST_GOODS && resultCode == RESULT_OK && data != null) {
            goodsCode = data.getStringExtra("code");
            huowu_name.setText(data.getStringExtra("name"));
        }
    }

    /**
     * 省市区三级选择，选中的区县编码和名称作为出发地（start）或目的地
     */
    private void showPickerView(final boolean start) {
        if (regionPicker == null) {
            regionPicker = new RegionPicker(this);
        }
        regionPicker.show(start ? "选择出发地" : "选择目的地", new RegionPicker.OnRegionSelectListener() {
            @Override
            public void onRegionSelect(String code, String name) {
                // Only the code is stored for searching, and the name is only displayed, whereas
                // OftenActivity also keeps the name for saving.
                if (start) {
                    startCode = code;
                    startdess.setText(name);
                } else {
                    endCode = code;
                    enddess.setText(name);
                }
            }
        });
    }
}
