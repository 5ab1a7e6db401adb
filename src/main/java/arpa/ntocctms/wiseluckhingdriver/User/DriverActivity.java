/*
 * Runs the driver and vehicle certification form: it loads the driver's saved profile from the
 * server, fills the form with it, and later sends the edited form back. Most choice fields are
 * backed by a server dictionary. Each dictionary request runs on its own, fills a name list and a
 * code list side by side, and then builds an option picker; the chosen name is shown and the
 * matching code is stored in a field. Dates go through one shared time picker, and the field it
 * fills is chosen by xuanze. The province/city/county picker reads an asset JSON on a background
 * thread and is only enabled once the handler reports success. Images are handled by
 * MineAuthenActivity and come back through onActivityResult. The submit button reads the same code
 * and image fields, checks them, and then sends a flat parameter map.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Authen.MineAuthenActivity;
import arpa.ntocctms.wiseluckhingdriver.Bean.BusStyleBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.CityModel;
import arpa.ntocctms.wiseluckhingdriver.Bean.DistrictModel;
import arpa.ntocctms.wiseluckhingdriver.Bean.InfoBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.ProvinceModel;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.GlideUtils;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringTestback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.RoundImageView;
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
 * Each selectable value is held twice: once as display text in a TextView and once as a code or
 * string field. Both the server prefill in initData and the picker listeners write to these
 * fields, and submit only reads them. A later picker choice therefore replaces the prefilled
 * value, and a field the prefill leaves unset stays null until the user picks it.
 */
public class DriverActivity extends BaseActivity {
    @BindView(R.id.nick)
    EditText nick;
    @BindView(R.id.ll_style)
    LinearLayout llStyle;
    @BindView(R.id.tv_style)
    TextView tv_style;
    @BindView(R.id.idcard_num)
    EditText idcard_num;
    @BindView(R.id.chepai_num)
    EditText chepai_num;
    @BindView(R.id.daolu)
    EditText daolu;
    @BindView(R.id.ll_daolu)
    LinearLayout llDaolu;
    @BindView(R.id.tv_daolu)
    TextView tv_daolu;
    @BindView(R.id.ll_congye)
    LinearLayout llCongye;
    @BindView(R.id.tv_congye)
    TextView tv_congye;
    @BindView(R.id.ll_jiatime)
    LinearLayout llJiatime;
    @BindView(R.id.tv_jia_time)
    TextView tv_jia_time;
    @BindView(R.id.congye)
    EditText congye;
    @BindView(R.id.jiashi)
    EditText jiashi;
    /**
     * Shows the licence plate colour name; the matching code is kept in carcolor_code.
     */
    @BindView(R.id.chepai_color)
    TextView tv_chepai_color;
    @BindView(R.id.ll_chepai_color)
    LinearLayout llChepaiColor;
    @BindView(R.id.ll_zheng)
    LinearLayout llZheng;
    @BindView(R.id.tv_zheng)
    TextView tv_zheng;
    @BindView(R.id.ll_fan)
    LinearLayout llFan;
    @BindView(R.id.tv_fan)
    TextView tv_fan;
    @BindView(R.id.ll_shou)
    LinearLayout llShou;
    @BindView(R.id.tv_shou)
    TextView tv_shou;
    @BindView(R.id.ll_ying)
    LinearLayout llYing;
    @BindView(R.id.tv_ying)
    TextView tv_ying;
    @BindView(R.id.ll_xingshi)
    LinearLayout llXingshi;
    @BindView(R.id.tv_xingshi)
    TextView tv_xingshi;
    @BindView(R.id.ll_yunshu)
    LinearLayout llYunshu;
    @BindView(R.id.tv_yunshu)
    TextView tv_yunshu;
    /**
     * Trailer views: the trailer vehicle licence image label, the trailer checkbox, and the tap
     * targets for the two trailer images sent with CODE 7 and 8.
     */
    @BindView(R.id.tv_guache)
    TextView tv_guache;
    @BindView(R.id.check_guache)
    CheckBox checkGuache;
    @BindView(R.id.guache_photo)
    LinearLayout guachePhoto;
    @BindView(R.id.tv_yingyun)
    TextView tv_yingyun;
    @BindView(R.id.yingyun_photo)
    LinearLayout yingyunPhoto;
    @BindView(R.id.but)
    Button but;
    /**
     * Shows the text for the auth status returned by the server; initData maps the values 0 to 3
     * and leaves the label alone for any other value.
     */
    @BindView(R.id.tv_syatus)
    TextView tv_syatus;
    @BindView(R.id.tv_zaizhong)
    TextView tv_zaizhong;
    @BindView(R.id.ll_zaizhong)
    LinearLayout llZaizhong;
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;
    @BindView(R.id.tv_driver)
    TextView tv_driver;
    /**
     * Trailer plate number. It is required only when guache is "1" and is checked with the same
     * plate format test as the main plate.
     */
    @BindView(R.id.et_chepai)
    EditText et_chepai;
    @BindView(R.id.et_guacge_daolu_code)
    EditText etGuacgeDaoluCode;
    @BindView(R.id.img_head)
    RoundImageView img_head;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_gongzuodanwei)
    EditText etGongzuodanwei;
    @BindView(R.id.img_chakan45)
    ImageView imgChakan45;
    @BindView(R.id.lay_new_gua)
    LinearLayout layNewGua;
    @BindView(R.id.ll_all_zhong)
    LinearLayout llAllZhong;
    @BindView(R.id.ll_chakan45)
    LinearLayout llChakan45;
    @BindView(R.id.ll_jia_start_time)
    LinearLayout llJiaStartTime;
    @BindView(R.id.ll_xingtime)
    LinearLayout llXingtime;
    @BindView(R.id.ll_xuanze)
    LinearLayout llXuanze;
    @BindView(R.id.ll_zizhong)
    LinearLayout llZizhong;
    @BindView(R.id.tv_chakan)
    TextView tvChakan;
    @BindView(R.id.tv_chakan45)
    TextView tvChakan45;
    @BindView(R.id.tv_jia_start_time)
    TextView tvJiaStartTime;
    @BindView(R.id.tv_new_gua)
    TextView tvNewGua;
    @BindView(R.id.tv_xing)
    TextView tv_xing;
    /**
     * Its text is sent as vehicleDTO.vehicleLicense through the xingshiode field.
     */
    @BindView(R.id.xingshi_code)
    EditText xingshiCode;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_yingcang)
    LinearLayout llYingcang;
    /**
     * ll_yincang (not llYingcang) is the trailer section that the checkbox listener and the
     * prefill show or hide.
     */
    @BindView(R.id.ll_yincang)
    LinearLayout ll_yincang;

    /**
     * Shows the province, city and county names joined with no separator. It is written by the
     * prefill and by the region picker.
     */
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.ll_car_image)
    LinearLayout llCarImage;
    @BindView(R.id.tv_car_image)
    TextView tvCarImage;
    @BindView(R.id.txt_daolu_jingji)
    EditText txtDaoluJingji;
    @BindView(R.id.ll_jingying_image)
    LinearLayout llJingyingImage;
    @BindView(R.id.tv_jingying_image)
    TextView tvJingyingImage;
    @BindView(R.id.ll_energy_ype)
    LinearLayout llEnergyYpe;
    @BindView(R.id.tv_energy_ype)
    TextView tvEnergyYpe;
    @BindView(R.id.txt_suoyouren)
    EditText txtSuoyouren;
    @BindView(R.id.txt_shiyongxingzhi)
    EditText txtShiyongxingzhi;
    @BindView(R.id.txt_jiashizheng_fazhengjiguan)
    EditText txtJiashizhengFazhengjiguan;
    @BindView(R.id.txt_zhunjia)
    TextView txtZhunjia;
    @BindView(R.id.txt_car_length)
    TextView txtCarLength;
    @BindView(R.id.txt_car_width)
    TextView txtCarWidth;
    @BindView(R.id.txt_car_height)
    TextView txtCarHeight;
    @BindView(R.id.txt_car_vin)
    EditText txtCarVin;
    @BindView(R.id.txt_fazhengjiguan)
    EditText txtFazhengjiguan;
    @BindView(R.id.tv_zhuce_time)
    TextView tvZhuceTime;
    @BindView(R.id.tv_fazheng_time)
    TextView tvFazhengTime;


    /**
     * Message codes for mHandler. They drive the background parsing of the region list.
     */
    private static final int MSG_LOAD_DATA = 0x0001 ;
    private static final int MSG_LOAD_SUCCESS = 0x0002 ;
    private static final int MSG_LOAD_FAILED = 0x0003 ;
    /**
     * A single request code used for every image upload. onActivityResult tells the images apart
     * by the "code" extra, not by the request code.
     */
    public static final int ZHENG_CODE = 100;
    /**
     * Non-null once the region parsing thread has been created, so a repeated MSG_LOAD_DATA never
     * starts a second parse that would append duplicate entries to the option lists.
     */
    private Thread mThread;
    /**
     * Set only on the main thread by MSG_LOAD_SUCCESS and read only in onClick, which is also on
     * the main thread. While it is false, tapping the address row does nothing.
     */
    private boolean isLoaded;
    /**
     * Parsed region models. Their indexes match optionsa1Items, options2Items and options3Items,
     * so a picker index can be used in both.
     */
    private List<ProvinceModel> lisdata;

    /**
     * Each picker stays null until its dictionary request succeeds with a non-null list. onClick
     * checks for null before calling show.
     */
    OptionsPickerView pvOptionsClassification;
    OptionsPickerView pvOptionszai;
    OptionsPickerView pvOptionsallzhong;
    OptionsPickerView pvOptionszi;
    OptionsPickerView pvOptionsCarColor;
    OptionsPickerView pvOptionsEnergyType;
    OptionsPickerView pvOptionsTypeAllow;
    OptionsPickerView pvOptionsheight;
    OptionsPickerView pvOptionslength;
    OptionsPickerView pvOptionswidth;

    /**
     * Vehicle classification names and codes, parallel lists: index i of data is shown and index i
     * of datacode is stored.
     */
    List<String> data = new ArrayList<>();
    List<String> datacode = new ArrayList<>();

    /**
     * The tonnage dictionary, shared by three pickers: load weight, self weight and total weight.
     * All three read the same index from datass and datasscode.
     */
    List<String> datasscode = new ArrayList<>();
    List<String> datass = new ArrayList<>();


    /**
     * Plate colour, energy type and permitted vehicle class dictionaries, each kept as a name list
     * and a code list at matching indexes.
     */
    List<String> ListCarcolor = new ArrayList<>();
    List<String> ListCarcolorCode = new ArrayList<>();

    List<String> ListVehicleEnergyType = new ArrayList<>();
    List<String> ListVehicleEnergyTypeCode = new ArrayList<>();

    List<String> ListVehicleTypeAllow = new ArrayList<>();
    List<String> ListVehicleTypeAllowCode = new ArrayList<>();


    private List<String> options1Items = new ArrayList<>();
    /**
     * Height, width and length dictionaries, each kept as a name list and a code list at matching
     * indexes.
     */
    List<String> listheight = new ArrayList<>();
    List<String> listheightcode = new ArrayList<>();

    List<String> listwidth = new ArrayList<>();
    List<String> listwidthcode = new ArrayList<>();

    List<String> listlength = new ArrayList<>();
    List<String> listlengthcode = new ArrayList<>();


    /**
     * "0" when the trailer detail area zhankai is collapsed and "1" when it is expanded. It is
     * toggled by ll_chakan and set to "1" by a prefill that has a trailer.
     */
    String dianji = "0";
    /**
     * "1" when the trailer checkbox is ticked and "0" otherwise. It selects which completeness
     * check submit runs and is sent as vehicleDTO.isHasTrailer.
     */
    String guache = "0";
    /**
     * 1 when layBig is expanded and 0 when it is collapsed. It is kept in step with layBig by the
     * weight logic and by the ll_chakan45 toggle.
     */
    int is45 = 0;

    /**
     * Date fields in yyyy-MM-dd form, written by getTime through the shared time picker or copied
     * from the server prefill.
     */
    String congye_time;
    String jiashi_time;
    String jiashi_start_time;
    String xingshi_time;
    String daolu_time;
    String classification_code;
    String chezhong_code;
    String DaoluJingji;
    String gongzuodanwei;
    String energytype_code;
    private String share_text = "";

    /**
     * Total weight parsed from the selected tonnage code. It starts at 0, so until a weight is
     * loaded or picked, submit treats the vehicle as 4.5 or less and asks for the extra licence
     * fields.
     */
    float floatallzhong;

    private String share_wight = "";

    private String share_zaiwight = "";

    /**
     * Image values, taken either from the server prefill or from the "bean" extra that
     * MineAuthenActivity returns. A non-empty value is what submit checks, and each one is sent
     * under its own parameter key.
     */
    String jiashi_img;
    String zheng_img;
    String fan_img;
    String daolu_img;
    String xingshi_img;
    String guaying_img;
    String guaxing_img;
    String siji_img;
    String car_image;
    String daolujingying_img;
    String newgua_img;
    String congye_img;


    /**
     * Tells the shared time picker which date to fill: "0" road transport date, "1" work licence
     * due, "2" driver licence due, "3" vehicle licence due, "4" driver licence start, "5" register
     * date, "6" issue date.
     */
    String xuanze;
    /**
     * Vehicle code from the server's VehicleVO. It stays null when the profile has no vehicle and
     * is sent as "code" either way.
     */
    String code;
    String widthcode;
    String heightcode;
    String lengthcode;
    String carcolor_code;
    String allzhong_code;
    String zaizhong_code;
    String typeAllowCode;

    /**
     * Vehicle and driver licence details copied from the EditTexts when submit is pressed, then
     * used both for the weight-based check and for the request map.
     */
    String vin;
    String useCharacter;
    String owner;
    String issuingOrganizations;
    String vissuingOrganizations;
    String xingshiode;
    String registerDatetime;
    String issueDatetime;

    /**
     * Reused by every image case in onClick. Each case builds a new Intent before starting
     * MineAuthenActivity.
     */
    Intent intent;
    PopupWindow popup;


    /**
     * Region names and codes. The server prefill fills as many levels as it has codes for, while
     * the picker always fills all three.
     */
    String pro_name, pro_code, city_name, city_code, county_name, county_code;

    /**
     * The three picker columns: province names; city names per province; district names per city.
     * Their indexes match lisdata.
     */
    private ArrayList<String> optionsa1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @BindView(R.id.tv_all_zhong)
    TextView tvAllZhong;
    @BindView(R.id.tv_zizhong)
    TextView tv_zizhong;
    @BindView(R.id.img_chakan)
    ImageView imgChakan;
    @BindView(R.id.ll_chakan)
    LinearLayout llChakan;
    /**
     * Trailer detail area, expanded and collapsed by ll_chakan together with dianji.
     */
    @BindView(R.id.zhankai)
    LinearLayout zhankai;

    /**
     * The one date picker shared by all seven date rows. It is built in picker() during onCreate,
     * and onClick calls show on it without a null check.
     */
    private TimePickerView mPvTime;

    /**
     * Empty body, so calls to this hook do nothing in this activity.
     */
    @Override
    public void StatusBarLightMode(Activity activity) {

    }

    /**
     * The layout must be set before ButterKnife.bind, and bind must run before any view is used.
     * The checkbox listener is registered before initData, so when the prefill calls setChecked
     * the same listener runs and keeps guache and ll_yincang in step. picker() must run before any
     * date row can be tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_authen);
        ButterKnife.bind(this);
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorred));
        checkGuache.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the new checked state. guache is what submit reads to decide whether the
                // trailer fields are required.
                if (b) {
                    guache = "1";
                    ll_yincang.setVisibility(View.VISIBLE);
                } else {
                    guache = "0";
                    ll_yincang.setVisibility(View.GONE);
                }
            }
        });
        // The profile request and the nine dictionary requests below are all asynchronous. Their
        // responses can arrive in any order, and each one only touches its own lists and picker,
        // so the order of these calls does not matter.
        initData();
        picker();
        initdata();
        initDade();
        initCarColor();
        initEnergyType();
        initTypeAllow();
        initheight();
        initwidth();
        initlength();
        // The region list is parsed on a background thread that is started via the handler. The
        // address picker reads optionsa1Items and the related lists, so it opens only after that
        // thread has reported success.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * Builds a new three-column picker each time it is called, using the lists built by
     * initProvinceDatas. When the user confirms, the three names are joined for the label and the
     * codes are read from lisdata at the same indexes. For example, indexes (2, 0, 3) give
     * province 2's name + its city 0's name + that city's district 3's name. For a city with no
     * districts, the third column holds one "" entry, so the label ends at the city and
     * county_name becomes "".
     */
    private void showPickerView() {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three lists use the same indexes as lisdata, so one set of picker indexes is
                // valid for both.
                String tx = optionsa1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                address.setText(tx);
                pro_code = lisdata.get(options1).getCode();
                city_code = lisdata.get(options1).getCityList().get(option2).getCode();
                // The county value comes from the district's getZipcode rather than getCode, unlike
                // province and city; a city without districts gives its own code.
                CityModel city = lisdata.get(options1).getCityList().get(option2);
                county_code = city.getDistrictList() == null || city.getDistrictList().isEmpty() ? city.getCode() : city.getDistrictList().get(options3).getZipcode();
                // Names are stored as well as codes so that the fields match what the prefill in
                // initData sets.
                pro_name = optionsa1Items.get(options1);
                city_name = options2Items.get(options1).get(option2);
                county_name = options3Items.get(options1).get(option2).get(options3);
            }
        }).setTitleText("")
                .setContentTextSize(20)
                .build();
        // The nested lists must have one inner list per outer item, which initProvinceDatas
        // guarantees, so the picker can cascade from province to city to district.
        pvOptions.setPicker(optionsa1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Runs on the background thread started by mHandler. It reads provinlist.json from assets,
     * turns it into ProvinceModel objects, and appends names level by level to the three picker
     * lists. The lists are only appended to and never cleared, so this must run once; the mThread
     * check ensures that. When the loops finish, MSG_LOAD_SUCCESS is posted back to the main
     * thread.
     */
    private void initProvinceDatas() {
        try {
            lisdata = parseData(getJson(this, "provinlist.json"));
            for (int i = 0; i < lisdata.size(); i++) {
                optionsa1Items.add(lisdata.get(i).getName());
                ArrayList<String> CityList_first = new ArrayList<>();
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
                for (int j = 0; j < lisdata.get(i).getCityList().size(); j++) {
                    String CityName = lisdata.get(i).getCityList().get(j).getName();
                    CityList_first.add(CityName);
                    ArrayList<String> City_AreaList = new ArrayList<>();
                    // A city with no districts (null or empty) gets a single "" entry, so the
                    // third column is never empty and index 0 is always valid in showPickerView.
                    if (lisdata.get(i).getCityList().get(j).getDistrictList() == null
                            || lisdata.get(i).getCityList().get(j).getDistrictList().size() == 0) {
                        City_AreaList.add("");
                    } else {
                        for (int k = 0; k < lisdata.get(i).getCityList().get(j).getDistrictList().size(); k++) {
                            String AreaName = lisdata.get(i).getCityList().get(j).getDistrictList().get(k).getName();

                            City_AreaList.add(AreaName);
                        }
                    }
                    // Each city's district list is added in the same order as the city name, and
                    // each province's lists right after its name, so index i means the same
                    // province in all three structures.
                    Province_AreaList.add(City_AreaList);
                }
                options2Items.add(CityList_first);
                options3Items.add(Province_AreaList);
            }
            // mHandler was created on the main thread, so posting here moves the isLoaded update
            // back to the main thread.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a whole asset file as text. Lines are joined with no newline between them, which JSON
     * parsing does not mind. If opening or reading fails, the exception is printed and whatever
     * was read so far is returned, which may be "". The try-with-resources closes the reader in
     * both cases.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                am.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Expects the text to be a JSON array of province objects. Each element is turned back into a
     * string and mapped to ProvinceModel by Gson. On any exception, including invalid JSON or a
     * non-object element (where optJSONObject gives null and toString then throws), it posts
     * MSG_LOAD_FAILED and returns the models parsed up to that point, which may be none.
     */
    public ArrayList<ProvinceModel> parseData(String result) {
        ArrayList<ProvinceModel> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceModel entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceModel.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * A Handler created with no arguments is tied to the looper of the thread that builds this
     * activity, which is the main thread. All three messages are therefore handled there, even
     * those sent from the parsing thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Parse the region list off the main thread, only once
                    if (mThread == null) {
                        mThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initProvinceDatas();
                            }
                        });
                        mThread.start();
                    }
                    break;
                // After this, tapping ll_xuanze opens showPickerView.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                // No action is taken, so isLoaded stays false unless a success message is also
                // handled.
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    /**
     * Asks the dictionary endpoint for the "vehicleHigh" list. Only the first data entry's
     * dictList is read: names go to listheight and codes to listheightcode in the same order, and
     * the picker is built only when that list is non-null. If the body is not a JSON object, the
     * JSONException is printed and pvOptionsheight stays null. The error callback is empty, so on
     * a failed request tapping the height row does nothing.
     */
    private void initheight() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("types", "vehicleHigh");
        OkgoUtils.get(HttpPath.IDCARD, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String body) {
                try {
                    // Parsing into a JSONObject and then turning it back into a string only passes
                    // bodies that are JSON objects on to Gson; anything else stops at the catch.
                    JSONObject jsonObject = new JSONObject(body);
                    BusStyleBean busStyleBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), BusStyleBean.class);
                    if (busStyleBean.getData().get(0).getDictList() != null) {
                        for (BusStyleBean.DataBean.DictListBean dictData : busStyleBean.getData().get(0).getDictList()) {
                            String name = dictData.getName();
                            String code = dictData.getCode();
                            listheight.add(name);
                            listheightcode.add(code);
                        }
                        initHeightOptionsPicker();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    /**
     * The selected index is read from both parallel lists. For example, choosing item 2 shows
     * listheight[2] in txtCarHeight and stores listheightcode[2] in heightcode, which submit sends
     * as vehicleDTO.height.
     */
    private void initHeightOptionsPicker() {
        pvOptionsheight = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = listheight.get(options1);
                heightcode = listheightcode.get(options1);
                txtCarHeight.setText(tx);
            }
        }).setTitleText("选择车高").build();
        pvOptionsheight.setPicker(listheight);
    }

    /**
     * Same flow as initheight, for the "vehicleWidth" dictionary, filling listwidth and
     * listwidthcode and then building pvOptionswidth.
     */
    private void initwidth() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("types", "vehicleWidth");
        OkgoUtils.get(HttpPath.IDCARD, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String body) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    BusStyleBean busStyleBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), BusStyleBean.class);
                    if (busStyleBean.getData().get(0).getDictList() != null) {
                        for (BusStyleBean.DataBean.DictListBean dictData : busStyleBean.getData().get(0).getDictList()) {
                            String name = dictData.getName();
                            String code = dictData.getCode();
                            listwidth.add(name);
                            listwidthcode.add(code);
                        }
                        initWidthOptionsPicker();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    /**
     * The chosen index gives the width text for txtCarWidth and widthcode, which submit sends as
     * vehicleDTO.width.
     */
    private void initWidthOptionsPicker() {
        pvOptionswidth = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = listwidth.get(options1);
                widthcode = listwidthcode.get(options1);
                txtCarWidth.setText(tx);
            }
        }).setTitleText("选择车宽").build();
        pvOptionswidth.setPicker(listwidth);
    }

    /**
     * Same flow as initheight, for the "vehicleLength" dictionary, filling listlength and
     * listlengthcode and then building pvOptionslength.
     */
    private void initlength() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("types", "vehicleLength");
        OkgoUtils.get(HttpPath.IDCARD, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String body) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    BusStyleBean busStyleBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), BusStyleBean.class);
                    if (busStyleBean.getData().get(0).getDictList() != null) {
                        for (BusStyleBean.DataBean.DictListBean dictData : busStyleBean.getData().get(0).getDictList()) {
                            String name = dictData.getName();
                            String code = dictData.getCode();
                            listlength.add(name);
                            listlengthcode.add(code);
                        }
                        initLengthOptionsPicker();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    /**
     * The chosen index gives the length text for txtCarLength and lengthcode, which submit sends
     * as vehicleDTO.length.
     */
    private void initLengthOptionsPicker() {
        pvOptionslength = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = listlength.get(options1);
                lengthcode = listlengthcode.get(options1);
                txtCarLength.setText(tx);
            }
        }).setTitleText("选择车长").build();
        pvOptionslength.setPicker(listlength);
    }

    /**
     * Loads the "vehicleTonnage" dictionary once and builds all three weight pickers from it. Load
     * weight, self weight and total weight therefore offer the same entries, and each stores its
     * own code field from datasscode.
     */
    private void initDade() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("types", "vehicleTonnage");
        OkgoUtils.get(HttpPath.IDCARD, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String body) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    BusStyleBean busStyleBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), BusStyleBean.class);
                    if (busStyleBean.getData().get(0).getDictList() != null) {
                        for (BusStyleBean.DataBean.DictListBean dictData : busStyleBean.getData().get(0).getDictList()) {
                            String name = dictData.getName();
                            String code = dictData.getCode();
                            datass.add(name);
                            datasscode.add(code);
                        }
                        initZaiOptionsPicker();
                        initZiOptionsPicker();
                        initAllZhongOptionsPicker();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    /**
     * Loads the "vehicleLicenseColor" dictionary into ListCarcolor and ListCarcolorCode, then
     * builds pvOptionsCarColor.
     */
    private void initCarColor() {
        HashMap<String, String> mapBent = new HashMap<>();
        mapBent.put("types", "vehicleLicenseColor");
        OkgoUtils.get(HttpPath.IDCARD, mapBent, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String body) {
                try {
                    JSONObject jsonData = new JSONObject(body);
                    BusStyleBean bean = GsonUtil.gsonIntance().gsonToBean(jsonData.toString(), BusStyleBean.class);
                    if (bean.getData().get(0).getDictList() != null) {
                        for (BusStyleBean.DataBean.DictListBean dictData : bean.getData().get(0).getDictList()) {
                            String name = dictData.getName();
                            String code = dictData.getCode();
                            ListCarcolor.add(name);
                            ListCarcolorCode.add(code);
                        }
                        initCarColorOptionsPicker();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    /**
     * Loads the "vehicleTypeAllow" dictionary into ListVehicleTypeAllow and
     * ListVehicleTypeAllowCode, then builds pvOptionsTypeAllow, which is opened from lay_zhunjia.
     */
    private void initTypeAllow() {
        HashMap<String, String> mapBent = new HashMap<>();
        mapBent.put("types", "vehicleTypeAllow");
        OkgoUtils.get(HttpPath.IDCARD, mapBent, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String body) {
                try {
                    JSONObject jsonData = new JSONObject(body);
                    BusStyleBean bean = GsonUtil.gsonIntance().gsonToBean(jsonData.toString(), BusStyleBean.class);
                    if (bean.getData().get(0).getDictList() != null) {
                        for (BusStyleBean.DataBean.DictListBean dictData : bean.getData().get(0).getDictList()) {
                            String name = dictData.getName();
                            String code = dictData.getCode();
                            ListVehicleTypeAllow.add(name);
                            ListVehicleTypeAllowCode.add(code);
                        }
                        initTypeAllowOptionsPicker();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    /**
     * Loads the "vehicleEnergyType" dictionary into ListVehicleEnergyType and
     * ListVehicleEnergyTypeCode, then builds pvOptionsEnergyType.
     */
    private void initEnergyType() {
        HashMap<String, String> mapBent = new HashMap<>();
        mapBent.put("types", "vehicleEnergyType");
        OkgoUtils.get(HttpPath.IDCARD, mapBent, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String body) {
                try {
                    JSONObject jsonData = new JSONObject(body);
                    BusStyleBean bean = GsonUtil.gsonIntance().gsonToBean(jsonData.toString(), BusStyleBean.class);
                    if (bean.getData().get(0).getDictList() != null) {

                        for (BusStyleBean.DataBean.DictListBean dictData : bean.getData().get(0).getDictList()) {
                            String name = dictData.getName();
                            String code = dictData.getCode();
                            ListVehicleEnergyType.add(name);
                            ListVehicleEnergyTypeCode.add(code);
                        }
                        initEnergyTypeOptionsPicker();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    /**
     * Loads the "vehicleClassification" dictionary into data and datacode, then builds
     * pvOptionsClassification.
     */
    private void initdata() {
        HashMap<String, String> mapBent = new HashMap<>();
        mapBent.put("types", "vehicleClassification");
        OkgoUtils.get(HttpPath.IDCARD, mapBent, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String body) {
                try {
                    JSONObject jsonData = new JSONObject(body);
                    BusStyleBean bean = GsonUtil.gsonIntance().gsonToBean(jsonData.toString(), BusStyleBean.class);
                    if (bean.getData().get(0).getDictList() != null) {

                        for (BusStyleBean.DataBean.DictListBean dictData : bean.getData().get(0).getDictList()) {
                            String name = dictData.getName();
                            String code = dictData.getCode();
                            data.add(name);
                            datacode.add(code);
                        }
                        initClassificationOptionsPicker();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    /**
     * Shows the loading indicator and fetches the saved profile with an empty parameter map. On
     * success, each non-empty server value is copied into its view and into the code or image
     * field that submit reads, so a returning driver can submit without choosing everything again.
     * On error, the indicator is hidden and the server message is shown.
     */
    private void initData() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.info, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String body) {
                try {
                    JSONObject jsonData = new JSONObject(body);
                    InfoBean bean = GsonUtil.gsonIntance().gsonToBean(jsonData.toString(), InfoBean.class);
                    loading(false);
                    if (bean.getData() != null) {
                        // Maps authStatus 0, 1, 2 and 3 to four status texts: not reviewed, under
                        // review, rejected, approved.
                        if (bean.getData().getAuthStatus() == 0) {
                            tv_syatus.setText("未审核");
                        } else if (bean.getData().getAuthStatus() == 1) {
                            tv_syatus.setText("审核中");
                        } else if (bean.getData().getAuthStatus() == 2) {
                            tv_syatus.setText("审核未通过");
                        } else if (bean.getData().getAuthStatus() == 3) {
                            tv_syatus.setText("审核通过");
                        }

                        congye.setText(bean.getData().getWorkLicense());
                        GlideUtils.loadImageView(DriverActivity.this, bean.getData().getHeadImg(), R.mipmap.default_person_icon, img_head);
                        nick.setText(bean.getData().getName());
                        idcard_num.setText(bean.getData().getIdentificationNumber());
                        etGongzuodanwei.setText(bean.getData().getWorkCompany());
                        etAddress.setText(bean.getData().getHomeAddress());

                        // The most specific non-empty code decides how many levels are copied.
                        // With a county code, all six region fields are set. With only a city
                        // code, province and city are set and county_code stays null, so submit
                        // asks the user to pick the region again down to county level.
                        if (!TextUtils.isEmpty(bean.getData().getCountyCode())) {
                            pro_code = bean.getData().getProvinceCode();
                            pro_name = bean.getData().getProvinceName();
                            city_code = bean.getData().getCityCode();
                            city_name = bean.getData().getCityName();
                            county_code = bean.getData().getCountyCode();
                            county_name = bean.getData().getCountyName();
                            address.setText(pro_name + city_name + county_name);
                        } else if (!TextUtils.isEmpty(bean.getData().getCityCode())) {
                            pro_code = bean.getData().getProvinceCode();
                            pro_name = bean.getData().getProvinceName();
                            city_code = bean.getData().getCityCode();
                            city_name = bean.getData().getCityName();
                            address.setText(pro_name + city_name);
                        } else if (!TextUtils.isEmpty(bean.getData().getProvinceCode())) {
                            pro_code = bean.getData().getProvinceCode();
                            pro_name = bean.getData().getProvinceName();
                            address.setText(pro_name);
                        }

                        // For each dictionary field, the display text comes from the server's
                        // ...Name value and the code field keeps the ...Code value. Both are
                        // copied only when the code is non-empty.
                        if (!TextUtils.isEmpty(bean.getData().getVehicleLoadWeightCode())) {
                            tv_zaizhong.setText(bean.getData().getVehicleLoadWeightName());
                            zaizhong_code = bean.getData().getVehicleLoadWeightCode();
                        }


                        if (!TextUtils.isEmpty(bean.getData().getVehicleClassificationCode())) {
                            tv_style.setText(bean.getData().getVehicleClassificationName());
                            classification_code = bean.getData().getVehicleClassificationCode();
                        }

                        if (!TextUtils.isEmpty(bean.getData().getVehicleSelfRespectCode())) {
                            tv_zizhong.setText(bean.getData().getVehicleSelfRespectName());
                            chezhong_code = bean.getData().getVehicleSelfRespectCode();
                        }

                        if (!TextUtils.isEmpty(bean.getData().getDriverLicenseDueDate())) {
                            jiashi_time = bean.getData().getDriverLicenseDueDate();
                            tv_jia_time.setText(jiashi_time);
                        }

                        if (!TextUtils.isEmpty(bean.getData().getDriverLicenseFromDate())) {
                            jiashi_start_time = bean.getData().getDriverLicenseFromDate();
                            tvJiaStartTime.setText(jiashi_start_time);
                        }

                        if (!TextUtils.isEmpty(bean.getData().getDriverLicenseFromDate())) {
                            jiashi_start_time = bean.getData().getDriverLicenseFromDate();
                            tvJiaStartTime.setText(jiashi_start_time);
                        }

                        if (!TextUtils.isEmpty(bean.getData().getWorkLicenseDueDate())) {
                            congye_time = bean.getData().getWorkLicenseDueDate();
                            tv_congye.setText(congye_time);
                        }

                        jiashi.setText(bean.getData().getDriverLicense());

                        txtDaoluJingji.setText(bean.getData().getRoadPermitNumber());
                        // The server's vehicleClass string is used both as the shown text and as
                        // typeAllowCode. Picking from pvOptionsTypeAllow later replaces it with a
                        // dictionary code.
                        if (!TextUtils.isEmpty(bean.getData().getVehicleClass())) {
                            txtZhunjia.setText(bean.getData().getVehicleClass());
                            typeAllowCode = bean.getData().getVehicleClass();
                        }

                        txtJiashizhengFazhengjiguan.setText(bean.getData().getIssuingOrganizations());

                        // The row names do not match the field names: ll_fan/tv_fan hold zheng_img
                        // (the ID front), ll_zheng/tv_zheng hold jiashi_img, and ll_shou/tv_shou
                        // hold fan_img. onClick and onActivityResult use the same pairing, so keep
                        // all three in line.
                        if (!TextUtils.isEmpty(bean.getData().getIdentificationImg())) {
                            zheng_img = bean.getData().getIdentificationImg();
                            tv_fan.setText("司机身份证正面照已上传");
                            tv_fan.setTextColor(getResources().getColor(R.color.tx_color));
                        }

                        if (!TextUtils.isEmpty(bean.getData().getDriverLicenseImg())) {
                            jiashi_img = bean.getData().getDriverLicenseImg();
                            tv_zheng.setText("司机驾驶证图片已上传");
                            tv_zheng.setTextColor(getResources().getColor(R.color.tx_color));
                        }

                        if (!TextUtils.isEmpty(bean.getData().getIdentificationBackImg())) {
                            fan_img = bean.getData().getIdentificationBackImg();
                            tv_shou.setText("司机身份证反面照已上传");
                            tv_shou.setTextColor(getResources().getColor(R.color.tx_color));
                        }

                        if (!TextUtils.isEmpty(bean.getData().getWorkLicenseImg())) {
                            congye_img = bean.getData().getWorkLicenseImg();
                            tv_ying.setText("从业资格证照片已上传");
                            tv_ying.setTextColor(getResources().getColor(R.color.tx_color));
                        }

                        if (!TextUtils.isEmpty(bean.getData().getDriverImg())) {
                            siji_img = bean.getData().getDriverImg();
                            tv_driver.setText("司机照片已上传");
                            tv_driver.setTextColor(getResources().getColor(R.color.tx_color));
                        }

                        if (!TextUtils.isEmpty(bean.getData().getRoadPermitNumberImg())) {
                            daolujingying_img = bean.getData().getRoadPermitNumberImg();
                            tvJingyingImage.setText("道路经营许可证照片已上传");
                            tvJingyingImage.setTextColor(getResources().getColor(R.color.tx_color));
                        }

                        // All vehicle and trailer fields come from VehicleVO. Without it, they
                        // keep their defaults and the user must fill them in.
                        if (bean.getData().getVehicleVO() != null) {

                            xingshiCode.setText(bean.getData().getVehicleVO().getVehicleLicense());
                            code = bean.getData().getVehicleVO().getCode();
                            chepai_num.setText(bean.getData().getVehicleVO().getLicenseNumber());
                            daolu.setText(bean.getData().getVehicleVO().getRoadTransportCertificateNumber());

                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getVehicleLicenseDueDate())) {
                                xingshi_time = bean.getData().getVehicleVO().getVehicleLicenseDueDate();
                                tv_xing.setText(xingshi_time);
                            }

                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getRoadTransportCertificateDate())) {
                                daolu_time = bean.getData().getVehicleVO().getRoadTransportCertificateDate();
                                tv_daolu.setText(daolu_time);
                            }
                            // Only 0 means no trailer; any other value ticks the box, shows
                            // ll_yincang, and expands zhankai with dianji set to "1", so the next
                            // ll_chakan tap collapses it.
                            if (bean.getData().getVehicleVO().getIsHasTrailer() == 0) {
                                guache = "0";
                                checkGuache.setChecked(false);
                                ll_yincang.setVisibility(View.GONE);
                                imgChakan.setImageResource(R.drawable.bg_dao_sanjiao);
                            } else {
                                guache = "1";
                                checkGuache.setChecked(true);
                                zhankai.setVisibility(View.VISIBLE);
                                dianji = "1";
                                ll_yincang.setVisibility(View.VISIBLE);
                                imgChakan.setImageResource(R.drawable.bg_zheng_sanjiao);
                                et_chepai.setText(bean.getData().getVehicleVO().getTrailerNum());
                                etGuacgeDaoluCode.setText(bean.getData().getVehicleVO().getTrailerRoadTransport());

                            }
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getVehicleLicenseImg())) {
                                xingshi_img = bean.getData().getVehicleVO().getVehicleLicenseImg();
                                tv_xingshi.setText("车辆行驶证照片已上传");
                                tv_xingshi.setTextColor(getResources().getColor(R.color.tx_color));
                            }

                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getRoadTransportCertificateImg())) {
                                daolu_img = bean.getData().getVehicleVO().getRoadTransportCertificateImg();
                                tv_yunshu.setText("道路运输许可证照已上传");
                                tv_yunshu.setTextColor(getResources().getColor(R.color.tx_color));
                            }

                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getVehicleImg())) {
                                car_image = bean.getData().getVehicleVO().getVehicleImg();
                                tvCarImage.setText("车辆照片已上传");
                                tvCarImage.setTextColor(getResources().getColor(R.color.tx_color));
                            }

                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getTrailerVehicleLicenseImg())) {
                                guaxing_img = bean.getData().getVehicleVO().getTrailerVehicleLicenseImg();
                                tv_guache.setText("挂车行驶证照片已上传");
                                tv_guache.setTextColor(getResources().getColor(R.color.tx_color));
                            }

                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getTrailerVehicleImg())) {
                                newgua_img = bean.getData().getVehicleVO().getTrailerVehicleImg();
                                tvNewGua.setText("挂车照片已上传");
                                tvNewGua.setTextColor(getResources().getColor(R.color.tx_color));
                            }

                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getTrailerRoadTransportCertificateImg())) {
                                guaying_img = bean.getData().getVehicleVO().getTrailerRoadTransportCertificateImg();
                                tv_yingyun.setText("挂车营运证照已上传");
                                tv_yingyun.setTextColor(getResources().getColor(R.color.tx_color));
                            }

                            // The code comes from VehicleVO, while the display name comes from a
                            // field on the top-level data.
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getVehicleLicenseColor())) {
                                tv_chepai_color.setText(bean.getData().getVehicleLicenseColorName());
                                carcolor_code = bean.getData().getVehicleVO().getVehicleLicenseColor();
                            }

                            // The total weight code is parsed as a number. For example, "3" gives
                            // 3 and takes the expanded branch, "10" takes the collapsed branch,
                            // and a code that cannot be parsed gives 0, which also counts as 4.5
                            // or less.
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getTotalWeight())) {
                                tvAllZhong.setText(bean.getData().getVehicleTotalWeightName());
                                allzhong_code = bean.getData().getVehicleVO().getTotalWeight();
                                try {
                                    floatallzhong = Float.parseFloat(bean.getData().getVehicleVO().getTotalWeight());
                                } catch (Exception e) {
                                    floatallzhong = 0;
                                }

                                // Vehicles up to 4.5 t total weight need the extra licence details
                                if (floatallzhong <= 4.5) {
                                    // The ten logo views are shown or hidden here on the same
                                    // threshold that submit uses to require its extra licence
                                    // fields. is45 is set to match layBig so the ll_chakan45
                                    // toggle starts in the right state.
                                    layBig.setVisibility(View.VISIBLE);
                                    imgChakan45.setImageResource(R.drawable.bg_zheng_sanjiao);
                                    is45 = 1;
                                    logoZhunjia.setVisibility(View.VISIBLE);
                                    logoJiashizhengFazhengjiguan.setVisibility(View.VISIBLE);
                                    logoJiaStartTime.setVisibility(View.VISIBLE);
                                    logoJiaTime.setVisibility(View.VISIBLE);
                                    logoSuoyouren.setVisibility(View.VISIBLE);
                                    logoShiyongxingzhi.setVisibility(View.VISIBLE);
                                    logoCarVin.setVisibility(View.VISIBLE);
                                    logoFazhengjiguan.setVisibility(View.VISIBLE);
                                    logoZhuceTime.setVisibility(View.VISIBLE);
                                    logoFazhengTime.setVisibility(View.VISIBLE);
                                } else {
                                    imgChakan45.setImageResource(R.drawable.bg_dao_sanjiao);
                                    layBig.setVisibility(View.GONE);
                                    is45 = 0;
                                    logoZhunjia.setVisibility(View.GONE);
                                    logoJiashizhengFazhengjiguan.setVisibility(View.GONE);
                                    logoJiaStartTime.setVisibility(View.GONE);
                                    logoJiaTime.setVisibility(View.GONE);
                                    logoSuoyouren.setVisibility(View.GONE);
                                    logoShiyongxingzhi.setVisibility(View.GONE);
                                    logoCarVin.setVisibility(View.GONE);
                                    logoFazhengjiguan.setVisibility(View.GONE);
                                    logoZhuceTime.setVisibility(View.GONE);
                                    logoFazhengTime.setVisibility(View.GONE);
                                }

                            }


                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getVehicleEnergyType())) {
                                tvEnergyYpe.setText(bean.getData().getVehicleEnergyTypeName());
                                energytype_code = bean.getData().getVehicleVO().getVehicleEnergyType();
                            }

                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getHeight())) {
                                txtCarHeight.setText(bean.getData().getVehicleHeightName());
                                heightcode = bean.getData().getVehicleVO().getHeight();
                            }

                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getLength())) {
                                txtCarLength.setText(bean.getData().getVehicleLengthName());
                                lengthcode = bean.getData().getVehicleVO().getLength();
                            }

                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getWidth())) {
                                txtCarWidth.setText(bean.getData().getVehicleWidthName());
                                widthcode = bean.getData().getVehicleVO().getWidth();
                            }

                            // These free-text values are copied straight into the EditTexts;
                            // submit reads them back from the EditTexts rather than from the
                            // server data.
                            txtSuoyouren.setText(bean.getData().getVehicleVO().getOwner());
                            txtShiyongxingzhi.setText(bean.getData().getVehicleVO().getUseCharacter());

                            txtCarVin.setText(bean.getData().getVehicleVO().getVin());

                            txtFazhengjiguan.setText(bean.getData().getVehicleVO().getIssuingOrganizations());
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getRegisterDate())) {
                                registerDatetime = bean.getData().getVehicleVO().getRegisterDate();
                                tvZhuceTime.setText(registerDatetime);
                            }
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getIssueDate())) {
                                issueDatetime = bean.getData().getVehicleVO().getIssueDate();
                                tvFazhengTime.setText(issueDatetime);

                            }

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            // loading(false) matches the loading(true) at the start of initData, so the indicator
            // is dismissed on failure as well.
            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
            }
        });
    }



    /**
     * ButterKnife sends clicks here only for the ids listed in the annotation. A new case in the
     * switch must also have its id added to the list, or it will never run.
     */
    @OnClick({R.id.back, R.id.ll_all_zhong, R.id.ll_zaizhong, R.id.ll_style, R.id.ll_daolu, R.id.but,
            R.id.guache_photo, R.id.ll_congye, R.id.ll_jiatime, R.id.ll_chepai_color,
            R.id.ll_zheng, R.id.ll_shou, R.id.ll_fan, R.id.ll_ying, R.id.yingyun_photo,
            R.id.ll_xingshi, R.id.ll_yunshu, R.id.ll_driver, R.id.ll_zizhong,
            R.id.ll_chakan,R.id.ll_jingying_image,R.id.ll_energy_ype,R.id.ll_car_image,
            R.id.ll_xuanze,R.id.lay_car_length,R.id.lay_car_width,R.id.lay_car_height,
            R.id.ll_jia_start_time,R.id.lay_zhunjia,R.id.lay_fazheng_time,R.id.ll_xingtime,R.id.lay_new_gua,
            R.id.lay_zhuce_time,R.id.ll_chakan45})
    public void onClick(View view) {
        // These locals are only assigned and used in the but case.
        String name, id_num, chepai, dao_num, gongzuo, jiashi_num, chepainum;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            // Each image row opens MineAuthenActivity with the current image value and a CODE from
            // "0" to "11". onActivityResult reads the returned "code" extra with the same table,
            // for example "0" for xingshi_img and "9" for car_image, so a change to one mapping
            // must be made in both places.
            case R.id.ll_xingshi:
                intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", xingshi_img);
                intent.putExtra("CODE", "0");
                startActivityForResult(intent, ZHENG_CODE);
                break;

            case R.id.ll_zheng:
                intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", jiashi_img);
                intent.putExtra("CODE", "1");
                startActivityForResult(intent, ZHENG_CODE);
                break;

            case R.id.ll_fan:
                intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", zheng_img);
                intent.putExtra("CODE", "2");
                startActivityForResult(intent, ZHENG_CODE);
                break;

            case R.id.ll_shou:
                intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", fan_img);
                intent.putExtra("CODE", "3");
                startActivityForResult(intent, ZHENG_CODE);
                break;

            case R.id.ll_yunshu:
                intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", daolu_img);
                intent.putExtra("CODE", "4");
                startActivityForResult(intent, ZHENG_CODE);
                break;

            case R.id.ll_ying:
                intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", congye_img);
                intent.putExtra("CODE", "5");
                startActivityForResult(intent, ZHENG_CODE);
                break;

            case R.id.ll_driver:
                intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", siji_img);
                intent.putExtra("CODE", "6");
                startActivityForResult(intent, ZHENG_CODE);
                break;

            case R.id.guache_photo:
                intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", guaxing_img);
                intent.putExtra("CODE", "7");
                startActivityForResult(intent, ZHENG_CODE);
                break;

            case R.id.yingyun_photo:
                intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", guaying_img);
                intent.putExtra("CODE", "8");
                startActivityForResult(intent, ZHENG_CODE);
                break;

            case R.id.ll_car_image:

                intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", car_image);
                intent.putExtra("CODE", "9");
                startActivityForResult(intent, ZHENG_CODE);

                break;

            case R.id.lay_new_gua:

                intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", newgua_img);
                intent.putExtra("CODE", "10");
                startActivityForResult(intent, ZHENG_CODE);

                break;

            case R.id.ll_jingying_image:

                intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", daolujingying_img);
                intent.putExtra("CODE", "11");
                startActivityForResult(intent, ZHENG_CODE);

                break;


            // Expands or collapses the trailer detail area and flips the arrow image. dianji
            // records the current state.
            case R.id.ll_chakan:
                if (dianji.equals("0")) {
                    zhankai.setVisibility(View.VISIBLE);
                    imgChakan.setImageResource(R.drawable.bg_zheng_sanjiao);
                    dianji = "1";
                } else {
                    imgChakan.setImageResource(R.drawable.bg_dao_sanjiao);
                    zhankai.setVisibility(View.GONE);
                    dianji = "0";
                }
                break;

            // Lets the user expand or collapse layBig by hand. The extra-field check in submit
            // depends on floatallzhong, not on is45, so collapsing the section does not remove
            // that requirement.
            case R.id.ll_chakan45:

                if (is45 == 0) {
                    layBig.setVisibility(View.VISIBLE);
                    imgChakan45.setImageResource(R.drawable.bg_zheng_sanjiao);
                    is45 = 1;
                } else {
                    imgChakan45.setImageResource(R.drawable.bg_dao_sanjiao);
                    layBig.setVisibility(View.GONE);
                    is45 = 0;
                }
                break;

            // Until the background parse has reported success, the tap only hides the keyboard.
            case R.id.ll_xuanze:
                AppUtils.hideKeyBord(this);
                if (isLoaded) {
                    showPickerView();
                }

                break;

            // Each date row sets xuanze before showing the shared picker. The picker's callback
            // reads xuanze when the user confirms, so the most recent row tapped decides which
            // field is filled.
            case R.id.ll_daolu:

                AppUtils.hideKeyBord(this);
                xuanze = "0";
                mPvTime.show();
                break;

            case R.id.ll_congye:
                AppUtils.hideKeyBord(this);
                xuanze = "1";
                mPvTime.show();
                break;

            case R.id.ll_jiatime:
                AppUtils.hideKeyBord(this);
                xuanze = "2";
                mPvTime.show();
                break;

            case R.id.ll_xingtime:
                AppUtils.hideKeyBord(this);
                xuanze = "3";
                mPvTime.show();
                break;

            // Dictionary rows only open their picker once the matching request has built it.
            // Before that, the tap only hides the keyboard.
            case R.id.ll_style:
                AppUtils.hideKeyBord(this);
                if (pvOptionsClassification != null) {
                    pvOptionsClassification.show();
                }
                break;

            case R.id.ll_zaizhong:
                AppUtils.hideKeyBord(this);
                if (pvOptionszai != null) {
                    pvOptionszai.show();
                }
                break;

            case R.id.ll_all_zhong:
                AppUtils.hideKeyBord(this);
                if (pvOptionsallzhong != null) {
                    pvOptionsallzhong.show();
                }
                break;

            case R.id.ll_zizhong:
                AppUtils.hideKeyBord(this);
                if (pvOptionszi != null) {
                    pvOptionszi.show();
                }
                break;
            case R.id.ll_chepai_color:
                AppUtils.hideKeyBord(this);
                if (pvOptionsCarColor != null) {
                    pvOptionsCarColor.show();
                }
                break;
            case R.id.ll_energy_ype:
                AppUtils.hideKeyBord(this);
                if (pvOptionsEnergyType != null) {
                    pvOptionsEnergyType.show();
                }
                break;
            case R.id.ll_jia_start_time:
                AppUtils.hideKeyBord(this);
                xuanze = "4";
                mPvTime.show();
                break;
            case R.id.lay_zhunjia:
                AppUtils.hideKeyBord(this);
                if (pvOptionsTypeAllow != null) {
                    pvOptionsTypeAllow.show();
                }
                break;
            case R.id.lay_car_height:
                AppUtils.hideKeyBord(this);
                if (pvOptionsheight != null) {
                    pvOptionsheight.show();
                }
                break;
            case R.id.lay_car_length:
                AppUtils.hideKeyBord(this);
                if (pvOptionslength != null) {
                    pvOptionslength.show();
                }
                break;
            case R.id.lay_car_width:
                AppUtils.hideKeyBord(this);
                if (pvOptionswidth != null) {
                    pvOptionswidth.show();
                }
                break;
            case R.id.lay_zhuce_time:
                AppUtils.hideKeyBord(this);
                xuanze = "5";
                mPvTime.show();
                break;
            case R.id.lay_fazheng_time:
                AppUtils.hideKeyBord(this);
                xuanze = "6";
                mPvTime.show();
                break;
            // Validation runs in this order, and each failure shows a toast and returns:
            // completeness (the rules depend on the trailer flag), county-level region, ID number
            // format, plate format, trailer plate format, the extra fields for 4.5 or less, and
            // finally the required images. Only if all of these pass is the button disabled and
            // the request sent.
            case R.id.but:
                name = nick.getText().toString();
                id_num = idcard_num.getText().toString();
                chepai = chepai_num.getText().toString();
                dao_num = daolu.getText().toString();
                gongzuo = congye.getText().toString();
                jiashi_num = jiashi.getText().toString();
                chepainum = et_chepai.getText().toString();

                DaoluJingji = txtDaoluJingji.getText().toString();

                vin = txtCarVin.getText().toString();
                useCharacter = txtShiyongxingzhi.getText().toString();
                owner = txtSuoyouren.getText().toString();
                issuingOrganizations = txtJiashizhengFazhengjiguan.getText().toString();
                vissuingOrganizations = txtFazhengjiguan.getText().toString();
                xingshiode = xingshiCode.getText().toString();
                gongzuodanwei = etGongzuodanwei.getText().toString();

                if (guache.equals("1")) {
                    // With a trailer, the trailer plate, trailer road-transport number and the
                    // three trailer images are required. The vehicle type code (classification_code)
                    // is not checked in this branch.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id_num) || TextUtils.isEmpty(chepai)
                            || TextUtils.isEmpty(dao_num) || TextUtils.isEmpty(gongzuo) || TextUtils.isEmpty(chepainum)
                            || TextUtils.isEmpty(guaxing_img) || TextUtils.isEmpty(guaying_img) || TextUtils.isEmpty(allzhong_code)
                            || TextUtils.isEmpty(zaizhong_code) || TextUtils.isEmpty(DaoluJingji) || TextUtils.isEmpty(widthcode)
                            || TextUtils.isEmpty(lengthcode) || TextUtils.isEmpty(heightcode) || TextUtils.isEmpty(carcolor_code)
                            || TextUtils.isEmpty(energytype_code) || TextUtils.isEmpty(guaxing_img)
                            || TextUtils.isEmpty(guaying_img) || TextUtils.isEmpty(newgua_img) || TextUtils.isEmpty(etGuacgeDaoluCode.getText().toString())
                            || TextUtils.isEmpty(gongzuodanwei) || TextUtils.isEmpty(etAddress.getText().toString())) {

                        toast("请填写完整");
                        return;
                    }
                } else {

                    // Without a trailer, none of the trailer plate, trailer road number or trailer
                    // image fields is required.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id_num) || TextUtils.isEmpty(chepai)
                            || TextUtils.isEmpty(dao_num) || TextUtils.isEmpty(gongzuo)
                            || TextUtils.isEmpty(zaizhong_code) || TextUtils.isEmpty(allzhong_code) || TextUtils.isEmpty(carcolor_code)
                            || TextUtils.isEmpty(classification_code) || TextUtils.isEmpty(energytype_code) || TextUtils.isEmpty(DaoluJingji)
                            || TextUtils.isEmpty(widthcode) || TextUtils.isEmpty(lengthcode) || TextUtils.isEmpty(heightcode) || TextUtils.isEmpty(gongzuodanwei)
                            || TextUtils.isEmpty(etAddress.getText().toString())) {
                        toast("请填写完整");
                        return;
                    }
                }
                // The region picker always sets county_code, falling back to the city code for a
                // city with no districts. It is empty only when the prefill had no county code and
                // the user has not picked a region.
                if (TextUtils.isEmpty(county_code)) {
                    toast("地区选择需要精确到县区，请选择详细地址");
                    return;
                }
                if (!Validation.isIdCard(id_num)) {
                    toast("身份证输入格式不正确");
                    return;
                }

                if (!AppUtils.is_Car_number_NO(chepai)) {
                    toast("车牌格式输入不正确");
                    return;
                }

                if (guache.equals("1")) {
                    if (!AppUtils.is_Car_number_NO(chepainum)) {
                        toast("挂车车牌格式输入不正确");
                        return;
                    }
                }
                // Example: a total weight code of "3" gives 3.0, which is at most 4.5, so ten more
                // values must be non-empty; a code of "12" skips this block.
                if (floatallzhong <= 4.5) {
                    if (TextUtils.isEmpty(issuingOrganizations) ||
                            TextUtils.isEmpty(owner) ||
                            TextUtils.isEmpty(typeAllowCode) ||
                            TextUtils.isEmpty(vin) ||
                            TextUtils.isEmpty(useCharacter) ||
                            TextUtils.isEmpty(registerDatetime) ||
                            TextUtils.isEmpty(issueDatetime) ||
                            TextUtils.isEmpty(vissuingOrganizations)||
                            TextUtils.isEmpty(jiashi_start_time) ||
                            TextUtils.isEmpty(jiashi_time)){
                        toast("请填写完整");
                        return;
                    }
                }

                // These nine images are required whether or not there is a trailer. The trailer
                // images were already checked in the trailer branch above.
                if (TextUtils.isEmpty(xingshi_img) || TextUtils.isEmpty(jiashi_img)
                        || TextUtils.isEmpty(zheng_img) || TextUtils.isEmpty(fan_img)
                        || TextUtils.isEmpty(daolu_img) || TextUtils.isEmpty(siji_img)
                        || TextUtils.isEmpty(congye_img)
                        || TextUtils.isEmpty(car_image)
                        || TextUtils.isEmpty(daolujingying_img)) {
                    toast("请上传相关图片");
                    return;
                }
                // Disabling the button stops a second tap from sending the request again. It is
                // enabled again only in the error callback, because on success the activity
                // finishes.
                but.setClickable(false);
                submit(name, id_num, chepai, dao_num, gongzuo, jiashi_num, chepainum);


                break;

        }
    }

    /**
     * Builds the flat parameter map that is sent with a PUT request. Keys starting with
     * "vehicleDTO." carry the vehicle and trailer values, and the rest are driver and address
     * values. replaceAll(" ", "") removes only the ordinary space character from the free-text
     * values; codes, dates and image values are sent unchanged, including any that are still null.
     * Every string trimmed here comes from EditText text or a checked field, so none of them is
     * null.
     */
    private void submit(String name, String id_num, String chepai, String dao_num, String gongzuo, String jiashi_num, String chepainum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name.replaceAll(" ", ""));
        map.put("code", code);
        map.put("identificationNumber", id_num.replaceAll(" ", ""));
        map.put("vehicleDTO.licenseNumber", chepai);
        map.put("vehicleDTO.classificationCode", classification_code);
        map.put("vehicleDTO.loadWeight", zaizhong_code);
        map.put("vehicleDTO.totalWeight", allzhong_code);
        map.put("vehicleDTO.vehicleEnergyType", energytype_code);
        map.put("vehicleDTO.roadTransportCertificateNumber", dao_num.replaceAll(" ", ""));
        map.put("workLicense", gongzuo.replaceAll(" ", ""));
        map.put("vehicleDTO.roadTransportCertificateDate", daolu_time);
        map.put("workLicenseDueDate", congye_time);
        map.put("driverLicense", jiashi_num.replaceAll(" ", ""));
        map.put("vehicleDTO.vehicleLicenseColor", carcolor_code);
        map.put("vehicleDTO.selfRespect", chezhong_code);
        map.put("vehicleDTO.vehicleLicenseDueDate", xingshi_time);
        map.put("vehicleDTO.vehicleLicense", xingshiode);
        map.put("vehicleDTO.isHasTrailer", guache.replaceAll(" ", ""));
        map.put("vehicleDTO.vehicleLicenseImg", xingshi_img);
        map.put("driverLicenseImg", jiashi_img);
        map.put("identificationImg", zheng_img);
        map.put("identificationBackImg", fan_img);
        map.put("vehicleDTO.roadTransportCertificateImg", daolu_img);
        map.put("workLicenseImg", congye_img);
        map.put("vehicleDTO.vehicleImg", car_image);
        map.put("driverImg", siji_img);
        map.put("vehicleDTO.trailerNum", chepainum.replaceAll(" ", ""));
        map.put("vehicleDTO.trailerVehicleLicenseImg", guaxing_img);
        map.put("vehicleDTO.trailerVehicleImg", newgua_img);
        map.put("vehicleDTO.trailerRoadTransport", etGuacgeDaoluCode.getText().toString().replaceAll(" ", ""));
        map.put("vehicleDTO.trailerRoadTransportCertificateImg", guaying_img);
        map.put("roadPermitNumber", DaoluJingji.replaceAll(" ", ""));
        map.put("roadPermitNumberImg", daolujingying_img);
        map.put("vehicleDTO.length", lengthcode);
        map.put("vehicleDTO.width", widthcode);
        map.put("vehicleDTO.height", heightcode);

        map.put("issuingOrganizations", issuingOrganizations.replaceAll(" ", ""));
        map.put("driverLicenseDueDate", jiashi_time);
        map.put("driverLicenseFromDate", jiashi_start_time);

        map.put("vehicleDTO.issuingOrganizations", vissuingOrganizations.replaceAll(" ", ""));
        map.put("vehicleDTO.registerDate", registerDatetime);
        map.put("vehicleDTO.issueDate", issueDatetime);
        map.put("vehicleDTO.vin", vin.replaceAll(" ", ""));
        map.put("vehicleDTO.useCharacter", useCharacter.replaceAll(" ", ""));
        map.put("vehicleDTO.owner", owner.replaceAll(" ", ""));
        map.put("vehicleClass", typeAllowCode);
        map.put("provinceCode", pro_code);
        map.put("cityCode", city_code);
        map.put("countyCode", county_code);
        map.put("homeAddress", etAddress.getText().toString().replaceAll(" ", ""));
        map.put("workCompany", gongzuodanwei.replaceAll(" ", ""));
        // On success, the server's message is shown and the activity finishes. On error, the
        // message is shown and the button is enabled again so the user can retry.
        OkgoUtils.put(HttpPath.info_submit, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                but.setClickable(true);
            }
        });
    }

    /**
     * Only results with ZHENG_CODE and RESULT_OK are handled. The "bean" extra becomes the image
     * value for the slot named by the "code" extra, and that slot's label changes to the uploaded
     * text and colour. A code outside "0" to "11" is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ZHENG_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                String code = data.getStringExtra("code");
                String bean = data.getStringExtra("bean");
                if (code.equals("0")) {
                    xingshi_img = bean;
                    tv_xingshi.setText("车辆行驶证照片已上传");
                    tv_xingshi.setTextColor(getResources().getColor(R.color.tx_color));
                } else if (code.equals("1")) {
                    jiashi_img = bean;
                    tv_zheng.setText("司机驾驶证图片已上传");
                    tv_zheng.setTextColor(getResources().getColor(R.color.tx_color));
                } else if (code.equals("2")) {
                    zheng_img = bean;
                    tv_fan.setText("司机身份证正面照已上传");
                    tv_fan.setTextColor(getResources().getColor(R.color.tx_color));
                } else if (code.equals("3")) {
                    fan_img = bean;
                    tv_shou.setText("司机身份证反面照已上传");
                    tv_shou.setTextColor(getResources().getColor(R.color.tx_color));
                } else if (code.equals("4")) {
                    daolu_img = bean;
                    tv_yunshu.setText("道路运输许可证照片已上传");
                    tv_yunshu.setTextColor(getResources().getColor(R.color.tx_color));
                } else if (code.equals("5")) {
                    congye_img = bean;
                    tv_ying.setText("从业资格证照片已上传");
                    tv_ying.setTextColor(getResources().getColor(R.color.tx_color));
                } else if (code.equals("6")) {
                    siji_img = bean;
                    tv_driver.setText("司机照已上传");
                    tv_driver.setTextColor(getResources().getColor(R.color.tx_color));
                } else if (code.equals("7")) {
                    guaxing_img = bean;
                    tv_guache.setText("挂车行驶证照片已上传");
                    tv_guache.setTextColor(getResources().getColor(R.color.tx_color));
                } else if (code.equals("8")) {
                    guaying_img = bean;
                    tv_yingyun.setText("挂车道路运输许可证照片已上传");
                    tv_yingyun.setTextColor(getResources().getColor(R.color.tx_color));
                }  else if (code.equals("9")) {
                    car_image = bean;
                    tvCarImage.setText("车辆照片已上传");
                    tvCarImage.setTextColor(getResources().getColor(R.color.tx_color));
                } else if (code.equals("10")) {
                    newgua_img = bean;
                    tvNewGua.setText("挂车照片已上传");
                    tvNewGua.setTextColor(getResources().getColor(R.color.tx_color));
                } else if (code.equals("11")) {
                    daolujingying_img = bean;
                    tvJingyingImage.setText("道路经营许可证照片已上传");
                    tvJingyingImage.setTextColor(getResources().getColor(R.color.tx_color));
                }
            }
        }
    }

    /**
     * Load weight picker. It stores the chosen tonnage code in zaizhong_code, which submit sends
     * as vehicleDTO.loadWeight.
     */
    private void initZaiOptionsPicker() {
        pvOptionszai = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = datass.get(options1);
                zaizhong_code = datasscode.get(options1);
                tv_zaizhong.setText(tx);
            }
        }).setTitleText("车辆载重").build();
        pvOptionszai.setPicker(datass);
    }

    /**
     * Total weight picker. It stores the code in allzhong_code and also parses it as a float,
     * because the 4.5 check in submit and the layout switch below use the number. For example,
     * choosing an entry whose code is "4.5" gives 4.5, which shows the extra section, while "5"
     * hides it.
     */
    private void initAllZhongOptionsPicker() {
        pvOptionsallzhong = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = datass.get(options1);
                allzhong_code = datasscode.get(options1);
                floatallzhong = Float.parseFloat(datasscode.get(options1));
                tvAllZhong.setText(tx);



                if (floatallzhong <= 4.5) {
                    imgChakan45.setImageResource(R.drawable.bg_zheng_sanjiao);
                    is45 = 1;
                    layBig.setVisibility(View.VISIBLE);
                    logoZhunjia.setVisibility(View.VISIBLE);
                    logoJiashizhengFazhengjiguan.setVisibility(View.VISIBLE);
                    logoJiaStartTime.setVisibility(View.VISIBLE);
                    logoJiaTime.setVisibility(View.VISIBLE);
                    logoSuoyouren.setVisibility(View.VISIBLE);
                    logoShiyongxingzhi.setVisibility(View.VISIBLE);
                    logoCarVin.setVisibility(View.VISIBLE);
                    logoFazhengjiguan.setVisibility(View.VISIBLE);
                    logoZhuceTime.setVisibility(View.VISIBLE);
                    logoFazhengTime.setVisibility(View.VISIBLE);
                } else {
                    imgChakan45.setImageResource(R.drawable.bg_dao_sanjiao);
                    is45 = 0;
                    layBig.setVisibility(View.GONE);
                    logoZhunjia.setVisibility(View.GONE);
                    logoJiashizhengFazhengjiguan.setVisibility(View.GONE);
                    logoJiaStartTime.setVisibility(View.GONE);
                    logoJiaTime.setVisibility(View.GONE);
                    logoSuoyouren.setVisibility(View.GONE);
                    logoShiyongxingzhi.setVisibility(View.GONE);
                    logoCarVin.setVisibility(View.GONE);
                    logoFazhengjiguan.setVisibility(View.GONE);
                    logoZhuceTime.setVisibility(View.GONE);
                    logoFazhengTime.setVisibility(View.GONE);
                }
            }
        }).setTitleText("车辆总重").build();
        pvOptionsallzhong.setPicker(datass);
    }

    /**
     * Self weight picker. It stores the code in chezhong_code, which submit sends as
     * vehicleDTO.selfRespect.
     */
    private void initZiOptionsPicker() {
        pvOptionszi = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = datass.get(options1);
                chezhong_code = datasscode.get(options1);
                tv_zizhong.setText(tx);
            }
        }).setTitleText("车辆自重").build();
        pvOptionszi.setPicker(datass);
    }

    /**
     * Vehicle classification picker. classification_code is required when there is no trailer and
     * is sent as vehicleDTO.classificationCode.
     */
    private void initClassificationOptionsPicker() {
        pvOptionsClassification = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = data.get(options1);
                classification_code = datacode.get(options1);
                tv_style.setText(tx);
            }
        }).setTitleText("车辆类型").build();
        pvOptionsClassification.setPicker(data);
    }

    /**
     * Plate colour picker. carcolor_code is required in both completeness checks and is sent as
     * vehicleDTO.vehicleLicenseColor.
     */
    private void initCarColorOptionsPicker() {
        pvOptionsCarColor = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = ListCarcolor.get(options1);
                carcolor_code = ListCarcolorCode.get(options1);
                tv_chepai_color.setText(tx);
            }
        }).setTitleText("车牌颜色").build();
        pvOptionsCarColor.setPicker(ListCarcolor);
    }

    /**
     * Energy type picker. energytype_code is required in both completeness checks and is sent as
     * vehicleDTO.vehicleEnergyType.
     */
    private void initEnergyTypeOptionsPicker() {
        pvOptionsEnergyType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = ListVehicleEnergyType.get(options1);
                energytype_code = ListVehicleEnergyTypeCode.get(options1);
                tvEnergyYpe.setText(tx);
            }
        }).setTitleText("车辆能源类型").build();
        pvOptionsEnergyType.setPicker(ListVehicleEnergyType);
    }

    /**
     * Permitted vehicle class picker. typeAllowCode is one of the extra fields required when the
     * weight is 4.5 or less, and is sent as vehicleClass.
     */
    private void initTypeAllowOptionsPicker() {
        pvOptionsTypeAllow = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = ListVehicleTypeAllow.get(options1);
                typeAllowCode = ListVehicleTypeAllowCode.get(options1);
                txtZhunjia.setText(tx);
            }
        }).setTitleText("准驾车型").build();
        pvOptionsTypeAllow.setPicker(ListVehicleTypeAllow);
    }

    /**
     * Builds the shared date picker once. The six setType flags stand for year, month, day, hour,
     * minute and second, so only a date is picked. When the user confirms, the date is formatted
     * and written both to a label and to the field named by xuanze.
     */
    private void picker() {
        // xuanze tells which date field the shared time picker fills
        mPvTime = new TimePickerBuilder(DriverActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // xuanze is always set by the click that opened the picker, so it is not null
                // here. A value outside "0" to "6" would change nothing.
                if (xuanze.equals("0")) {
                    tv_daolu.setText(getTime(date));
                    daolu_time = getTime(date);
                } else if (xuanze.equals("1")) {
                    tv_congye.setText(getTime(date));
                    congye_time = getTime(date);
                } else if (xuanze.equals("2")) {
                    tv_jia_time.setText(getTime(date));
                    jiashi_time = getTime(date);
                } else if (xuanze.equals("3")) {
                    tv_xing.setText(getTime(date));
                    xingshi_time = getTime(date);
                } else if (xuanze.equals("4")) {
                    tvJiaStartTime.setText(getTime(date));
                    jiashi_start_time = getTime(date);
                } else if (xuanze.equals("5")) {
                    tvZhuceTime.setText(getTime(date));
                    registerDatetime = getTime(date);
                } else if (xuanze.equals("6")) {
                    tvFazhengTime.setText(getTime(date));
                    issueDatetime = getTime(date);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
    }

    /**
     * Formats the date as a four-digit year, two-digit month and two-digit day joined by hyphens,
     * using the device's default time zone. A new formatter is created on each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * These fields are declared at the end of the class but are bound by the same ButterKnife.bind
     * call, so they are ready before initData's response can use them.
     */
    @BindView(R.id.logo_zhunjia)
    TextView logoZhunjia;
    @BindView(R.id.logo_jiashizheng_fazhengjiguan)
    TextView logoJiashizhengFazhengjiguan;
    @BindView(R.id.logo_jia_start_time)
    TextView logoJiaStartTime;
    @BindView(R.id.logo_jia_time)
    TextView logoJiaTime;
    @BindView(R.id.logo_suoyouren)
    TextView logoSuoyouren;
    @BindView(R.id.logo_shiyongxingzhi)
    TextView logoShiyongxingzhi;
    @BindView(R.id.logo_car_vin)
    TextView logoCarVin;
    @BindView(R.id.logo_fazhengjiguan)
    TextView logoFazhengjiguan;
    @BindView(R.id.logo_zhuce_time)
    TextView logoZhuceTime;
    @BindView(R.id.logo_fazheng_time)
    TextView logoFazhengTime;
    /**
     * The extra licence section. It is shown or hidden by the total weight threshold and by the
     * ll_chakan45 toggle.
     */
    @BindView(R.id.lay_big)
    LinearLayout layBig;
    /**
     * Containers of the rows in the extra section. lay_zhunjia, lay_zhuce_time and
     * lay_fazheng_time are also click targets in onClick.
     */
    @BindView(R.id.lay_shiyongxingzhi)
    LinearLayout layShiyongxingzhi;
    @BindView(R.id.lay_car_vin)
    LinearLayout layCarVin;
    @BindView(R.id.lay_fazhengjiguan)
    LinearLayout layFazhengjiguan;
    @BindView(R.id.lay_zhuce_time)
    LinearLayout layZhuceTime;
    @BindView(R.id.lay_fazheng_time)
    LinearLayout layFazhengTime;
    @BindView(R.id.lay_suoyouren)
    LinearLayout laySuoyouren;
    @BindView(R.id.lay_jiashizheng_fazhengjiguan)
    LinearLayout layJiashizhengFazhengjiguan;
    @BindView(R.id.lay_zhunjia)
    LinearLayout layZhunjia;

}
