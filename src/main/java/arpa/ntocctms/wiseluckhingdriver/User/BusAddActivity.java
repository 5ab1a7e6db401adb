/*
 * Runs a form that creates or edits one vehicle record. onCreate starts seven dictionary GET
 * requests to HttpPath.IDCARD. Each request fills a parallel pair of name and code lists and then
 * builds an options picker. When a "CODE" extra is present, getCar also prefills the form from
 * HttpPath.bus_vehicle. Picker choices, date picks and photo results from AddBusActivity are
 * written into shared string fields, which the submit click reads. The submit click checks those
 * fields against a rule set chosen by the trailer flag and the total weight, then submit posts
 * them to HttpPath.bus_edit.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Intent;
import android.os.Bundle;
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

import arpa.ntocctms.wiseluckhingdriver.Authen.AddBusActivity;
import arpa.ntocctms.wiseluckhingdriver.Bean.BusStyleBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.CarEdit;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringTestback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.AppUtils;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one vehicle's form state. The code strings and image fields can be written from three
 * places: picker callbacks, the getCar response and onActivityResult. onClick and submit are the
 * only readers.
 */
public class BusAddActivity extends BaseActivity {
    /**
     * Every photo launch uses this one request code. onActivityResult tells the six photo slots
     * apart by the returned "code" extra, not by the request code.
     */
    public static final int ZHENG_CODE = 100;
    /**
     * Checking this box sets job to "1" and shows ll_yincang; clearing it sets job back to "0".
     */
    @BindView(R.id.check_guache)
    CheckBox checkGuache;
    @BindView(R.id.jiashi_time)
    TextView jiashi_time;
    @BindView(R.id.daolu_time)
    TextView daolu_time;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.bus_style)
    LinearLayout busStyle;
    @BindView(R.id.bus_zaizhong)
    LinearLayout busZaizhong;
    @BindView(R.id.bus_weight)
    LinearLayout busWeight;
    @BindView(R.id.guache_photo)
    LinearLayout guachePhoto;

    @BindView(R.id.chetou_photo)
    LinearLayout chetouPhoto;
    @BindView(R.id.yingyun_photo)
    LinearLayout yingyunPhoto;
    /**
     * The main plate text; it is checked for format and sent as licenseNumber.
     */
    @BindView(R.id.chepai)
    EditText chepai;
    @BindView(R.id.chepai_color)
    TextView tv_chepai_color;
    /**
     * The trailer plate. It is required and format-checked only when job is "1", and it is sent as
     * trailerNum.
     */
    @BindView(R.id.et_chepai)
    EditText et_chepai;
    @BindView(R.id.ll_yincang)
    LinearLayout ll_yincang;
    /**
     * Sent as roadTransportCertificateNumber and required in both trailer modes.
     */
    @BindView(R.id.yunshu)
    EditText yunshu;
    /**
     * Sent as vehicleLicense. It is not part of any required-field check.
     */
    @BindView(R.id.xingshi_code)
    EditText xingshiCode;
    @BindView(R.id.jiashi_style)
    EditText jiashiStyle;
    @BindView(R.id.tv_style)
    TextView tv_style;
    @BindView(R.id.tv_zaizhong)
    TextView tv_zaizhong;
    @BindView(R.id.tv_wight)
    TextView tv_wight;
    @BindView(R.id.tv_daolu)
    TextView tv_daolu;
    @BindView(R.id.tv_guache)
    TextView tv_guache;
    @BindView(R.id.tv_chetou)
    TextView tv_chetou;
    @BindView(R.id.tv_yingyun)
    TextView tv_yingyun;
    @BindView(R.id.tv_xingshi)
    TextView tv_xingshi;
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


    @BindView(R.id.ll_chepai_color)
    LinearLayout llChepaiColor;
    @BindView(R.id.ll_jiashi)
    LinearLayout llJiashi;
    @BindView(R.id.ll_daolu)
    LinearLayout llDaolu;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;

    @BindView(R.id.txt_shiyongxingzhi)
    EditText txtShiyongxingzhi;

    @BindView(R.id.ll_yingcang)
    LinearLayout llYingcang;

    @BindView(R.id.lay_new_gua)
    LinearLayout layNewGua;
    /**
     * One date picker serves four date fields. pickerTimeType must be set before show() so the
     * selection callback knows which field to fill.
     */
    private TimePickerView mPvTime;
    /**
     * Holds "1", "2", "5" or "6". Each value routes the picked date to one of xing_time, dao_time,
     * registerDatetime or issueDatetime.
     */
    String pickerTimeType;

    @BindView(R.id.tv_chakan45)
    TextView tvChakan45;
    @BindView(R.id.img_chakan45)
    ImageView imgChakan45;
    @BindView(R.id.tv_new_gua)
    TextView tvNewGua;
    @BindView(R.id.ll_chakan45)
    LinearLayout llChakan45;
    @BindView(R.id.lay_big)
    LinearLayout layBig;
    @BindView(R.id.ll_xingshi)
    LinearLayout llXingshi;

    @BindView(R.id.lay_car_length)
    LinearLayout layCarLength;
    @BindView(R.id.txt_car_length)
    TextView txtCarLength;
    @BindView(R.id.lay_car_height)
    LinearLayout layCarHeight;
    @BindView(R.id.txt_car_height)
    TextView txtCarHeight;
    @BindView(R.id.lay_car_width)
    LinearLayout layCarWidth;
    @BindView(R.id.txt_car_width)
    TextView txtCarWidth;
    @BindView(R.id.et_guacge_daolu_code)
    EditText etGuacgeDaoluCode;


    @BindView(R.id.tv_all_zhong)
    TextView tvAllZhong;
    @BindView(R.id.ll_all_zhong)
    LinearLayout llAllZhong;
    @BindView(R.id.tv_energy_ype)
    TextView tvEnergyYpe;
    @BindView(R.id.ll_energy_ype)
    LinearLayout llEnergyYpe;
    @BindView(R.id.txt_car_vin)
    EditText txtCarVin;
    @BindView(R.id.lay_car_vin)
    LinearLayout layCarVin;
    @BindView(R.id.txt_suoyouren)
    EditText txtSuoyouren;
    @BindView(R.id.lay_suoyouren)
    LinearLayout laySuoyouren;
    @BindView(R.id.txt_fazhengjiguan)
    EditText txtFazhengjiguan;
    @BindView(R.id.lay_fazhengjiguan)
    LinearLayout layFazhengjiguan;
    @BindView(R.id.tv_zhuce_time)
    TextView tvZhuceTime;
    @BindView(R.id.lay_zhuce_time)
    LinearLayout layZhuceTime;
    @BindView(R.id.tv_fazheng_time)
    TextView tvFazhengTime;
    @BindView(R.id.lay_fazheng_time)
    LinearLayout layFazhengTime;
    @BindView(R.id.lay_shiyongxingzhi)
    LinearLayout layShiyongxingzhi;


    //**************添加新车辆***************
    Intent intent;
    /**
     * Classification names shown in the picker. datacode holds the matching codes at the same
     * index, so a pick at index i uses datacode.get(i).
     */
    List<String> data = new ArrayList<>();
    List<String> datacode = new ArrayList<>();
    /**
     * Tonnage names and codes. Three pickers share this one pair of lists: load weight, self
     * weight and total weight.
     */
    List<String> datasscode = new ArrayList<>();
    List<String> datass = new ArrayList<>();
    PopupWindow popup;
    private String share_text = "";
    private String share_wight = "";
    private String share_zaiwight = "";
    /**
     * Both dates are "yyyy-MM-dd" strings, set by the date picker or by getCar. xing_time is sent
     * as vehicleLicenseDueDate and dao_time as roadTransportCertificateDate. They start as empty
     * strings, so submit sends "" if no date was chosen.
     */
    String xing_time = "";
    String dao_time = "";
    /**
     * The trailer flag, either "0" or "1". It is sent as isHasTrailer and decides which
     * required-field set onClick enforces.
     */
    String job = "0";
    /**
     * These stay null until a picker or getCar sets them. TextUtils.isEmpty treats null as empty,
     * so the required checks catch any that were never chosen.
     */
    String classification_code, weight_code, zaizhong_code;
    String allzhong_code;
    /**
     * Image values returned by AddBusActivity or loaded by getCar. They map to the photo codes and
     * keys as follows: jiashi_img is code 0 and vehicleLicenseImg; zheng_img is 1 and
     * roadTransportCertificateImg; fan_img is 2 and vehicleImg; siji_img is 3 and
     * trailerVehicleLicenseImg; congye_img is 4 and trailerRoadTransportCertificateImg; newgua_img
     * is 5 and trailerVehicleImg.
     */
    String jiashi_img, zheng_img, fan_img, siji_img, congye_img, newgua_img;
    /**
     * Each picker stays null until its dictionary request succeeds. onClick checks for null before
     * calling show(), so tapping a row before its data arrives does nothing.
     */
    OptionsPickerView pvOptionsClassification, pvOptionszi, pvOptionszai;
    OptionsPickerView pvOptionsEnergyType, pvOptionsallzhong;
    OptionsPickerView pvOptionsCarColor;
    /**
     * Plate colour names, with the matching codes in ListCarcolorCode at the same index.
     */
    List<String> ListCarcolor = new ArrayList<>();
    List<String> ListCarcolorCode = new ArrayList<>();

    /**
     * Energy type names, with the matching codes in ListVehicleEnergyTypeCode at the same index.
     */
    List<String> ListVehicleEnergyType = new ArrayList<>();
    List<String> ListVehicleEnergyTypeCode = new ArrayList<>();
    String energytype_code;
    String carcolor_code;

    //外廓尺寸高度编码
    String heightcode;
    //宽度编码
    String widthcode;
    //长度编码
    String lengthcode;
    /**
     * Height names and codes, filled by initheight and read by the height picker.
     */
    List<String> listheight = new ArrayList<>();
    List<String> listheightcode = new ArrayList<>();
    OptionsPickerView pvOptionsheight, pvOptionswidth, pvOptionslength;


    /**
     * Width and length names and codes. They follow the same index pairing as the height lists.
     */
    List<String> listwidth = new ArrayList<>();
    List<String> listwidthcode = new ArrayList<>();
    List<String> listlength = new ArrayList<>();
    List<String> listlengthcode = new ArrayList<>();

    /**
     * The total weight code parsed as a float. It drives the 4.5 threshold both for showing layBig
     * and for the extra required fields. It defaults to 0 until a total weight is chosen or
     * loaded.
     */
    float floatallzhong;
    /**
     * Set to 1 while layBig is expanded and 0 while it is collapsed. The ll_chakan45 toggle flips
     * it; the total weight picker and getCar set it.
     */
    int is45;
    /**
     * A non-empty value means edit mode. It selects the title, triggers getCar and is sent as
     * "code" on submit.
     */
    String buscode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_add);
        ButterKnife.bind(this);
        // buscode must be read before getCar runs, because getCar builds its URL from it.
        buscode = getIntent().getStringExtra("CODE");
        // These dictionary calls are asynchronous. Their pickers are built later, inside the
        // success callbacks.
        initData();
        initDade();
        // mPvTime is built right away, not after a request. That is why the date rows can call
        // show() without a null check.
        picker();
        // In edit mode getCar writes codes and display text directly, not through the pickers. Its
        // result therefore does not depend on whether the dictionary lists have arrived.
        if (!TextUtils.isEmpty(buscode)) {
            setTitle("编辑车辆");
            getCar();
        } else {
            setTitle("新增车辆");
        }

        // Keeps job in step with the checkbox. job then decides whether the trailer fields are
        // required and what isHasTrailer sends.
        checkGuache.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ll_yincang.setVisibility(View.VISIBLE);
                    job = "1";
                } else {
                    ll_yincang.setVisibility(View.GONE);
                    job = "0";
                }
            }
        });
        initCarColor();
        initEnergyType();
        initheight();
        initwidth();
        initlength();
    }

    /**
     * Loads the "vehicleEnergyType" dictionary into ListVehicleEnergyType and
     * ListVehicleEnergyTypeCode. It then builds the energy type picker from them.
     */
    private void initEnergyType() {
        HashMap<String, String> map = new HashMap<>();
        map.put("types", "vehicleEnergyType");
        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    // Reads only the first element of data. Its dictList supplies the entries.
                    BusStyleBean userBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), BusStyleBean.class);
                    if (userBean.getData().get(0).getDictList() != null) {
                        List<BusStyleBean.DataBean.DictListBean> data1 = userBean.getData().get(0).getDictList();
                        // Names and codes are appended in the same loop step. This keeps index i
                        // of both lists pointing at the same entry, which every picker listener
                        // relies on. The lists are never cleared, so each loader is meant to run
                        // once per activity.
                        for (BusStyleBean.DataBean.DictListBean dictListBean : data1) {
                            String name = dictListBean.getName();
                            String code = dictListBean.getCode();
                            ListVehicleEnergyType.add(name);
                            ListVehicleEnergyTypeCode.add(code);
                        }
                        // The picker is built only after the loop has finished, because setPicker
                        // receives the filled name list. A failed or empty response leaves the
                        // picker null.
                        initEnergyTypeOptionsPicker();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // With an empty error callback the picker is never built. Tapping its row then does
            // nothing.
            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    /**
     * Loads the "vehicleLicenseColor" dictionary into ListCarcolor and ListCarcolorCode. It then
     * builds the plate colour picker.
     */
    private void initCarColor() {
        HashMap<String, String> map = new HashMap<>();
        map.put("types", "vehicleLicenseColor");
        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    BusStyleBean userBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), BusStyleBean.class);
                    if (userBean.getData().get(0).getDictList() != null) {
                        List<BusStyleBean.DataBean.DictListBean> data1 = userBean.getData().get(0).getDictList();
                        for (BusStyleBean.DataBean.DictListBean dictListBean : data1) {
                            String name = dictListBean.getName();
                            String code = dictListBean.getCode();
                            ListCarcolor.add(name);
                            ListCarcolorCode.add(code);
                        }
                        // The colour picker's listener stores the chosen code in carcolor_code,
                        // which is sent as vehicleLicenseColor.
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
     * Loads the "vehicleTonnage" dictionary into datass and datasscode.
     */
    private void initDade() {
        HashMap<String, String> map = new HashMap<>();
        map.put("types", "vehicleTonnage");
        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    BusStyleBean userBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), BusStyleBean.class);
                    if (userBean.getData().get(0).getDictList() != null) {
                        List<BusStyleBean.DataBean.DictListBean> data1 = userBean.getData().get(0).getDictList();
                        for (BusStyleBean.DataBean.DictListBean dictListBean : data1) {
                            String name = dictListBean.getName();
                            String code = dictListBean.getCode();
                            datass.add(name);
                            datasscode.add(code);
                        }
                        // The load, self weight and total weight pickers all reuse the single
                        // tonnage list. So one response builds all three.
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
     * Loads the "vehicleClassification" dictionary into data and datacode. It then builds the
     * vehicle type picker.
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("types", "vehicleClassification");
        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    BusStyleBean userBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), BusStyleBean.class);
                    if (userBean.getData().get(0).getDictList() != null) {
                        List<BusStyleBean.DataBean.DictListBean> data1 = userBean.getData().get(0).getDictList();
                        for (BusStyleBean.DataBean.DictListBean dictListBean : data1) {
                            String name = dictListBean.getName();
                            String code = dictListBean.getCode();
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
     * 查询外廓尺寸高度
     */
    private void initheight() {
        // Follows the same load-then-build pattern as the other dictionary loaders, using the
        // "vehicleHigh" type.
        HashMap<String, String> map = new HashMap<>();
        map.put("types", "vehicleHigh");
        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    BusStyleBean userBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), BusStyleBean.class);
                    if (userBean.getData().get(0).getDictList() != null) {
                        List<BusStyleBean.DataBean.DictListBean> data1 = userBean.getData().get(0).getDictList();
                        for (BusStyleBean.DataBean.DictListBean dictListBean : data1) {
                            String name = dictListBean.getName();
                            String code = dictListBean.getCode();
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
     * Maps the selected row back to its code. If the user picks the third height, options1 is 2
     * and heightcode becomes listheightcode.get(2).
     */
    private void initHeightOptionsPicker() {
        pvOptionsheight = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String name = listheight.get(options1);
                // The code, not the shown name, is what submit sends as "height".
                heightcode = listheightcode.get(options1);
                txtCarHeight.setText(name);
            }
        })
                .setTitleText("选择车高")
                .build();
        // Only one level is set, so option2 and options3 are ignored in the listener.
        pvOptionsheight.setPicker(listheight);
    }


    /**
     * 外廓尺寸的宽度
     */

    private void initwidth() {
        // Fills listwidth and listwidthcode from the "vehicleWidth" dictionary.
        HashMap<String, String> map = new HashMap<>();
        map.put("types", "vehicleWidth");
        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    BusStyleBean userBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), BusStyleBean.class);
                    if (userBean.getData().get(0).getDictList() != null) {
                        List<BusStyleBean.DataBean.DictListBean> data1 = userBean.getData().get(0).getDictList();
                        for (BusStyleBean.DataBean.DictListBean dictListBean : data1) {
                            String name = dictListBean.getName();
                            String code = dictListBean.getCode();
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
    // 外廓尺寸的宽度
    private void initWidthOptionsPicker() {
        // pvOptionswidth and widthcode hold the vehicle width, which is sent as "width".
        pvOptionswidth = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String name = listwidth.get(options1);
                // Uses the same index in the code list as in the name list, so the stored code
                // matches the label shown in txtCarWidth.
                widthcode = listwidthcode.get(options1);
                txtCarWidth.setText(name);
            }
        })
                .setTitleText("选择车宽")
                .build();
        pvOptionswidth.setPicker(listwidth);
    }


    /**
     * 外廓尺寸的长度
     */

    private void initlength() {
        // Fills listlength and listlengthcode from the "vehicleLength" dictionary.
        HashMap<String, String> map = new HashMap<>();
        map.put("types", "vehicleLength");
        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    BusStyleBean userBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), BusStyleBean.class);
                    if (userBean.getData().get(0).getDictList() != null) {
                        List<BusStyleBean.DataBean.DictListBean> data1 = userBean.getData().get(0).getDictList();
                        for (BusStyleBean.DataBean.DictListBean dictListBean : data1) {
                            String name = dictListBean.getName();
                            String code = dictListBean.getCode();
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

    //外廓尺寸的长度
    private void initLengthOptionsPicker() {
        pvOptionslength = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String name = listlength.get(options1);
                // lengthcode is sent as "length" and is required in both trailer modes.
                lengthcode = listlengthcode.get(options1);
                txtCarLength.setText(name);
            }
        })
                .setTitleText("选择车长")
                .build();
        pvOptionslength.setPicker(listlength);
    }

    /**
     * A load weight picker over the shared tonnage list. Its choice sets zaizhong_code, which is
     * sent as loadWeight.
     */
    private void initZaiOptionsPicker() {
        pvOptionszai = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String zai = datass.get(options1);
                zaizhong_code = datasscode.get(options1);
                tv_zaizhong.setText(zai);
            }
        })
                .setTitleText("车辆载重")
                .build();
        pvOptionszai.setPicker(datass);
    }

    /**
     * A self weight picker over the same tonnage list. Its choice sets weight_code, which is sent
     * as selfRespect.
     */
    private void initZiOptionsPicker() {
        pvOptionszi = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String zi = datass.get(options1);
                weight_code = datasscode.get(options1);
                tv_wight.setText(zi);
            }
        })
                .setTitleText("车辆自重")
                .build();
        pvOptionszi.setPicker(datass);
    }

    /**
     * The vehicle type picker. Its choice sets classification_code, which is sent as
     * classificationCode.
     */
    private void initClassificationOptionsPicker() {
        pvOptionsClassification = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String name = data.get(options1);
                classification_code = datacode.get(options1);
                tv_style.setText(name);
            }
        })
                .setTitleText("车辆类型")
                .build();
        pvOptionsClassification.setPicker(data);
    }


    /**
     * The plate colour picker. The name goes to tv_chepai_color and the code to carcolor_code.
     */
    private void initCarColorOptionsPicker() {
        pvOptionsCarColor = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String name = ListCarcolor.get(options1);
                carcolor_code = ListCarcolorCode.get(options1);
                tv_chepai_color.setText(name);
            }
        })
                .setTitleText("车牌颜色")
                .build();
        pvOptionsCarColor.setPicker(ListCarcolor);
    }

    /**
     * The energy type picker. Its choice sets energytype_code, which is sent as vehicleEnergyType
     * and is required in both trailer modes.
     */
    private void initEnergyTypeOptionsPicker() {
        pvOptionsEnergyType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String name = ListVehicleEnergyType.get(options1);
                energytype_code = ListVehicleEnergyTypeCode.get(options1);
                tvEnergyYpe.setText(name);
            }
        })
                .setTitleText("车辆能源类型")
                .build();
        pvOptionsEnergyType.setPicker(ListVehicleEnergyType);
    }

    //车辆总重
    private void initAllZhongOptionsPicker() {
        // The total weight picker. Besides storing the code, it switches the form between its two
        // detail layouts based on the numeric value of that code.
        pvOptionsallzhong = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String allzhong = datass.get(options1);
                allzhong_code = datasscode.get(options1);
                // Parses the code, not the displayed name. A code of "4.5" parses to 4.5 and takes
                // the first branch; "10" parses to 10.0 and takes the else branch.
                floatallzhong = Float.parseFloat(datasscode.get(options1));
                tvAllZhong.setText(allzhong);
                // At 4.5 or below, layBig is expanded and the six markers are shown. The markers
                // sit beside the owner, use character, VIN, issuing organisation, register date
                // and issue date fields. onClick then requires those six values.
                if (floatallzhong <= 4.5) {
                    imgChakan45.setImageResource(R.drawable.bg_zheng_sanjiao);
                    is45 = 1;
                    layBig.setVisibility(View.VISIBLE);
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
                    logoSuoyouren.setVisibility(View.GONE);
                    logoShiyongxingzhi.setVisibility(View.GONE);
                    logoCarVin.setVisibility(View.GONE);
                    logoFazhengjiguan.setVisibility(View.GONE);
                    logoZhuceTime.setVisibility(View.GONE);
                    logoFazhengTime.setVisibility(View.GONE);
                }
            }
        })
                .setTitleText("车辆总重")
                .build();
        pvOptionsallzhong.setPicker(datass);
    }

    @OnClick({})
    public void onViewClicked(View view) {

        switch (view.getId()) {

        }
    }

    /**
     * Filled from the form inside the submit branch of onClick. submit reads them, so submit must
     * only run after that branch has assigned them.
     */
    String vin, owner, useCharacter,vissuingOrganizations, xingshiode;
    /**
     * Date strings set only by the date picker (types "5" and "6") or by getCar. They are required
     * when the total weight is 4.5 or below.
     */
    String registerDatetime;
    String issueDatetime;

    @OnClick({R.id.bus_style, R.id.bus_zaizhong, R.id.bus_weight, R.id.chetou_photo, R.id.guache_photo, R.id.yingyun_photo
            , R.id.lay_new_gua, R.id.btn_submit, R.id.ll_chepai_color, R.id.ll_energy_ype, R.id.ll_xingshi, R.id.ll_jiashi, R.id.ll_daolu, R.id.ll_photo, R.id.ll_chakan45, R.id.ll_all_zhong
            , R.id.lay_car_length, R.id.lay_car_height, R.id.lay_car_width, R.id.lay_zhuce_time, R.id.lay_fazheng_time})
    public void onClick(View view) {
        // One handler serves every clickable row. Photo rows launch AddBusActivity, picker rows
        // show their picker, and btn_submit validates and posts.
        switch (view.getId()) {
            case R.id.btn_submit:
                // Reads the current text of every free-text field at submit time. Later edits
                // before the next tap are picked up.
                String chepai_str = chepai.getText().toString();
                String yunshu_str = yunshu.getText().toString();
                String et_chepai_str = et_chepai.getText().toString();
                vin = txtCarVin.getText().toString();
                useCharacter = txtShiyongxingzhi.getText().toString();
                owner = txtSuoyouren.getText().toString();
                vissuingOrganizations = txtFazhengjiguan.getText().toString();
                xingshiode = xingshiCode.getText().toString();
                // Without a trailer, the required set is: plate, road transport number, type, load
                // weight, vehicle photo, licence photo, road transport photo, total weight, energy
                // type and all three size codes.
                if (job.equals("0")) {
                    if (TextUtils.isEmpty(chepai_str)
                            || TextUtils.isEmpty(yunshu_str) || TextUtils.isEmpty(classification_code)
                            || TextUtils.isEmpty(zaizhong_code)
                            || TextUtils.isEmpty(fan_img)
                            || TextUtils.isEmpty(jiashi_img)
                            || TextUtils.isEmpty(zheng_img)
                            || TextUtils.isEmpty(allzhong_code)
                            || TextUtils.isEmpty(energytype_code)
                            || TextUtils.isEmpty(lengthcode)
                            || TextUtils.isEmpty(widthcode)
                            || TextUtils.isEmpty(heightcode)) {
                        toast("请补充必填项");
                        return;
                    }
                } else if (job.equals("1")) {
                    if (TextUtils.isEmpty(chepai_str)
                            || TextUtils.isEmpty(yunshu_str) || TextUtils.isEmpty(et_chepai_str)
                            || TextUtils.isEmpty(classification_code)
                            || TextUtils.isEmpty(zaizhong_code) || TextUtils.isEmpty(fan_img)
                            || TextUtils.isEmpty(jiashi_img) || TextUtils.isEmpty(zheng_img)
                            || TextUtils.isEmpty(congye_img) || TextUtils.isEmpty(siji_img)
                            || TextUtils.isEmpty(newgua_img) || TextUtils.isEmpty(allzhong_code)
                            || TextUtils.isEmpty(energytype_code)
                            || TextUtils.isEmpty(lengthcode)
                            || TextUtils.isEmpty(widthcode)
                            || TextUtils.isEmpty(heightcode)
                            || TextUtils.isEmpty(etGuacgeDaoluCode.getText().toString()))
                     {
                        toast("请补充必填项");
                        return;
                    }
                }

                // This check runs only after the trailer-mode checks pass, so allzhong_code is
                // already known to be set. floatallzhong holds the value from the picker or from
                // getCar.
                if (floatallzhong <= 4.5) {
                    if (TextUtils.isEmpty(owner) ||
                            TextUtils.isEmpty(vin) || TextUtils
                            .isEmpty(useCharacter) ||
                            TextUtils.isEmpty(registerDatetime)
                            || TextUtils.isEmpty(issueDatetime)
                            || TextUtils.isEmpty(vissuingOrganizations)) {
                        toast("请填写完整");
                        return;
                    }
                }
                //判断车牌号是否符合规则
                if (!AppUtils.is_Car_number_NO(chepai_str)) {
                    toast("车牌格式输入不正确");
                    return;
                }
                //判断挂车车牌号是否符合规则
                if (job.equals("1")) {
                    if (!AppUtils.is_Car_number_NO(et_chepai_str)) {
                        toast("挂车车牌格式输入不正确");
                        return;
                    }
                }
                // Disabling the button stops a second post while the request is in flight. The
                // error callback re-enables it; the success callback finishes the activity.
                btnSubmit.setClickable(false);
                submit(chepai_str, yunshu_str, et_chepai_str);

                break;
            // Each photo row sends its slot code and the current image for that slot. The result
            // returns with the same code, so onActivityResult can store it in the right field.
            // This row is slot 3, held in siji_img.
            case R.id.guache_photo:
                intent = new Intent(this, AddBusActivity.class);
                intent.putExtra("CODE", "3");
                intent.putExtra("img",siji_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            // Slot 2 is fan_img, the vehicle photo.
            case R.id.chetou_photo:
                intent = new Intent(this, AddBusActivity.class);
                intent.putExtra("CODE", "2");
                intent.putExtra("img",fan_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            // Slot 4 is congye_img, the trailer road transport certificate photo.
            case R.id.yingyun_photo:
                intent = new Intent(this, AddBusActivity.class);
                intent.putExtra("CODE", "4");
                intent.putExtra("img",congye_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            // Slot 0 is jiashi_img, the vehicle licence photo.
            case R.id.ll_xingshi:
                intent = new Intent(this, AddBusActivity.class);
                intent.putExtra("CODE", "0");
                intent.putExtra("img",jiashi_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            // Slot 1 is zheng_img.
            case R.id.ll_photo://道路运输证
                intent = new Intent(this, AddBusActivity.class);
                intent.putExtra("CODE", "1");
                intent.putExtra("img",zheng_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;

            // Slot 5 is newgua_img, the trailer vehicle photo.
            case R.id.lay_new_gua:
                intent = new Intent(this, AddBusActivity.class);
                intent.putExtra("img",newgua_img);
                intent.putExtra("CODE", "5");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            // The keyboard is hidden first so it does not cover the picker. The null check skips
            // the tap if the classification list has not loaded.
            case R.id.bus_style:
                AppUtils.hideKeyBord(this);
                if (pvOptionsClassification != null) {
                    pvOptionsClassification.show();
                }
                break;
            case R.id.bus_weight:
                AppUtils.hideKeyBord(this);
                if (pvOptionszi != null) {
                    pvOptionszi.show();
                }
                break;
            case R.id.bus_zaizhong:
                AppUtils.hideKeyBord(this);
                if (pvOptionszai != null) {
                    pvOptionszai.show();
                }
                break;
            // Type "1" sends the chosen date to jiashi_time and xing_time.
            case R.id.ll_jiashi://行驶证有效期
                AppUtils.hideKeyBord(this);
                pickerTimeType = "1";
                mPvTime.show();
                break;
            // Type "2" sends the chosen date to daolu_time and dao_time.
            case R.id.ll_daolu:
                AppUtils.hideKeyBord(this);
                pickerTimeType = "2";
                mPvTime.show();
                break;
            // Manually expands or collapses layBig. Unlike the total weight picker, it does not
            // touch the six markers. It also does not change which fields submit requires, since
            // that depends on floatallzhong.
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
            case R.id.ll_chepai_color:
                AppUtils.hideKeyBord(this);
                if (pvOptionsCarColor != null) {
                    pvOptionsCarColor.show();
                }
                break;
            // Choosing a total weight can also change the layout and the required fields, through
            // the listener built in initAllZhongOptionsPicker.
            case R.id.ll_all_zhong:
                AppUtils.hideKeyBord(this);
                if (pvOptionsallzhong != null) {
                    pvOptionsallzhong.show();
                }
                break;
            case R.id.ll_energy_ype:
                AppUtils.hideKeyBord(this);
                if (pvOptionsEnergyType != null) {
                    pvOptionsEnergyType.show();
                }
                break;
            case R.id.lay_car_length:
                AppUtils.hideKeyBord(this);
                if (pvOptionslength != null) {
                    pvOptionslength.show();
                }
                break;
            case R.id.lay_car_height:
                AppUtils.hideKeyBord(this);
                if (pvOptionsheight != null) {
                    pvOptionsheight.show();
                }
                break;
            case R.id.lay_car_width:
                AppUtils.hideKeyBord(this);
                if (pvOptionswidth != null) {
                    pvOptionswidth.show();
                }
                break;
            // Type "5" fills tvZhuceTime and registerDatetime.
            case R.id.lay_zhuce_time:
                AppUtils.hideKeyBord(this);
                pickerTimeType = "5";
                mPvTime.show();
                break;
            // Type "6" fills tvFazhengTime and issueDatetime.
            case R.id.lay_fazheng_time:
                AppUtils.hideKeyBord(this);
                pickerTimeType = "6";
                mPvTime.show();
                break;

        }
    }

    /**
     * cp is the main plate, dl the road transport number and cp1 the trailer plate. Their spaces,
     * and those in several other text values, are removed with replaceAll(" ", ""), so "AB 123" is
     * sent as "AB123". Only the space character is removed; tabs and other whitespace are kept.
     */
    private void submit(final String cp, String dl, String cp1) {
        HashMap<String, String> map = new HashMap<>();
        // Only edit mode adds "code". A new vehicle is posted without it, through the same
        // endpoint.
        if (!TextUtils.isEmpty(buscode)) {
            map.put("code", buscode);
        }
        //车牌号
        map.put("licenseNumber", cp.replaceAll(" ", ""));
        //道路运输证编码
        map.put("roadTransportCertificateNumber", dl.replaceAll(" ", ""));
        //挂车车牌号
        map.put("trailerNum", cp1.replaceAll(" ", ""));
        //车辆类型编码主车
        map.put("classificationCode", classification_code);
        //车辆总重
        map.put("totalWeight", allzhong_code);
        //车辆自重主车
        map.put("selfRespect", weight_code);
        //车辆载重主车
        map.put("loadWeight", zaizhong_code);
        //车辆行驶证有效期
        map.put("vehicleLicenseDueDate", xing_time);
        //车辆道路运输证有效期
        map.put("roadTransportCertificateDate", dao_time);
        //是否有挂车
        map.put("isHasTrailer", job);
        //车辆行驶证照片地址
        map.put("vehicleLicenseImg", jiashi_img);
        //车辆道路运输证照片地址
        map.put("roadTransportCertificateImg", zheng_img);
        //车辆照片地址
        map.put("vehicleImg", fan_img);
        //挂车行驶证照片地址
        map.put("trailerVehicleLicenseImg", siji_img);
        //挂车道路运输证
        map.put("trailerRoadTransport", etGuacgeDaoluCode.getText().toString().replaceAll(" ", ""));
        //挂车道路运输证照片地址
        map.put("trailerRoadTransportCertificateImg", congye_img);
        //	行驶证编号
        map.put("vehicleLicense", xingshiode);
        //车牌颜色
        map.put("vehicleLicenseColor", carcolor_code);
        //	能源类型
        map.put("vehicleEnergyType", energytype_code);
        //发证机关
        map.put("issuingOrganizations", vissuingOrganizations.replaceAll(" ", ""));
        //	注册日期
        map.put("registerDate", registerDatetime);
        //	发证日期
        map.put("issueDate", issueDatetime);
        //车辆Vin
        map.put("vin", vin.replaceAll(" ", ""));
        //	使用性质
        map.put("useCharacter", useCharacter.replaceAll(" ", ""));
        //	所有人
        map.put("owner", owner.replaceAll(" ", ""));
        //	外廓长度
        map.put("length", lengthcode);
        //外廓高度
        map.put("height", heightcode);
        //外廓宽度
        map.put("width", widthcode);
        //挂车车辆照片地址
        map.put("trailerVehicleImg", newgua_img);
        // MyStringTestback hands an ErrorBean to both callbacks, and each shows its msg.
        OkgoUtils.post(HttpPath.bus_edit, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean t) {
                toast(t.msg);
                // Closing the activity on success is what keeps the button from being re-enabled
                // after a successful post.
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                // Re-enabling the button here lets the user correct the input and submit again.
                btnSubmit.setClickable(true);
            }
        });
    }

    /**
     * Fetches one vehicle by appending buscode to the path, and sends no query parameters. Every
     * code field it sets gets the server's code, while the matching TextView shows the separate
     * *Name value.
     */
    private void getCar() {
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.bus_vehicle + "/" + buscode, map,
                new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String response) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            CarEdit userBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), CarEdit.class);
                            // A missing data object leaves the whole form as it is, with every
                            // code still null.
                            if (userBean.getData() != null) {
                                chepai.setText(userBean.getData().getLicenseNumber());
                                // Each code is copied only when non-empty. A missing value keeps
                                // the field null, so the required check still asks the user to
                                // choose it.
                                if (!TextUtils.isEmpty(userBean.getData().getVehicleLicenseColor())) {
                                    tv_chepai_color.setText(userBean.getData().getVehicleLicenseColorName());
                                    carcolor_code = userBean.getData().getVehicleLicenseColor();
                                }

                                if (!TextUtils.isEmpty(userBean.getData().getClassificationCode())) {
                                    tv_style.setText(userBean.getData().getClassificationCodeName());
                                    classification_code=userBean.getData().getClassificationCode();
                                }
                                // An isHasTrailer of 0 means no trailer, and any other value means
                                // trailer mode. job is set explicitly because setChecked does not
                                // fire the listener when the state is unchanged.
                                if (userBean.getData().getIsHasTrailer()==0) {
                                    job="0";
                                    checkGuache.setChecked(false);
                                    ll_yincang.setVisibility(View.GONE);
                                }else {
                                    job="1";
                                    checkGuache.setChecked(true);
                                    ll_yincang.setVisibility(View.VISIBLE);
                                    et_chepai.setText(userBean.getData().getTrailerNum());
                                }
                                // Repeats the total weight picker's layout switch, so an edited
                                // vehicle opens with the same section and markers it would get
                                // from a fresh pick.
                                if (!TextUtils.isEmpty(userBean.getData().getTotalWeight())) {
                                    tvAllZhong.setText(userBean.getData().getTotalWeightName());
                                    allzhong_code=userBean.getData().getTotalWeight();
                                    // If the stored code is not numeric, floatallzhong falls back
                                    // to 0. That takes the 4.5-or-below branch and makes the six
                                    // extra fields required.
                                    try {
                                        floatallzhong=Float.parseFloat(userBean.getData().getTotalWeight());
                                    }catch (Exception e){
                                        floatallzhong=0;
                                    }
                                    if (floatallzhong <= 4.5) {
                                        imgChakan45.setImageResource(R.drawable.bg_zheng_sanjiao);
                                        is45 = 1;
                                        layBig.setVisibility(View.VISIBLE);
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
                                        logoSuoyouren.setVisibility(View.GONE);
                                        logoShiyongxingzhi.setVisibility(View.GONE);
                                        logoCarVin.setVisibility(View.GONE);
                                        logoFazhengjiguan.setVisibility(View.GONE);
                                        logoZhuceTime.setVisibility(View.GONE);
                                        logoFazhengTime.setVisibility(View.GONE);
                                    }
                                }
                                if (!TextUtils.isEmpty(userBean.getData().getLoadWeight())) {
                                    tv_zaizhong.setText(userBean.getData().getLoadWeightName());
                                    zaizhong_code=userBean.getData().getLoadWeight();
                                }


                                if (!TextUtils.isEmpty(userBean.getData().getVehicleEnergyType())) {
                                    tvEnergyYpe.setText(userBean.getData().getVehicleEnergyTypeName());
                                    energytype_code = userBean.getData().getVehicleEnergyType();
                                }


                                // These text fields are set without an emptiness check, so a null
                                // from the server simply shows nothing.
                                etGuacgeDaoluCode.setText(userBean.getData().getTrailerRoadTransport());
                                xingshiCode.setText(userBean.getData().getVehicleLicense());
                                yunshu.setText(userBean.getData().getRoadTransportCertificateNumber());
                                txtSuoyouren.setText(userBean.getData().getOwner());
                                txtShiyongxingzhi.setText(userBean.getData().getUseCharacter());
                                txtCarVin.setText(userBean.getData().getVin());
                                txtFazhengjiguan.setText(userBean.getData().getIssuingOrganizations());

                                // Date fields are stored as they arrive from the server. They are
                                // sent back unchanged unless the user picks a new date.
                                if (!TextUtils.isEmpty(userBean.getData().getRegisterDate())) {
                                    registerDatetime=userBean.getData().getRegisterDate();
                                    tvZhuceTime.setText(registerDatetime);
                                }
                                if (!TextUtils.isEmpty(userBean.getData().getIssueDate())) {
                                    issueDatetime=userBean.getData().getIssueDate();
                                    tvFazhengTime.setText(issueDatetime);
                                }
                                if (!TextUtils.isEmpty(userBean.getData().getVehicleLicenseDueDate())) {
                                    xing_time= userBean.getData().getVehicleLicenseDueDate();
                                    jiashi_time.setText(xing_time);
                                }
                                if (!TextUtils.isEmpty(userBean.getData().getSelfRespect())) {
                                    tv_wight.setText(userBean.getData().getSelfRespectName());
                                    weight_code=userBean.getData().getSelfRespect();
                                }
                                if (!TextUtils.isEmpty(userBean.getData().getRoadTransportCertificateDate())) {
                                    dao_time=userBean.getData().getRoadTransportCertificateDate();
                                    daolu_time.setText(dao_time);
                                }
                                // An image the server already holds is marked as uploaded with the
                                // same text and colour that onActivityResult uses. The user then
                                // does not need to upload it again.
                                if (!TextUtils.isEmpty(userBean.getData().getVehicleLicenseImg())) {
                                    jiashi_img=userBean.getData().getVehicleLicenseImg();
                                    tv_xingshi.setText("车辆行驶证照片已上传");
                                    tv_xingshi.setTextColor((getResources().getColor(R.color.tx_color)));
                                }
                                if (!TextUtils.isEmpty(userBean.getData().getRoadTransportCertificateImg())) {
                                    zheng_img=userBean.getData().getRoadTransportCertificateImg();
                                    tv_daolu.setText("道路运输许可证照片已上传");
                                    tv_daolu.setTextColor((getResources().getColor(R.color.tx_color)));
                                }
                                if (!TextUtils.isEmpty(userBean.getData().getVehicleImg())) {
                                    fan_img=userBean.getData().getVehicleImg();
                                    tv_chetou.setText("车辆照片已上传");
                                    tv_chetou.setTextColor((getResources().getColor(R.color.tx_color)));
                                }
                                if (!TextUtils.isEmpty(userBean.getData().getTrailerVehicleLicenseImg())) {
                                    siji_img=userBean.getData().getTrailerVehicleLicenseImg();
                                    tv_guache.setText("挂车行驶证照片已上传");
                                    tv_guache.setTextColor((getResources().getColor(R.color.tx_color)));
                                }
                                if (!TextUtils.isEmpty(userBean.getData().getTrailerVehicleImg())) {
                                    newgua_img=userBean.getData().getTrailerVehicleImg();
                                    tvNewGua.setText("挂车照片已上传");
                                    tvNewGua.setTextColor((getResources().getColor(R.color.tx_color)));
                                }
                                if (!TextUtils.isEmpty(userBean.getData().getTrailerRoadTransportCertificateImg())) {
                                    congye_img=userBean.getData().getTrailerRoadTransportCertificateImg();
                                    tv_yingyun.setText("挂车道路运输许可证照片已上传");
                                    tv_yingyun.setTextColor((getResources().getColor(R.color.tx_color)));
                                }
                                // The size codes are restored so the length, width and height
                                // required checks pass without re-picking.
                                if (!TextUtils.isEmpty(userBean.getData().getHeight())) {
                                    txtCarHeight.setText(userBean.getData().getHeightName());
                                    heightcode=userBean.getData().getHeight();
                                }
                                if (!TextUtils.isEmpty(userBean.getData().getLength())) {
                                    txtCarLength.setText(userBean.getData().getLengthName());
                                    lengthcode=userBean.getData().getLength();
                                }

                                if (!TextUtils.isEmpty(userBean.getData().getWidth())) {
                                    txtCarWidth.setText(userBean.getData().getWidthName());
                                    widthcode=userBean.getData().getWidth();
                                }


                            }
                        } catch (JSONException e) {

                        }

                    }

                    @Override
                    public void onTransformError(ErrorBean errorBean) {
                        // Only the error message is shown. The form stays as initialised, in edit
                        // mode with empty fields.
                        toast(errorBean.msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves the stored image and its label unchanged.
        if (requestCode == ZHENG_CODE && resultCode == RESULT_OK) {
            // The returned "code" matches the CODE extra sent in onClick, values "0" to "5". The
            // "bean" extra carries the new image value for that slot.
            String code = data.getStringExtra("code");
            String img = data.getStringExtra("bean");
            // A code outside 0 to 5 matches no branch, and nothing is stored.
            if (code.equals("0")) {
                jiashi_img = img;
                tv_xingshi.setText("车辆行驶证照片已上传");
                tv_xingshi.setTextColor((getResources().getColor(R.color.tx_color)));
            } else if (code.equals("1")) {
                zheng_img = img;
                tv_daolu.setText("道路运输许可证照片已上传");
                tv_daolu.setTextColor((getResources().getColor(R.color.tx_color)));
            } else if (code.equals("2")) {
                fan_img = img;
                tv_chetou.setText("车辆照片已上传");
                tv_chetou.setTextColor((getResources().getColor(R.color.tx_color)));
            } else if (code.equals("3")) {
                siji_img = img;
                tv_guache.setText("挂车行驶证照片已上传");
                tv_guache.setTextColor((getResources().getColor(R.color.tx_color)));
            } else if (code.equals("4")) {
                congye_img = img;
                tv_yingyun.setText("挂车道路运输许可证照片已上传");
                tv_yingyun.setTextColor((getResources().getColor(R.color.tx_color)));
            } else if (code.equals("5")) {
                newgua_img = img;
                tvNewGua.setText("挂车照片已上传");
                tvNewGua.setTextColor((getResources().getColor(R.color.tx_color)));
            }
        }
    }



    /**
     * Builds the one date picker used by all four date rows. The callback reads pickerTimeType at
     * selection time, so the last row tapped decides which field receives the date.
     */
    private void picker() {
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // getTime is called twice per branch. Both calls format the same Date, so the
                // shown text and the stored value are always identical.
                if (pickerTimeType.equals("1")) {//有效期
                    jiashi_time.setText(getTime(date));
                    xing_time = getTime(date);
                } else if (pickerTimeType.equals("2")) {

                    daolu_time.setText(getTime(date));
                    dao_time = getTime(date);
                }else if (pickerTimeType.equals("5")) {//注册日期

                    tvZhuceTime.setText(getTime(date));
                    registerDatetime = getTime(date);
                }else if (pickerTimeType.equals("6")) {//发证日期

                    tvFazhengTime.setText(getTime(date));
                    issueDatetime = getTime(date);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .build();
    }

    /**
     * Formats with a new SimpleDateFormat on each call, using the default time zone. Month and day
     * are zero-padded, so March 5 becomes "-03-05" after the four-digit year.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
