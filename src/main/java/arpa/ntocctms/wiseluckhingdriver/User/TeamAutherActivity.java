/*
 * Shows a fleet certification form, pre-fills it from the server and sends the edited result back.
 * onCreate starts two independent loads: initData fetches the saved record into the fields, and a
 * handler message starts a worker thread that reads a province/city/district JSON asset into lists
 * for a three-column picker. The picker's selection writes the region codes, and the four image
 * rows each open TeamAuActivity with a numeric CODE, whose returned value is stored through
 * onActivityResult. The submit button checks the fields, region and images in a fixed order, then
 * sends everything in one PUT request.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Authen.TeamAuActivity;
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
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车队认证
 */
public class TeamAutherActivity extends BaseActivity {
    /**
     * Shared by the four image-row launches; each click replaces it, so it only ever holds the
     * most recently launched intent.
     */
    Intent intent;

    /**
     * One request code serves all four image launches; onActivityResult tells them apart by the
     * returned "code" extra, not by this value.
     */
    public static final int ZHENG_CODE = 100;

    /**
     * Sent by submit and filled either from the saved record in initData or from the picker; an
     * empty county_code blocks submission.
     */
    String pro_code;
    String city_code;
    String county_code;

    /**
     * Used only to build the address text; submit does not send them.
     */
    String pro_name, city_name, county_name;

    @BindView(R.id.nick)
    EditText nick;
    @BindView(R.id.idcard_num)
    EditText idcard_num;
    @BindView(R.id.tel)
    EditText tel;
    @BindView(R.id.et_lianxi)
    EditText et_lianxi;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.zhizhao)
    EditText zhizhao;
    @BindView(R.id.faren)
    EditText faren;
    @BindView(R.id.yunshu)
    EditText yunshu;
    @BindView(R.id.beizhu)
    EditText beizhu;
    @BindView(R.id.but)
    Button but;
    @BindView(R.id.check_kaipiao)
    CheckBox checkKaipiao;
    @BindView(R.id.txt_gongzuodanwei)
    EditText txtGongzuodanwei;

    @BindView(R.id.img_head)
    RoundImageView img_head;
    @BindView(R.id.tv_syatus)
    TextView tv_syatus;
    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.tv_zheng)
    TextView tv_zheng;
    @BindView(R.id.tv_ying)
    TextView tv_ying;
    @BindView(R.id.tv_dao)
    TextView tv_dao;
    @BindView(R.id.tv_fan)
    TextView tvFan;

    /**
     * Each holds the value TeamAuActivity returned as "bean", or the saved one from initData. It
     * is passed back as "img" when its row is reopened, and all four must be non-empty before
     * submit runs.
     */
    String zheng_img, ying_img, daolu_img, fan_img;
    /**
     * The checkbox listener in onCreate keeps it in step: "1" when checked, "0" otherwise.
     */
    String kaipiao = "0";
    /**
     * Read from its field when the submit button is clicked, then used inside submit.
     */
    String gongzuodanwei;
    /**
     * 省市区数据
     */
    private List<ProvinceModel> lisdata;
    /**
     * Three parallel lists indexed [province][city][district]. A city without districts gets one
     * "" entry so the third column still has a row to select.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Created once. The null check in the handler stops a second MSG_LOAD_DATA from starting
     * another loader thread.
     */
    private Thread mThread;
    /**
     * Written only on the main thread by the handler; the region row checks it before opening the
     * picker.
     */
    private boolean isLoaded;
    /**
     * These are message ids for the handler. MSG_LOAD_DATA starts the loader thread and
     * MSG_LOAD_SUCCESS lets the picker open; the failure message is received and ignored.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    @Override
    public void StatusBarLightMode(Activity activity) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busteam_authen);
        // Must follow setContentView: the @BindView fields can only be filled once the layout's
        // views exist, and until then every one of them is null.
        ButterKnife.bind(this);
        setStatusBarColor(TeamAutherActivity.this, ContextCompat.getColor(TeamAutherActivity.this, R.color.colorred));
        // Only keeps kaipiao in step with the checkbox.
        checkKaipiao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    kaipiao = "1";
                } else {
                    kaipiao = "0";
                }
            }
        });
        // The network fetch and the province load run independently, so neither waits for the
        // other to finish.
        initData();
        // Posting rather than starting the thread here means the handler starts the loader on the
        // main thread after onCreate returns.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * The picker is built from the option lists, so the click opens it only once the loader
     * thread has filled them all.
     */
    private void showPickerView() {// 弹出选择器

        // The picker passes back three indices. For example, indices (0, 1, 2) show
        // options1Items[0] + options2Items[0][1] + options3Items[0][1][2], joined with no
        // separator.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(TeamAutherActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                address.setText(tx);

                // Codes are read from lisdata using the same picker indices, so lisdata and the
                // option lists must have been built in the same order. The county code is taken
                // from the district's zipcode, not from a code field (the city's code for a city
                // without districts).
                pro_code = lisdata.get(options1).getCode();
                city_code = lisdata.get(options1).getCityList().get(option2).getCode();
                CityModel city = lisdata.get(options1).getCityList().get(option2);
                county_code = city.getDistrictList() == null || city.getDistrictList().isEmpty() ? city.getCode() : city.getDistrictList().get(options3).getZipcode();

                // The names come from the option lists, while the codes come from lisdata. Both
                // were built in the same loop order, so they describe the same entries.
                pro_name = options1Items.get(options1);
                city_name = options2Items.get(options1).get(option2);
                county_name = options3Items.get(options1).get(option2).get(options3);
            }
        })

                .setTitleText("")
                .setContentTextSize(20)
                .build();
        // Setting all three lists links the columns: the cities shown follow the selected
        // province, and the districts follow the selected city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Runs on the loader thread and fills the option lists without locking. The main thread reads
     * them only after MSG_LOAD_SUCCESS sets isLoaded, and that message is sent after every loop
     * has finished. An exception here is printed and skips MSG_LOAD_SUCCESS, so the picker never
     * opens.
     */
    private void initProvinceDatas() {
        try {
            try {
                // parseData returns the provinces parsed before any failure, so this loop builds
                // lists from that partial result. MSG_LOAD_SUCCESS is then still sent, after the
                // MSG_LOAD_FAILED that parseData posted.
                lisdata = parseData(getJson(this, "provinlist.json"));
                for (int i = 0; i < lisdata.size(); i++) {
                    // 添加省份
                    options1Items.add(lisdata.get(i).getName());

                    // 省份下面的城市集合
                    ArrayList<String> cityList = new ArrayList<String>();

                    // 城市下面的区县集合
                    ArrayList<ArrayList<String>> districtListInThisCityList = new ArrayList<ArrayList<String>>();
                    for (int c = 0; c < lisdata.get(i).getCityList().size(); c++) {
                        // 添加城市
                        cityList.add(lisdata.get(i).getCityList().get(c).getName());

                        // 城市下面的区县集合
                        ArrayList<String> districtArea = new ArrayList<>();
                        // Both a null and an empty district list get a single "" entry, matching
                        // the city-code fallback in showPickerView.
                        if (lisdata.get(i).getCityList().get(c).getDistrictList() == null || lisdata.get(i).getCityList().get(c).getDistrictList().size() == 0) {
                            // 添加区县
                            districtArea.add("");
                        } else {
                            for (int cc = 0; cc < lisdata.get(i).getCityList().get(c).getDistrictList().size(); cc++) {

                                // 添加区县
                                districtArea.add(lisdata.get(i).getCityList().get(c).getDistrictList().get(cc).getName());
                            }
                        }
                        // One entry is added per city, so options3Items[i] lines up index for
                        // index with options2Items[i].
                        districtListInThisCityList.add(districtArea);
                    }
                    options2Items.add(cityList);
                    options3Items.add(districtListInThisCityList);
                }
                // Sent from the worker thread; the handler receives it on the main thread.
                mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
        }
    }

    /**
     * Joins lines with no separator, which leaves JSON meaning unchanged outside string values. On
     * an IOException it returns whatever was read up to that point, possibly nothing.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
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
     * Each array element is turned back into a string and mapped to ProvinceModel by Gson. Any
     * failure, including a non-object element where optJSONObject yields null, is caught here. It
     * posts MSG_LOAD_FAILED and returns the provinces already added.
     */
    public ArrayList<ProvinceModel> parseData(String result) {//Gson 解析
        ArrayList<ProvinceModel> detail = new ArrayList<ProvinceModel>();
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
     * A single handler for all clickable rows; the image rows differ only in which field they pass
     * and which CODE they send.
     */
    @OnClick({R.id.back, R.id.ll_daolu, R.id.ll_xuanze, R.id.ll_yingye, R.id.ll_zheng, R.id.ll_shou, R.id.but})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_zheng:
                // Sends the current value so the child screen can show it. The CODE "0" to "3"
                // comes back as the "code" extra and decides which field the result fills.
                intent = new Intent(this, TeamAuActivity.class);
                intent.putExtra("img", zheng_img);
                intent.putExtra("CODE", "0");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_yingye:
                intent = new Intent(this, TeamAuActivity.class);
                intent.putExtra("img", ying_img);
                intent.putExtra("CODE", "1");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_daolu:
                intent = new Intent(this, TeamAuActivity.class);
                intent.putExtra("img", daolu_img);
                intent.putExtra("CODE", "2");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_shou:
                intent = new Intent(this, TeamAuActivity.class);
                intent.putExtra("img", fan_img);
                intent.putExtra("CODE", "3");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_xuanze:
                // The keyboard is hidden first. If the province data is not loaded yet, the click
                // does nothing and shows no message.
                AppUtils.hideKeyBord(this);
                if (isLoaded) {
                    showPickerView();
                }
                break;
            case R.id.but:
                String nick_name = nick.getText().toString();
                String idcard = idcard_num.getText().toString();
                String tx_tel = tel.getText().toString();
                String tx_lianxi = et_lianxi.getText().toString();
                String tx_address = et_address.getText().toString();
                String tx_zhizhao = zhizhao.getText().toString();
                String tx_faren = faren.getText().toString();
                String yunshu_zhengzhao = yunshu.getText().toString();
                String tx_beizhu = beizhu.getText().toString();
                gongzuodanwei = txtGongzuodanwei.getText().toString();

                // Checks run in this order: required text fields, then a county-level region, then
                // all four images, then the ID card format. Only the first failing check shows a
                // toast. The remark field is optional.
                if (TextUtils.isEmpty(nick_name) || TextUtils.isEmpty(idcard) || TextUtils.isEmpty(tx_tel)
                        || TextUtils.isEmpty(tx_lianxi) || TextUtils.isEmpty(tx_address) || TextUtils.isEmpty(tx_zhizhao)
                        || TextUtils.isEmpty(tx_faren) || TextUtils.isEmpty(yunshu_zhengzhao) || TextUtils.isEmpty(gongzuodanwei)
                        ) {
                    toast("请填写完整");
                } else {
                    // county_code stays empty when no region was picked and the saved record had
                    // no county code.
                    if (TextUtils.isEmpty(county_code)) {
                        toast("地区选择需要精确到县区，请选择详细地址");
                    } else if (TextUtils.isEmpty(zheng_img) || TextUtils.isEmpty(ying_img) || TextUtils.isEmpty(daolu_img)
                            || TextUtils.isEmpty(fan_img)) {
                        toast("请上传相关图片");
                    } else {
                        if (!Validation.isIdCard(idcard)) {
                            toast("身份证输入格式不正确");
                        } else {
                            // Disabled to block repeat submits. Only the error callback enables it
                            // again; on success the activity finishes.
                            but.setClickable(false);
                            submit(nick_name, idcard, tx_tel,
                                    tx_lianxi, tx_address,
                                    tx_zhizhao, tx_faren,
                                    yunshu_zhengzhao, tx_beizhu);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used, so a cancelled return leaves the previous image value
        // and label as they were.
        if (requestCode == ZHENG_CODE && resultCode == RESULT_OK) {
            String code = data.getStringExtra("code");
            String bean = data.getStringExtra("bean");
            // Uses the same "0" to "3" mapping as the launches in onClick, and sets the row label
            // to its uploaded text and color.
            if (code.equals("0")) {
                zheng_img = bean;
                tv_zheng.setText("身份证正面照已上传");
                tv_zheng.setTextColor(getResources().getColor(R.color.tx_color));
            }
            if (code.equals("1")) {
                ying_img = bean;
                tv_ying.setText("统一社会信用代码照片已上传");
                tv_ying.setTextColor(getResources().getColor(R.color.tx_color));
            }
            if (code.equals("2")) {
                daolu_img = bean;
                tv_dao.setText("道路经营许可证照片已上传");
                tv_dao.setTextColor(getResources().getColor(R.color.tx_color));
            }
            if (code.equals("3")) {
                fan_img = bean;
                tvFan.setText("身份证反面照已上传");
                tvFan.setTextColor(getResources().getColor(R.color.tx_color));
            }
        }
    }

    private void submit(String nick_name, String idcard, String tx_tel,
                        String tx_lianxi, String tx_address, String tx_zhizhao,
                        String tx_faren, String yunshu_zhengzhao, String tx_beizhu) {
        // The region codes and image values are sent unchanged. Every text field has plain space
        // characters removed: replaceAll treats " " as a regex matching only U+0020, so tabs and
        // other whitespace stay.
        HashMap<String, String> map = new HashMap<>();
        map.put("provinceCode", pro_code);
        map.put("cityCode", city_code);
        map.put("countyCode", county_code);

        map.put("linkMan", nick_name.replaceAll(" ", ""));
        map.put("identificationNumber", idcard.replaceAll(" ", ""));
        map.put("phone", tx_tel.replaceAll(" ", ""));
        map.put("name", tx_lianxi.replaceAll(" ", ""));
        map.put("homeAddress", tx_address.replaceAll(" ", ""));
        map.put("businessLicenseNumber", tx_zhizhao.replaceAll(" ", ""));
        map.put("legalPerson", tx_faren.replaceAll(" ", ""));
        map.put("roadPermitNumber", yunshu_zhengzhao.replaceAll(" ", ""));
        map.put("remark", tx_beizhu.replaceAll(" ", ""));
        // 相关图片      身份证正反面，营业执照，道路
        map.put("identificationImg", zheng_img);
        map.put("businessLicenseImg", ying_img);
        map.put("roadPermitNumberImg", daolu_img);
        map.put("workCompany", gongzuodanwei.replaceAll(" ", ""));//工作单位
        map.put("identificationBackImg", fan_img);
        // Sent as a PUT to HttpPath.info_submit. One of the two callbacks below ends the flow.
        OkgoUtils.put(HttpPath.info_submit, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean shou) {//提交认证信息回调
                // Shows the server's message and closes the screen.
                toast(shou.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean shou) {
                // Shows the server's message and enables the button again so the user can correct
                // the form and retry.
                toast(shou.msg);
                but.setClickable(true);
            }
        });
    }

    private void initData() {
        // The loading indicator is cleared after parsing in the success path, or in
        // onTransformError.
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.info, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String shou) {
                try {
                    JSONObject object = new JSONObject(shou);
                    InfoBean bean = GsonUtil.gsonIntance().gsonToBean(object.toString(), InfoBean.class);
                    loading(false);
                    // If the response has no data, the fields stay empty and the region and image
                    // values stay unset.
                    if (bean.getData() != null) {
                        // Maps status 0 to 3 to a label; any other value leaves the label
                        // unchanged.
                        if (bean.getData().getAuthStatus() == 0) {
                            tv_syatus.setText("未审核");
                        } else if (bean.getData().getAuthStatus() == 1) {
                            tv_syatus.setText("审核中");
                        } else if (bean.getData().getAuthStatus() == 2) {
                            tv_syatus.setText("审核未通过");
                        } else if (bean.getData().getAuthStatus() == 3) {
                            tv_syatus.setText("审核通过");
                        }

                        GlideUtils.loadImageView(TeamAutherActivity.this, bean.getData().getHeadImg(), R.mipmap.default_person_icon, img_head);
                        nick.setText(bean.getData().getLinkMan());
                        idcard_num.setText(bean.getData().getIdentificationNumber());
                        tel.setText(bean.getData().getPhone());
                        et_lianxi.setText(bean.getData().getName());
                        et_address.setText(bean.getData().getHomeAddress());
                        zhizhao.setText(bean.getData().getBusinessLicenseNumber());
                        faren.setText(bean.getData().getLegalPerson());
                        yunshu.setText(bean.getData().getRoadPermitNumber());
                        beizhu.setText(bean.getData().getRemark());
                        txtGongzuodanwei.setText(bean.getData().getWorkCompany());
                        // Pre-fills only the most specific level the record has. For example, a
                        // record with province and city codes but no county code leaves
                        // county_code null, so submit asks for the region to be picked again.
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
                        // Each saved image fills its field and label, so that image does not need
                        // to be uploaded again.
                        if (!TextUtils.isEmpty(bean.getData().getIdentificationImg())) {
                            zheng_img = bean.getData().getIdentificationImg();
                            tv_zheng.setText("身份证正面照已上传");
                            tv_zheng.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        if (!TextUtils.isEmpty(bean.getData().getBusinessLicenseImg())) {
                            ying_img = bean.getData().getBusinessLicenseImg();
                            tv_ying.setText("统一社会信用代码照片已上传");
                            tv_ying.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        if (!TextUtils.isEmpty(bean.getData().getRoadPermitNumberImg())) {
                            daolu_img = bean.getData().getRoadPermitNumberImg();
                            tv_dao.setText("道路经营许可证照片已上传");
                            tv_dao.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        if (!TextUtils.isEmpty(bean.getData().getIdentificationBackImg())) {
                            fan_img = bean.getData().getIdentificationBackImg();
                            tvFan.setText("身份证反面照已上传");
                            tvFan.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean shou) {
                loading(false);
                toast(shou.msg);
            }
        });
    }

    /**
     * Created without a Looper, so it binds to the thread that builds the activity, the main
     * thread. Messages from the loader thread are therefore handled on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // MSG_LOAD_FAILED is matched so it is consumed, but it leaves isLoaded unchanged.
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // 在子线程中加载省市区数据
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

                // Setting the flag on the main thread means the region click, which also runs
                // there, sees it without any extra synchronization.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };
}
