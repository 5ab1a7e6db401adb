package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.CityModel;
import arpa.ntocctms.wiseluckhingdriver.Bean.HuoYuanSearchBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.ProvinceModel;
import arpa.ntocctms.wiseluckhingdriver.R;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 货源搜索：出发地、目的地（省市区）、货物类型、货源单号，搜索后回到货源大厅显示结果
 */
public class SearchHYActivity extends BaseActivity {

    private static final int REQUEST_GOODS = 1;

    @BindView(R.id.startdess)
    TextView startdess;
    @BindView(R.id.enddess)
    TextView enddess;
    @BindView(R.id.huowu_name)
    TextView huowu_name;
    @BindView(R.id.et_danhao)
    EditText et_danhao;
    String startCode = "", endCode = "", goodsCode = "";
    private List<ProvinceModel> lisdata;
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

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
                HuoYuanSearchBean bean = new HuoYuanSearchBean();
                bean.setStartCode(startCode);
                bean.setEndCode(endCode);
                bean.setGoodsCode(goodsCode);
                bean.setDanhao(et_danhao.getText().toString().trim());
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
        if (requestCode == REQUEST_GOODS && resultCode == RESULT_OK && data != null) {
            goodsCode = data.getStringExtra("code");
            huowu_name.setText(data.getStringExtra("name"));
        }
    }

    /**
     * 省市区三级选择，选中的区县编码作为出发地（start）或目的地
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
                    startdess.setText(name);
                } else {
                    endCode = code;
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
