/*
 * Android screen that collects a driver's details, licence dates, region, password and five photo
 * references, then posts them to the server. In onCreate a non-empty "CODE" extra switches to edit
 * mode, and getDriver prefills the form from the existing record. One date picker serves three
 * date fields, with pickerMode choosing the target. Vehicle classes come from a dictionary
 * request, and region options come from a bundled JSON asset parsed on a worker thread, with
 * mHandler setting isLoaded when parsing ends. Photo values come back from AddDriverActivity
 * through onActivityResult, and the submit button validates the form before calling submit.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Authen.AddDriverActivity;
import arpa.ntocctms.wiseluckhingdriver.Bean.BusStyleBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.DriverEdit;
import arpa.ntocctms.wiseluckhingdriver.Bean.CityModel;
import arpa.ntocctms.wiseluckhingdriver.Bean.ProvinceModel;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringTestback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.AppUtils;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;
import arpa.ntocctms.wiseluckhingdriver.utils.Validation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增、编辑司机
 */

public class DriverAddActivity extends BaseActivity {

    /**
     * Every view field below is filled by ButterKnife.bind in onCreate and is null before that
     * call.
     */
    @BindView(R.id.siji_name)
    EditText siji_name;
    @BindView(R.id.siji_idcard)
    EditText siji_idcard;
    @BindView(R.id.zige)
    EditText zige;
    @BindView(R.id.siji_tel)
    EditText siji_tel;
    @BindView(R.id.jiashi_num)
    EditText jiashi_num;
    @BindView(R.id.jiashi_style)
    EditText jiashi_style;
    @BindView(R.id.jiashi_time)
    TextView jiashi_time;
    @BindView(R.id.zige_time)
    TextView zige_time;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_siji)
    LinearLayout llSiji;
    @BindView(R.id.tv_siji)
    TextView tv_siji;
    @BindView(R.id.ll_jiashi)
    LinearLayout llJiashi;
    @BindView(R.id.tv_congye)
    TextView tv_congye;
    @BindView(R.id.ll_congye)
    LinearLayout llCongye;
    @BindView(R.id.tv_zheng)
    TextView tv_zheng;
    @BindView(R.id.ll_zheng)
    LinearLayout llZheng;
    @BindView(R.id.tv_fan)
    TextView tv_fan;
    @BindView(R.id.ll_fan)
    LinearLayout llFan;
    /**
     * Its text is compared with et_pwd on submit, and the two must be equal for the request to be
     * sent.
     */
    @BindView(R.id.sure_pwd)
    EditText sure_pwd;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.tv_jiashi)
    TextView tv_jiashi;
    @BindView(R.id.ll_zhengzhao)
    LinearLayout llZhengzhao;
    @BindView(R.id.tv_jia_start_time)
    TextView tvJiaStartTime;
    @BindView(R.id.ll_xuanze)
    LinearLayout llXuanze;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_gongzuodanwei)
    EditText etGongzuodanwei;
    @BindView(R.id.ll_yingcang)
    LinearLayout llYingcang;
    @BindView(R.id.ll_jia_start_time)
    LinearLayout llJiaStartTime;
    @BindView(R.id.logo_jia_start_time)
    TextView logoJiaStartTime;
    @BindView(R.id.lay_zhunjia)
    LinearLayout layZhunjia;
    @BindView(R.id.txt_zhunjia)
    TextView txtZhunjia;
    @BindView(R.id.logo_zhunjia)
    TextView logoZhunjia;
    @BindView(R.id.lay_xingshizheng_img)
    LinearLayout layXingshizhengImg;
    @BindView(R.id.txt_xingshizheng_img)
    TextView txtXingshizhengImg;
    @BindView(R.id.lay_jiashizheng_fazhengjiguan)
    LinearLayout layJiashizhengFazhengjiguan;
    @BindView(R.id.logo_jiashizheng_fazhengjiguan)
    TextView logoJiashizhengFazhengjiguan;
    /**
     * Its text is read on submit and sent, with spaces removed, as "issuingOrganizations".
     */
    @BindView(R.id.txt_jiashizheng_fazhengjiguan)
    EditText txtJiashizhengFazhengjiguan;

    /**
     * Reused by every photo click, each of which builds a new AddDriverActivity intent and stores
     * it here.
     */
    Intent intent;
    /**
     * The image fields hold the strings returned from AddDriverActivity or loaded by getDriver;
     * the name fields hold the region names chosen in the picker or loaded from the record.
     */
    String jiashi_img, zheng_img, fan_img, siji_img, congye_img, pro_name, city_name, county_name, driver_xingshi_img;
    /**
     * Message codes for mHandler: MSG_LOAD_DATA starts the region-parsing thread and
     * MSG_LOAD_SUCCESS sets isLoaded.
     */
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Parsed region tree whose indices match options1Items, options2Items and options3Items, so
     * one picker index selects both a name and a model.
     */
    private List<ProvinceModel> lisdata;
    /**
     * Stays non-null after the first MSG_LOAD_DATA, which keeps the asset from being parsed twice.
     */
    private Thread mThread;
    /**
     * Set only on the main thread after parsing finishes; the address picker will not open while
     * it is false.
     */
    private boolean isLoaded;
    /**
     * A non-empty value means edit mode; it is used in the fetch URL and sent as "code" on submit.
     */
    String drivercode;
    /**
     * All five photo launches share this request code, so onActivityResult tells them apart by the
     * returned "code" extra.
     */
    public static final int ZHENG_CODE = 100;
    /**
     * Dates in yyyy-MM-dd form. They start empty and are filled by the date picker or by
     * getDriver; submit sends these fields rather than the TextView text.
     */
    String cong_time = "", jia_time = "", jiashi_start_time = "";
    /**
     * Built once in picker(); onClick calls show() on it with no null check, so picker() must run
     * first.
     */
    private TimePickerView mPvTime;
    /**
     * Stays null until the vehicle-class dictionary has loaded.
     */
    OptionsPickerView pvOptionsTypeAllow;
    /**
     * Parallel lists: a name and its code share the same index, and the picker's selected index
     * reads both.
     */
    List<String> ListVehicleTypeAllow = new ArrayList<>();
    List<String> ListVehicleTypeAllowCode = new ArrayList<>();

    /**
     * Three-level picker data indexed by province, then city, then district; every city gets at
     * least one district entry.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * pickerMode is "0", "1" or "2" and is set just before mPvTime is shown. The *_code fields are
     * the values sent on submit.
     */
    String pickerMode, typeAllowCode, pro_code, city_code, county_code, issuingOrganizations, gongzuodanwei, partyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_add);
        ButterKnife.bind(this);

        // Both extras may be absent; a null partyCode is simply left out of the requests.
        drivercode = getIntent().getStringExtra("CODE");
        partyCode = getIntent().getStringExtra("partyCode");
        // An empty or missing driver code means a new driver, so nothing is fetched.
        if (!TextUtils.isEmpty(drivercode)) {
            setTitle("编辑司机");
            getDriver();
        } else {
            setTitle("新增司机");
        }
        // Builds the shared date picker before any date row can be tapped.
        picker();

        // 初始化准驾车型选择
        initTypeAllow();
        //地址
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * 地址选择
     */

    private void showPickerView() {
        // 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Runs when the user confirms a province, city and district index triple.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Joins the three names. For a city with no districts the third name is the ""
                // placeholder, so the text is just province plus city.
                String displayName = options1Items.get(options1) + options2Items.get(options1).get(option2) + options3Items.get(options1).get(option2).get(options3);
                address.setText(displayName);
                // Codes come from lisdata using the same indices as the name lists, which works
                // only because the lists were built in step with lisdata.
                pro_code = lisdata.get(options1).getCode();
                city_code = lisdata.get(options1).getCityList().get(option2).getCode();
                CityModel city = lisdata.get(options1).getCityList().get(option2);
                // If the city has no district list, the city's own code becomes county_code so the
                // county check on submit still passes. Otherwise the chosen district's getZipcode
                // value is used.
                county_code = city.getDistrictList() == null || city.getDistrictList().isEmpty() ? city.getCode() : city.getDistrictList().get(options3).getZipcode();
                // Names are kept along with the codes; getDriver fills the same fields when
                // editing.
                pro_name = options1Items.get(options1);
                city_name = options2Items.get(options1).get(option2);
                county_name = options3Items.get(options1).get(option2).get(options3);
            }
        }).setTitleText("").setContentTextSize(20).build();

        // Passes the three aligned lists to make a linked three-level picker.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    //解析数据
    private void initProvinceDatas() {
        // Runs on the worker thread started by mHandler, so the option lists are filled off the
        // main thread.
        try {
            try {
                //读取本地json数据
                String json = getJson(this, "provinlist.json");
                // The JSON text is read in full first, then each array element is turned into a
                // ProvinceModel.
                lisdata = parseData(json);//用Gson 转成实体
                //数据填充默认显示
                for (int i = 0; i < lisdata.size(); i++) {
                    //添加省数据
                    options1Items.add(lisdata.get(i).getName());

                    // city_AL collects this province's city names, and province_AL collects one
                    // district-name list per city.
                    ArrayList<String> city_AL = new ArrayList<String>();
                    ArrayList<ArrayList<String>> province_AL = new ArrayList<ArrayList<String>>();
                    // Walks each city in order so the city index in the picker matches its index
                    // in getCityList.
                    for (int c = 0; c < lisdata.get(i).getCityList().size(); c++) {
                        //添加城市数据
                        city_AL.add(lisdata.get(i).getCityList().get(c).getName());

                        //添加地区数据
                        ArrayList<String> city_AL2 = new ArrayList<String>();

                        // A city with a null or empty district list gets one "" entry, which keeps
                        // options3Items aligned with options2Items and gives the third column
                        // something to show.
                        if (lisdata.get(i).getCityList().get(c).getDistrictList() != null && lisdata.get(i).getCityList().get(c).getDistrictList().size() != 0) {
                            for (int n = 0; n < lisdata.get(i).getCityList().get(c).getDistrictList().size(); n++) {
                                city_AL2.add(lisdata.get(i).getCityList().get(c).getDistrictList().get(n).getName());
                            }
                        } else {
                            city_AL2.add("");
                        }

                        // Adds this city's district list at the city's index within the province.
                        province_AL.add(city_AL2);//该城市所有地区数据
                    }
                    // Both lists are added once per province, which keeps the outer index equal to
                    // the province index.
                    options2Items.add(city_AL);
                    options3Items.add(province_AL);
                }
                // Posted only when the whole loop finishes. A RuntimeException inside the loop
                // skips it, so isLoaded stays false and the address picker never opens.
                mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

            } catch (RuntimeException e) {
                // Catches RuntimeException from the loop; the outer catch handles any other
                // Exception.
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads an asset file line by line and joins the lines with no separators.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader on both success and error. An IOException leaves
        // only what was read so far, which may be an empty string.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Turns a JSON array string into ProvinceModel objects, one per element, using Gson.
     */
    public ArrayList<ProvinceModel> parseData(String result) {//Gson 解析
        ArrayList<ProvinceModel> detail = new ArrayList<ProvinceModel>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and the
                // following toString then throws, which the catch below handles.
                ProvinceModel entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceModel.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure it posts MSG_LOAD_FAILED and returns only the entries parsed before
            // the error.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
    /**
     * Created with the no-argument constructor on the main thread, so messages posted from the
     * worker thread are handled on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Guards against starting a second parsing thread.
                    if (mThread == null) {//如果已创建就不再重新创建子线程了

                        mThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initProvinceDatas();
                            }
                        });
                        mThread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // Marks the region data as ready for the address row click.
                    isLoaded = true;
                    break;
            }
        }

    };

    /**
     * Requests the "vehicleTypeAllow" dictionary and builds the vehicle-class picker from it.
     */
    private void initTypeAllow() {
        HashMap<String, String> params = new HashMap<>();
        params.put("types", "vehicleTypeAllow");
        OkgoUtils.get(HttpPath.IDCARD, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String responses) {
                try {
                    JSONObject jsonObject = new JSONObject(responses);
                    // The body is first checked as JSON, so a malformed response throws
                    // JSONException and is caught below, leaving the picker null.
                    BusStyleBean bean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), BusStyleBean.class);
                    // Reads only the first data entry's dictionary list.
                    BusStyleBean.DataBean dataBean = bean.getData().get(0);
                    List<BusStyleBean.DataBean.DictListBean> data = dataBean.getDictList();
                    // Adds each name and its code at the same index of the two parallel lists.
                    for (BusStyleBean.DataBean.DictListBean listBean : data) {
                        String name = listBean.getName();
                        String code = listBean.getCode();
                        ListVehicleTypeAllow.add(name);
                        ListVehicleTypeAllowCode.add(code);
                    }
                    // The picker is built only after the lists are full, so until then a click on
                    // lay_zhunjia does nothing.
                    initTypeAllowOptionsPicker();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored, and pvOptionsTypeAllow stays null.
            @Override
            public void onTransformError(ErrorBean bean) {
            }
        });
    }

    /**
     * 准驾车型
     */
    private void initTypeAllowOptionsPicker() {//条件选择器初始化
        // Single-column picker over the vehicle-class names.
        pvOptionsTypeAllow = new OptionsPickerBuilder(DriverAddActivity.this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The chosen index gives both the displayed name and the code that is sent
                        // as "vehicleClass".
                        String typeallow = ListVehicleTypeAllow.get(options1);
                        typeAllowCode = ListVehicleTypeAllowCode.get(options1);
                        txtZhunjia.setText(typeallow);
                    }
                }).setTitleText("准驾车型").build();
        pvOptionsTypeAllow.setPicker(ListVehicleTypeAllow);
    }

    /**
     * One handler serves every clickable row and the submit button.
     */
    @OnClick({R.id.ll_zige, R.id.ll_jia_start_time, R.id.ll_jiashi, R.id.ll_xuanze,
            R.id.btn_submit, R.id.lay_zhunjia, R.id.ll_siji, R.id.ll_congye, R.id.ll_zheng, R.id.ll_fan, R.id.ll_zhengzhao})
    public void onClick(View view) {
        switch (view.getId()) {
            // Reads every form field, checks that required fields, region, ID format, photos and
            // the password match are valid, then submits.
            case R.id.btn_submit:
                String siji = siji_name.getText().toString();
                String sij_idcard = siji_idcard.getText().toString();
                String sij_tel = siji_tel.getText().toString();
                String zi_ge = zige.getText().toString();
                String ge_time = zige_time.getText().toString();
                String jia_style = jiashi_style.getText().toString();
                String jia_num = jiashi_num.getText().toString();
                String siji_pwd = et_pwd.getText().toString();
                String siji_sure_pwd = sure_pwd.getText().toString();
                String jia_time = jiashi_time.getText().toString();
                // Stored in fields because submit reads them directly instead of taking them as
                // parameters.
                issuingOrganizations = txtJiashizhengFazhengjiguan.getText().toString();
                gongzuodanwei = etGongzuodanwei.getText().toString();

                // First required-fields check; the ID-card photos and the driver photo are checked
                // in a later step.
                if (TextUtils.isEmpty(siji) || TextUtils.isEmpty(sij_idcard) || TextUtils.isEmpty(sij_tel) || TextUtils.isEmpty(zi_ge)
                        || TextUtils.isEmpty(congye_img) || TextUtils.isEmpty(jiashi_img)  || TextUtils.isEmpty(siji_pwd) || TextUtils.isEmpty(siji_sure_pwd)
                        || TextUtils.isEmpty(gongzuodanwei) ||TextUtils.isEmpty(etAddress.getText().toString())) {
                    toast("请填写完整");
                } else {
                    // county_code is set by the address picker or by a loaded record that has a
                    // county code. A record loaded with only a city code leaves it null and gets
                    // this toast.
                    if (TextUtils.isEmpty(county_code)) {
                        toast("地区选择需要精确到县区，请选择详细地址");
                        return;
                    }
                    // Validation.isIdCard decides the format; a false result stops the submit.
                    if (!Validation.isIdCard(sij_idcard)) {
                        toast("身份证输入格式不正确");
                        return;
                    }

                    //上传图片校验
                    if (TextUtils.isEmpty(jiashi_img) || TextUtils.isEmpty(zheng_img) || TextUtils.isEmpty(fan_img) || TextUtils.isEmpty(siji_img) || TextUtils.isEmpty(congye_img)) {
                        // Any of the five photo values being empty blocks submission.
                        toast("请上传相关照片");
                        return;
                        //密码判断
                    } else if (siji_pwd.equals(siji_sure_pwd)) {
                        // Stops double submission; submit turns the button back on only when the
                        // request fails.
                        btnSubmit.setClickable(false);
                        // Passes the trimmed local values; the date fields are read inside submit.
                        submit(siji, sij_idcard, sij_tel, zi_ge, ge_time, jia_num,siji_pwd,  jia_time);
                    } else {
                        // Nothing is sent when the two password fields differ.
                        toast("两次密码不一样");
                    }
                }
                break;
            // Hides the keyboard so it does not cover the picker.
            case R.id.lay_zhunjia:
                AppUtils.hideKeyBord(DriverAddActivity.this);
                // Null until the dictionary request has succeeded.
                if (pvOptionsTypeAllow != null) {
                    pvOptionsTypeAllow.show();
                }
                break;
            // The "CODE" extra tells AddDriverActivity which photo is meant and comes back as
            // "code": "0" is jiashi_img, "1" zheng_img, "2" fan_img, "3" siji_img, "4" congye_img.
            case R.id.ll_siji:
                intent = new Intent(DriverAddActivity.this, AddDriverActivity.class);
                intent.putExtra("CODE", "3");
                // Passes the current value so the photo screen can show what is already set.
                intent.putExtra("img", siji_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            // Mode "1" sends the chosen date to jiashi_time and jia_time.
            case R.id.ll_jiashi:
                AppUtils.hideKeyBord(DriverAddActivity.this);
                pickerMode = "1";
                mPvTime.show();
                break;
            // Code "0" here matches the jiashi_img branch in onActivityResult.
            case R.id.ll_zhengzhao:
                intent = new Intent(DriverAddActivity.this, AddDriverActivity.class);
                intent.putExtra("CODE", "0");
                intent.putExtra("img", jiashi_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;

            // Code "4" matches the congye_img branch in onActivityResult.
            case R.id.ll_congye:
                intent = new Intent(DriverAddActivity.this, AddDriverActivity.class);
                intent.putExtra("CODE", "4");
                intent.putExtra("img", congye_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;

            // Code "1" matches the zheng_img branch.
            case R.id.ll_zheng:
                intent = new Intent(DriverAddActivity.this, AddDriverActivity.class);
                intent.putExtra("CODE", "1");
                intent.putExtra("img", zheng_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;

            // Code "2" matches the fan_img branch.
            case R.id.ll_fan:
                intent = new Intent(DriverAddActivity.this, AddDriverActivity.class);
                intent.putExtra("CODE", "2");
                intent.putExtra("img", fan_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;


            // Mode "0" sends the chosen date to zige_time and cong_time.
            case R.id.ll_zige:
                AppUtils.hideKeyBord(DriverAddActivity.this);
                pickerMode = "0";
                mPvTime.show();
                break;
            // Mode "2" sends the chosen date to tvJiaStartTime and jiashi_start_time.
            case R.id.ll_jia_start_time:
                AppUtils.hideKeyBord(DriverAddActivity.this);
                pickerMode = "2";
                mPvTime.show();
                break;
            //地址选择器
            case R.id.ll_xuanze:
                AppUtils.hideKeyBord(DriverAddActivity.this);
                // Taps before parsing finishes are ignored without any message.
                if (isLoaded) {
                    showPickerView();
                }
                break;
        }

    }

    /**
     * Loads the driver named by drivercode and fills the form, so an edit can be resubmitted
     * without retyping.
     */
    private void getDriver() {
        HashMap<String, String> params = new HashMap<>();
        // partyCode is added only when present, in the same way as on submit.
        if (!TextUtils.isEmpty(partyCode)) {
            params.put("partyCode", partyCode);
        }
        // The driver code is added as a path segment after driver_edit.
        OkgoUtils.get(HttpPath.driver_edit + "/" + drivercode, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String responses) {
                try {
                    JSONObject jsonObject = new JSONObject(responses);
                    DriverEdit editbean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), DriverEdit.class);
                    // A null data object leaves the form empty with no message.
                    if (editbean.getData() != null) {
                        siji_name.setText(editbean.getData().getName());
                        siji_idcard.setText(editbean.getData().getIdentificationNumber());
                        siji_tel.setText(editbean.getData().getPhone());
                        // The stored password goes into both fields, so the match check passes if
                        // the user does not change it.
                        et_pwd.setText(editbean.getData().getPassword());
                        sure_pwd.setText(editbean.getData().getPassword());

                        etGongzuodanwei.setText(editbean.getData().getWorkCompany());

                        etAddress.setText(editbean.getData().getHomeAddress());

                        // Fills the deepest region level present. A record with a county fills all
                        // three levels. One with only a city leaves county_code null, so the user
                        // must pick the address again before submitting.
                        if (!TextUtils.isEmpty(editbean.getData().getCountyCode())) {
                            pro_code = editbean.getData().getProvinceCode();
                            pro_name = editbean.getData().getProvinceName();
                            city_code = editbean.getData().getCityCode();
                            city_name = editbean.getData().getCityName();
                            county_code = editbean.getData().getCountyCode();
                            county_name = editbean.getData().getCountyName();
                            address.setText(pro_name + city_name + county_name);
                        } else if (!TextUtils.isEmpty(editbean.getData().getCityCode())) {
                            pro_code = editbean.getData().getProvinceCode();
                            pro_name = editbean.getData().getProvinceName();
                            city_code = editbean.getData().getCityCode();
                            city_name = editbean.getData().getCityName();
                            address.setText(pro_name + city_name);
                        } else if (!TextUtils.isEmpty(editbean.getData().getProvinceCode())) {
                            pro_code = editbean.getData().getProvinceCode();
                            pro_name = editbean.getData().getProvinceName();
                            address.setText(pro_name);
                        }
                        // Plain text fields are filled directly; getText on them later returns
                        // these values.
                        zige.setText(editbean.getData().getWorkLicense());
                        jiashi_num.setText(editbean.getData().getDriverLicense());

                        txtJiashizhengFazhengjiguan.setText(editbean.getData().getIssuingOrganizations());
                        // The stored vehicle class is used both as the shown text and as
                        // typeAllowCode, which is sent back unchanged unless the user picks again.
                        if (!TextUtils.isEmpty(editbean.getData().getVehicleClass())) {
                            txtZhunjia.setText(editbean.getData().getVehicleClass());
                            typeAllowCode = editbean.getData().getVehicleClass();
                        }

                        // Dates are copied into the fields that submit sends, not only into the
                        // TextViews.
                        if (!TextUtils.isEmpty(editbean.getData().getDriverLicenseDueDate())) {
                            jia_time = editbean.getData().getDriverLicenseDueDate();
                            jiashi_time.setText(jia_time);
                        }
                        if (!TextUtils.isEmpty(editbean.getData().getDriverLicenseFromDate())) {
                            jiashi_start_time = editbean.getData().getDriverLicenseFromDate();
                            tvJiaStartTime.setText(jiashi_start_time);
                        }
                        if (!TextUtils.isEmpty(editbean.getData().getWorkLicenseDueDate())) {
                            cong_time = editbean.getData().getWorkLicenseDueDate();
                            zige_time.setText(cong_time);
                        }

                        //驾驶证正本照片
                        if (!TextUtils.isEmpty(editbean.getData().getDriverLicenseImg())) {
                            // A stored image value is kept and its row is marked as done, in the
                            // same way as a new result from onActivityResult.
                            jiashi_img = editbean.getData().getDriverLicenseImg();
                            tv_jiashi.setText("司机驾驶证图片已上传");
                            tv_jiashi.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        //身份证正面照
                        if (!TextUtils.isEmpty(editbean.getData().getIdentificationImg())) {
                            // Identity-card front value, matching code "1".
                            zheng_img = editbean.getData().getIdentificationImg();
                            tv_zheng.setText("司机身份证正面照已上传");
                            tv_zheng.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        //身份证反面照
                        if (!TextUtils.isEmpty(editbean.getData().getIdentificationBackImg())) {
                            // Identity-card back value, matching code "2".
                            fan_img = editbean.getData().getIdentificationBackImg();
                            tv_fan.setText("司机身份证反面照已上传");
                            tv_fan.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        //司机照片
                        if (!TextUtils.isEmpty(editbean.getData().getDriverImg())) {
                            // Driver photo value, matching code "3".
                            siji_img = editbean.getData().getDriverImg();
                            tv_siji.setText("司机照片已上传");
                            tv_siji.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        //从业资格照
                        if (!TextUtils.isEmpty(editbean.getData().getWorkLicenseImg())) {
                            // Work-licence photo value, matching code "4".
                            congye_img = editbean.getData().getWorkLicenseImg();
                            tv_congye.setText("从业资格证照片已上传");
                            tv_congye.setTextColor(getResources().getColor(R.color.tx_color));
                        }

                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                // Shows the server's error message; the form stays as it is.
                toast(bean.msg);
            }
        });
    }


    /**
     * Builds the create-or-update request. Text values have every space character removed, and the
     * dates come from the fields cong_time, jia_time and jiashi_start_time.
     */
    private void submit(String siji, String sij_idcard, String sij_tel, String zi_ge, String ge_time, String jia_num, String siji_pwd,  String jia_time) {
        HashMap<String, String> params = new HashMap<>();
        // Including "code" makes this an update of the loaded driver; without it a new driver is
        // posted.
        if (!TextUtils.isEmpty(drivercode)) {
            params.put("code", drivercode);
        }
        if (!TextUtils.isEmpty(partyCode)) {
            params.put("partyCode", partyCode);
        }
        // replaceAll(" ", "") strips every plain space, including ones inside a value, so "A B"
        // becomes "AB".
        params.put("name", siji.replaceAll(" ", ""));
        params.put("identificationNumber", sij_idcard.replaceAll(" ", ""));
        params.put("phone", sij_tel.replaceAll(" ", ""));
        params.put("workLicense", zi_ge.replaceAll(" ", ""));
        params.put("workLicenseDueDate", cong_time);
        params.put("driverLicense", jia_num.replaceAll(" ", ""));
        // this.jia_time refers to the field set by the picker or by getDriver, not to the
        // parameter with the same name.
        params.put("driverLicenseDueDate", this.jia_time);
        params.put("password", siji_pwd.replaceAll(" ", ""));

        // The five photo values have already been checked as non-empty by onClick.
        params.put("driverLicenseImg", jiashi_img);//驾驶证图片
        params.put("identificationImg", zheng_img);//身份证正面照
        params.put("identificationBackImg", fan_img);//身份证反面照
        params.put("driverImg", siji_img);//司机照片
        params.put("workLicenseImg", congye_img);//从业资格证照

        params.put("driverLicenseFromDate", jiashi_start_time);
        // Holds the picked code or the value loaded by getDriver; it stays null if neither has
        // happened.
        params.put("vehicleClass", typeAllowCode);
        params.put("issuingOrganizations", issuingOrganizations.replaceAll(" ", ""));

        // Constant value sent with every request from this screen.
        params.put("driverType", "2");

        // Region codes come from the address picker or the loaded record.
        params.put("provinceCode", pro_code);
        params.put("cityCode", city_code);
        params.put("countyCode", county_code);
        params.put("homeAddress", etAddress.getText().toString().replaceAll(" ", ""));
        params.put("workCompany",gongzuodanwei.replaceAll(" ", ""));

        // Success shows the message and closes the screen. Failure shows the message and turns the
        // submit button back on.
        OkgoUtils.post(HttpPath.bus_add, params, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                DriverAddActivity.this.finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
                btnSubmit.setClickable(true);
            }
        });

    }

    /**
     * Receives the photo value chosen in AddDriverActivity and stores it in the field that matches
     * the returned code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unrelated result leaves every photo value unchanged.
        if (requestCode == ZHENG_CODE && resultCode == RESULT_OK) {
            // "code" is the same value this screen sent as "CODE", and "bean" is the string stored
            // as the image value.
            String code = data.getStringExtra("code");
            String bean = data.getStringExtra("bean");
            // Each branch stores the value and marks its row as done with the tx_color colour.
            if (code.equals("0")) {
                jiashi_img = bean;
                tv_jiashi.setText("司机驾驶证图片已上传");
                tv_jiashi.setTextColor(getResources().getColor(R.color.tx_color));
            } else if (code.equals("1")) {
                zheng_img = bean;
                tv_zheng.setText("司机身份证正面照已上传");
                tv_zheng.setTextColor(getResources().getColor(R.color.tx_color));
            } else if (code.equals("2")) {
                fan_img = bean;
                tv_fan.setText("司机身份证反面照已上传");
                tv_fan.setTextColor(getResources().getColor(R.color.tx_color));
            } else if (code.equals("3")) {
                siji_img = bean;
                tv_siji.setText("司机照片已上传");
                tv_siji.setTextColor(getResources().getColor(R.color.tx_color));
            } else if (code.equals("4")) {
                congye_img = bean;
                tv_congye.setText("从业资格证照片已上传");
                tv_congye.setTextColor(getResources().getColor(R.color.tx_color));
            }
        }
    }

    /**
     * Builds the single year-month-day picker shared by the three date rows.
     */
    private void picker() {
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // pickerMode is always set by onClick before show(), so it is not null when this
                // runs.
                if (pickerMode.equals("0")) {
                    zige_time.setText(getTime(date));
                    cong_time = getTime(date);
                } else if (pickerMode.equals("1")) {
                    jiashi_time.setText(getTime(date));
                    jia_time = getTime(date);
                } else if (pickerMode.equals("2")) {
                    tvJiaStartTime.setText(getTime(date));
                    jiashi_start_time = getTime(date);
                }
            }
        })
                //年月日
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }


    /**
     * Formats as a four-digit year, two-digit month and two-digit day joined by hyphens, in the
     * default time zone.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
