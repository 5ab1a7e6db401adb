/*
 * Lets the driver choose a departure and a destination region and saves the pair as a frequently
 * run route. Taps on the start and end rows open one shared RegionPicker, whose callback stores
 * the chosen code and name in this activity's fields and shows the name. The apply tap sends the
 * four values through addOften only after both codes have been filled, and the screen closes only
 * when the server reports success.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

/**
 * 添加常跑线路：选择出发地、目的地（省市区），保存
 */
public class OftenActivity extends BaseActivity {

    @BindView(R.id.startdess)
    TextView startdess;
    @BindView(R.id.enddess)
    TextView enddess;
    /**
     * Codes and names start as empty strings, so the apply check can use isEmpty without null
     * checks; only the picker callback fills them.
     */
    String startCode = "", startName = "", endCode = "", endName = "";
    /**
     * Created on the first start or end tap and reused after that, so the region data is loaded at
     * most once per activity.
     */
    private RegionPicker regionPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_often);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.start, R.id.end, R.id.tv_apply, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start:
                showPickerView(true);
                break;
            case R.id.end:
                showPickerView(false);
                break;
            case R.id.tv_apply:
                // The departure is checked first, so with nothing chosen the user sees only the
                // departure prompt; the destination prompt appears once a start is set.
                if (startCode.isEmpty()) {
                    toast("请选择出发地");
                } else if (endCode.isEmpty()) {
                    toast("请选择目的地");
                } else {
                    addOften();
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void addOften() {
        HashMap<String, String> map = new HashMap<>();
        // The departure region is sent as the shipper subdivision and the destination as the
        // consignee subdivision, each as a code plus its display name.
        map.put("shipperSubdivisionCode", startCode);
        map.put("shipperSubdivisionName", startName);
        map.put("consigneeSubdivisionCode", endCode);
        map.put("consigneeSubdivisionName", endName);
        OkgoUtils.post(HttpPath.add_often, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                // Finishing only on success keeps the selections on screen after an error, so the
                // user can tap apply again without choosing again.
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
            }
        });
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
                // The captured start flag decides which code, name and label this one callback
                // writes, so the two pickers can share the handler.
                if (start) {
                    startCode = code;
                    startName = name;
                    startdess.setText(name);
                } else {
                    endCode = code;
                    endName = name;
                    enddess.setText(name);
                }
            }
        });
    }
}
