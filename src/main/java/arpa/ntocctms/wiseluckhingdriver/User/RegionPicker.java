/*
 * Loads a province, city and district tree from the provinlist.json asset, flattens it into three
 * index-aligned lists of names for a three-level options picker, and turns the chosen indexes back
 * into a region code and a display name. The data is parsed on the first show and reused by every
 * later show of the same instance. Each show builds a new picker with the given title and reports
 * the selection to the listener passed in.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.app.Activity;
import android.view.View;

import arpa.ntocctms.wiseluckhingdriver.Bean.CityModel;
import arpa.ntocctms.wiseluckhingdriver.Bean.ProvinceModel;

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

/**
 * 省市区三级选择（常跑线路、货源搜索共用），选中的区县编码和名称交给回调
 */
class RegionPicker {

    /**
     * Receives the code of the deepest level chosen and the joined province, city and district
     * name.
     */
    interface OnRegionSelectListener {
        void onRegionSelect(String code, String name);
    }

    private final Activity activity;
    private List<ProvinceModel> lisdata;
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    /**
     * Indexed as [province][city][district], matching lisdata, so the picker's three indexes can
     * be used straight back on lisdata.
     */
    private List<List<List<String>>> options3Items = new ArrayList<>();

    RegionPicker(Activity activity) {
        this.activity = activity;
    }

    void show(String title, final OnRegionSelectListener listener) {
        // lisdata is null only before the first load; after a failed read it is an empty list, so
        // the file is not read again.
        if (lisdata == null) {
            initProvinceDatas();
        }
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                CityModel city = lisdata.get(options1).getCityList().get(option2);
                String name = options1Items.get(options1);
                // Names are joined without a separator, and the city is skipped when it equals the
                // province: province "A" with city "A" gives "A", with city "B" gives "AB".
                if (!city.getName().equals(name)) {
                    name += city.getName();
                }
                String code = city.getCode();
                // When the city has districts, the district's name is appended and its zipcode
                // replaces the city code; a city with no districts reports the city code.
                if (city.getDistrictList() != null && !city.getDistrictList().isEmpty()) {
                    name += city.getDistrictList().get(options3).getName();
                    code = city.getDistrictList().get(options3).getZipcode();
                }
                listener.onRegionSelect(code, name);
            }
        }).setTitleText(title)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void initProvinceDatas() {
        // Set before parsing so that a failed read leaves an empty list rather than null, and the
        // loop below then adds no options.
        lisdata = new ArrayList<>();
        try (Reader reader = new InputStreamReader(activity.getAssets().open("provinlist.json"), "UTF-8")) {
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
                // A city with no districts still gets an empty list, which keeps the third level
                // aligned by index with the first two.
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
