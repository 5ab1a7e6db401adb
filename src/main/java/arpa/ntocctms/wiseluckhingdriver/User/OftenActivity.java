package arpa.ntocctms.wiseluckhingdriver.User;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.CityModel;
import arpa.ntocctms.wiseluckhingdriver.Bean.ProvinceModel;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringTestback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 添加常跑线路：选择出发地、目的地（省市区），保存
 */
public class OftenActivity extends BaseActivity {

    @BindView(R.id.startdess)
    TextView startdess;
    @BindView(R.id.enddess)
    TextView enddess;
    String startCode = "", startName = "", endCode = "", endName = "";
    private List<ProvinceModel> lisdata;
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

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
        map.put("shipperSubdivisionCode", startCode);
        map.put("shipperSubdivisionName", startName);
        map.put("consigneeSubdivisionCode", endCode);
        map.put("consigneeSubdivisionName", endName);
        OkgoUtils.post(HttpPath.add_often, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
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
        if (lisdata == null) {
            initProvinceDatas();
        }
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                CityModel city = lisdata.get(options1).getCityList().get(option2);
                String name = options1Items.get(options1);
                if (!city.getName().equals(name)) {
                    name += city.getName();
                }
                String code = city.getCode();
                if (city.getDistrictList() != null && !city.getDistrictList().isEmpty()) {
                    name += city.getDistrictList().get(options3).getName();
                    code = city.getDistrictList().get(options3).getZipcode();
                }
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
        }).setTitleText(start ? "选择出发地" : "选择目的地")
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void initProvinceDatas() {
        lisdata = new ArrayList<>();
        try (Reader reader = new InputStreamReader(getAssets().open("provinlist.json"), "UTF-8")) {
            lisdata = new Gson().fromJson(reader, new TypeToken<List<ProvinceModel>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (ProvinceModel province : lisdata) {
            options1Items.add(province.getName());
            List<String> cities = new ArrayList<>();
            List<List<String>> areas = new ArrayList<>();
            for (CityModel city : province.getCityList()) {
                cities.add(city.getName());
                List<String> districts = new ArrayList<>();
                if (city.getDistrictList() != null) {
                    for (int k = 0; k < city.getDistrictList().size(); k++) {
                        districts.add(city.getDistrictList().get(k).getName());
                    }
                }
                areas.add(districts);
            }
            options2Items.add(cities);
            options3Items.add(areas);
        }
    }
}
