/*
 * Shows the details of one freight order and lets the driver accept it or bid on it. onCreate
 * reads the order code from the "code" extra into bar and calls initData, which loads the order
 * and fills the labels. initData also parses the loading and unloading coordinates and sets num,
 * the mode that picks which input rows are shown. A tap on the sure row checks the inputs that
 * mode needs and calls one of eight request methods, each sending bar as mainOrderCode. The row is
 * disabled while a request runs: an error turns it back on, and success closes the screen.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.HuoYuanBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.UploadsImage.SelectDialog;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringTestback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.PickerDialog;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.app.WCBaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.AppUtils;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;
import arpa.ntocctms.wiseluckhingdriver.utils.MapUtils;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;

import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.PickerView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clicks come in through onClick, which ButterKnife binds to four views. The TimePicker listener
 * receives the choice from the picker that reset builds.
 */
public class HuoYuanDetailActivity extends BaseActivity implements View.OnClickListener, TimePicker.OnTimeSelectListener {
    /**
     * Built once in picker() and shown when the ll_time row is tapped. Its callback writes both
     * tv_time and time_test.
     */
    private TimePickerView mPvTime;
    /**
     * These three hold the trimmed-down text of the input fields, read again on every sure click.
     */
    String priceText;
    String carText;
    String numText;
    /**
     * Only reset() creates this picker, and its selection arrives in onTimeSelect.
     */
    private TimePicker mTimePicker;
    /**
     * 所传的时间格式
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * An empty string means no arrival time has been picked yet. Modes 3, 4, 5 and the final else
     * branch of onClick refuse to submit until it is filled.
     */
    String time_test = "";
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_huowu)
    TextView tv_huowu;
    @BindView(R.id.huowu_price)
    TextView huowu_price;
    @BindView(R.id.tv_yunfei)
    TextView tv_yunfei;
    @BindView(R.id.tv_bian)
    TextView tv_bian;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_che)
    EditText et_che;
    @BindView(R.id.ll_num)
    LinearLayout ll_num;
    @BindView(R.id.ll_che)
    LinearLayout ll_che;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.lay_yunfei)
    LinearLayout layyunfei;
    @BindView(R.id.sure)
    LinearLayout sure;
    @BindView(R.id.lay_go_map)
    LinearLayout layGoMap;
    @BindView(R.id.quan_ll)
    LinearLayout quan_ll;
    @BindView(R.id.tv_toubao)
    LinearLayout tv_toubao;
    /**
     * Submit mode, set by initData from the quote flag, the order-count flag and the stored "type"
     * preference. It stays at 0 if the detail never loads or the type matches neither "0" nor "1".
     */
    int num = 0;
    @BindView(R.id.danhao)
    TextView danhao;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.huowu)
    TextView huowu;
    @BindView(R.id.weijie)
    TextView weijie;
    @BindView(R.id.xuqiu)
    TextView xuqiu;
    @BindView(R.id.zhong)
    TextView zhong;
    @BindView(R.id.dun)
    TextView dun;
    @BindView(R.id.juli)
    TextView juli;
    @BindView(R.id.xinxi)
    TextView xinxi;
    @BindView(R.id.zhuang_time)
    TextView zhuang_time;
    @BindView(R.id.xie_time)
    TextView xie_time;
    @BindView(R.id.fayun)
    TextView fayun;
    @BindView(R.id.luhao)
    TextView luhao;
    @BindView(R.id.yunshu)
    TextView yunshu;
    @BindView(R.id.yunfei)
    TextView yunfei;
    @BindView(R.id.zhuang)
    TextView zhuang;
    @BindView(R.id.xie)
    TextView xie;
    @BindView(R.id.chengyun)
    TextView chengyun;
    @BindView(R.id.dunshu)
    TextView dunshu;
    @BindView(R.id.toubao_price)
    TextView toubao_price;

    /**
     * Reference value for the year formatter in reset(). Offsets of -1, 0 and +1 from it get fixed
     * labels.
     */
    private int mCurrYear;
    private PopupWindow popupWindow;
    /**
     * fenlei holds the order's coal number and baojia holds its quote flag, both as text. initData
     * compares each against "0" to choose num.
     */
    String fenlei;
    String baojia;
    /**
     * Order code from the launching intent. It builds the detail URL and is sent as mainOrderCode
     * by every submit method.
     */
    String bar;
    /**
     * Shipper (s) and consignee (d) coordinates. A value of 0 is treated as missing, and
     * navigation is refused then.
     */
    double slat, slon, dlat, dlon;
    /**
     * Full start and destination addresses, formed as address plus detail address and passed to
     * the map openers.
     */
    String sname, dname;
    /**
     * Holds the trunk name text from the detail response and is shown in dunshu.
     */
    String dunwei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_huoyuan_detail);
        // Binding has to come before initData, because its response handler writes straight into
        // the bound views.
        ButterKnife.bind(this);
        picker();
        bar = getIntent().getStringExtra("code");
        initData(bar);
    }

    /**
     * @param listener
     * @param list     地图
     * @return
     */
    private SelectDialog showPhotoDialog(SelectDialog.SelectDialogListener listener, List<String> list) {
        // The dialog is shown only while the activity is not finishing, so a late call creates it
        // but never displays it. It is returned in both cases.
        SelectDialog dialog = new SelectDialog(HuoYuanDetailActivity.this, R.style.transparentFrameWindowStyle, listener, list);
        if (!HuoYuanDetailActivity.this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 导航Dialog
     */
    public void Dialog() {
        // The order of these three entries must match the case positions in the click listener
        // below.
        List<String> mapNames = new ArrayList<>();
        mapNames.add("高德地图");
        mapNames.add("百度地图");
        mapNames.add("腾讯地图");
        showPhotoDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0, 1 and 2 each open a different map app with the same start and
                // destination. Any other position does nothing.
                switch (position) {
                    case 0:
                        MapUtils.openGaoDe(HuoYuanDetailActivity.this, sname, slat, slon, dname, dlat, dlon);
                        break;
                    case 1:
                        MapUtils.openBaidu(HuoYuanDetailActivity.this, sname, slat, slon, dname, dlat, dlon);
                        break;
                    case 2:
                        MapUtils.openTT(HuoYuanDetailActivity.this, sname, slat, slon, dname, dlat, dlon);
                        break;
                }
            }
        }, mapNames);
    }

    /**
     * Only back, ll_time, sure and lay_go_map are routed here. The remaining bound views have no
     * click handling in this class.
     */
    @OnClick({R.id.back, R.id.ll_time, R.id.sure, R.id.lay_go_map})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                // The soft keyboard is hidden first, so it does not stay open over the picker
                // opened from an edit field.
                AppUtils.hideKeyBord(this);
                mPvTime.show();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.lay_go_map:
                // A coordinate that is exactly zero is treated as invalid. For example, if the
                // shipper latitude failed to parse, slat is 0 and the toast appears instead of the
                // map dialog.
                if (slat == 0 || slon == 0 || dlat == 0 || dlon == 0) {
                    toast("地址信息经纬度不正确");
                } else {
                    Dialog();
                }
                break;
            case R.id.sure:
                // All three fields are read whatever the mode, but each branch checks only the
                // ones its request sends.
                numText = et_num.getText().toString();
                carText = et_che.getText().toString();
                priceText = et_price.getText().toString();
                // Mode table: 0 sends a weight; 1 sends a weight and a car count; 2 sends a car
                // count; 3 sends a weight, price and time; 4 sends a price and time; 5 sends a car
                // count, price and time; 6 sends nothing extra.
                if (num == 0) {
                    if (numText.isEmpty()) {
                        toast("请填写数量");
                        return;
                    } else {
                        // Disabling the row stops a second request while one is pending. Only the
                        // error callbacks turn it back on.
                        sure.setClickable(false);
                        indata(numText);
                    }
                } else if (num == 1) {
                    if (numText.isEmpty() || carText.isEmpty()) {
                        toast("请填写完整");
                        return;
                    } else {
                        sure.setClickable(false);
                        inidata(numText, carText);
                    }
                } else if (num == 2) {
                    if (carText.isEmpty()) {
                        toast("请填写车数");
                        return;
                    } else {
                        sure.setClickable(false);
                        insiji(carText);
                    }
                } else if (num == 3) {
                    if (time_test.equals("") || numText.isEmpty() || priceText.isEmpty()) {
                        toast("请填写完整");
                        return;
                    } else {
                        sure.setClickable(false);
                        yunxu(time_test, numText, priceText);
                    }
                } else if (num == 4) {
                    if (priceText.isEmpty() || time_test.equals("")) {
                        toast("请填写完整");
                        return;
                    } else {
                        sure.setClickable(false);
                        xu(time_test, priceText);
                    }
                } else if (num == 5) {
                    if (time_test.equals("") || carText.isEmpty() || priceText.isEmpty()) {
                        toast("请填写完整");
                        return;
                    } else {
                        sure.setClickable(false);
                        yun(time_test, carText, priceText);
                    }
                } else if (num == 6) {
                    // Mode 6 needs no input, so it submits at once with only the order code.
                    sure.setClickable(false);
                    dada();
                } else {
                    if (time_test.equals("") || carText.isEmpty() || priceText.isEmpty() || numText.isEmpty()) {
                        toast("请填写完整");
                        return;
                    } else {
                        sure.setClickable(false);
                        quan(numText, carText, priceText, time_test);
                    }
                }
                break;
        }
    }

    private void picker() {
        // This picker writes its result with WCBaseActivity.getTimeMinute, unlike onTimeSelect,
        // which uses sSimpleDateFormat.
        mPvTime = new TimePickerBuilder(HuoYuanDetailActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_time.setText(WCBaseActivity.getTimeMinute(date));
                time_test = WCBaseActivity.getTimeMinute(date);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .build();
    }

    /**
     * Mode 6 request, sent to HttpPath.du with only the order code. It is the same endpoint as
     * indata, just without perWeight.
     */
    private void dada() {
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("mainOrderCode", bar);
        OkgoUtils.post(HttpPath.du, maps, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
                sure.setClickable(true);
            }
        });
    }

    /**
     * Used by the final else branch of onClick, which passes numText as the weight, carText as the
     * count and time_test as the arrival time. The endpoint, item_drive, is shared with yun.
     */
    private void quan(String bidWeight, String bidCount, String bidPrice, String arrivalTime) {
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("bidWeight", bidWeight);
        maps.put("bidCount", bidCount);
        maps.put("bidPrice", bidPrice);
        maps.put("arrivalTime", arrivalTime);
        maps.put("mainOrderCode", bar);
        OkgoUtils.post(HttpPath.item_drive, maps, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
                sure.setClickable(true);
            }
        });
    }

    /**
     * Mode 5 request: the same endpoint as quan, but with no bidWeight.
     */
    private void yun(String arrivalTime, String bidCount, String bidPrice) {
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("bidCount", bidCount);
        maps.put("bidPrice", bidPrice);
        maps.put("arrivalTime", arrivalTime);
        maps.put("mainOrderCode", bar);
        OkgoUtils.post(HttpPath.item_drive, maps, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
                sure.setClickable(true);
            }
        });
    }

    /**
     * Mode 4 request, sent to du_drive. On success it calls finishMe rather than finish, unlike
     * the other request methods.
     */
    private void xu(String time, String prices) {
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("bidPrice", prices);
        maps.put("mainOrderCode", bar);
        maps.put("arrivalTime", time);
        OkgoUtils.post(HttpPath.du_drive, maps, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                finishMe();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
                sure.setClickable(true);
            }
        });
    }

    /**
     * Mode 3 request, sent to du_drive like xu, but it adds bidWeight.
     */
    private void yunxu(String arrivalTime, String bidWeight, String bidPrice) {
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("bidWeight", bidWeight);
        maps.put("bidPrice", bidPrice);
        maps.put("mainOrderCode", bar);
        maps.put("arrivalTime", arrivalTime);
        OkgoUtils.post(HttpPath.du_drive, maps, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                sure.setClickable(true);
                toast(bean.msg);
            }
        });
    }

    /**
     * Mode 2 request: the car count the user typed is sent under the key coalNumber.
     */
    private void insiji(String bidCount) {
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("coalNumber", bidCount);
        maps.put("mainOrderCode", bar);
        OkgoUtils.post(HttpPath.du_item, maps, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                sure.setClickable(true);
                toast(bean.msg);
            }
        });
    }

    /**
     * Mode 1 request, sent to du_item like insiji, but it adds perWeight.
     */
    private void inidata(String weight, String count) {
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("perWeight", weight);
        maps.put("coalNumber", count);
        maps.put("mainOrderCode", bar);
        OkgoUtils.post(HttpPath.du_item, maps, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                sure.setClickable(true);
                toast(bean.msg);
            }
        });
    }

    /**
     * Mode 0 request: the entered quantity goes to HttpPath.du as perWeight.
     */
    private void indata(String weight) {
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("perWeight", weight);
        maps.put("mainOrderCode", bar);
        OkgoUtils.post(HttpPath.du, maps, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                finish();

            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
                sure.setClickable(true);
            }
        });
    }

    /**
     * Builds the alternative picker dialog. The time it returns comes through onTimeSelect,
     * because this activity is passed as the listener.
     */
    private void reset() {
        //设置可选时间范围
        long current = new Date().getTime();
        // The earliest selectable moment is the current time when reset runs. The fixed literal
        // sets the upper bound.
        mTimePicker = new TimePicker.Builder(HuoYuanDetailActivity.this, 31, this)
                .setRangDate(current, 1893563460000L)
                .setTimeMinuteOffset(20)
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        //每个单元的显示个数
                        pickerView.setVisibleItemCount(3);
                        // The number of visible rows for each wheel is set before this line.
                        int index = (Integer) pickerView.getTag();
                    }
                })
                .setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker picker, int type, int minValue, long value) {
                        // Type 1 values get a year suffix and type 2 values a month suffix. Every
                        // other type uses the default formatting.
                        switch (type) {
                            case 1:
                                // Example: if value equals mCurrYear + 1, offset is 1 and the
                                // third fixed label is returned. A value two or more years away
                                // falls through to value plus the suffix.
                                long offset = value - mCurrYear;
                                if (offset == -1) {
                                    return "2018年";
                                } else if (offset == 0) {
                                    return "2019年";
                                } else if (offset == 1) {
                                    return "2020年";
                                }
                                return value + "年";
                            case 2:
                                // %d accepts the long value directly.
                                return String.format("%d月", value);
                            default:
                                return super.format(picker, type, minValue, value);
                        }
                    }
                })
                .create();

        ((PickerDialog) mTimePicker.dialog()).getTitleView().setText("请选择时间");
    }

    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        // Unlike the other picker, this keeps full seconds precision in the pattern "yyyy-MM-dd
        // HH:mm:ss".
        time_test = sSimpleDateFormat.format(date);
        tv_time.setText(sSimpleDateFormat.format(date));

    }

    /**
     * Fetches the order by its code and fills every label. It also sets the coordinates and the
     * num mode that onClick depends on, so submitting before this finishes uses num's initial
     * value of 0.
     */
    private void initData(String order) {
        loading(true);
        final HashMap<String, String> params = new HashMap<>();
        // The order code is a path segment, and params stays empty.
        String url = HttpPath.hy_detail + "/" + order;
        OkgoUtils.get(url, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String content) {
                try {
                    // Building a JSONObject first makes malformed content throw JSONException,
                    // which skips every view update. The object is then turned back into a string
                    // for Gson.
                    JSONObject jsonObj = new JSONObject(content);
                    HuoYuanBean bean = GsonUtil.gsonIntance().gsonToBean(jsonObj
                            .toString(), HuoYuanBean.class);
                    if (bean != null) {
                        danhao.setText(bean.getData().getMainOrderNumber());
                        // These combined addresses are the same strings shown in zhuang and xie
                        // below.
                        sname = bean.getData().getShipperAddress() + bean.getData().getShipperDetailAddress();
                        dname = bean.getData().getConsigneeAddress() + bean.getData().getConsigneeDetailAddress();
                        zhuang.setText(bean.getData().getShipperAddress() + bean.getData().getShipperDetailAddress());
                        xie.setText(bean.getData().getConsigneeAddress() + bean.getData().getConsigneeDetailAddress());
                        // Each coordinate is parsed only when non-empty. Text that fails to parse
                        // becomes 0, while an empty value keeps the previous value, which is 0 on
                        // first load.
                        if (!TextUtils.isEmpty(bean.getData().getShipperLatitude()))
                            try {
                                slat = Double.parseDouble(bean.getData().getShipperLatitude());
                            } catch (NumberFormatException e) {
                                slat = 0;
                            }
                        if (!TextUtils.isEmpty(bean.getData().getShipperLongitude()))
                            try {
                                slon = Double.parseDouble(bean.getData().getShipperLongitude());
                            } catch (NumberFormatException e) {
                                slon = 0;
                            }
                        if (!TextUtils.isEmpty(bean.getData().getConsigneeLatitude()))
                            try {
                                dlat = Double.parseDouble(bean.getData().getConsigneeLatitude());
                            } catch (NumberFormatException e) {
                                dlat = 0;
                            }
                        if (!TextUtils.isEmpty(bean.getData().getConsigneeLongitude()))
                            try {
                                dlon = Double.parseDouble(bean.getData().getConsigneeLongitude());
                            } catch (NumberFormatException e) {
                                dlon = 0;
                            }
                        nick.setText(bean.getData().getShipperName());
                        tel.setText(bean.getData().getShipperPhone());
                        huowu.setText(bean.getData().getCoalTypeName());
                        // A coal number of exactly "0" shows the same unlimited label for both the
                        // requested and the remaining counts. Otherwise each number gets a car
                        // suffix, for example "5" becomes "5车".
                        if ("0".equals(bean.getData().getCoalNumber())) {
                            xuqiu.setText("不限");
                            weijie.setText("不限");
                        } else {
                            xuqiu.setText(bean.getData().getCoalNumber() + "车");
                            weijie.setText(bean.getData().getNotReceivedCount() + "车");
                        }
                        // unitName stays empty when the order has no unit. It is reused below as
                        // the suffix of both weight labels and as the text of chengyun.
                        String unitName = "";
                        if (TextUtils.isEmpty(bean.getData().getCoalUnitName())) {
                            tv_huowu.setText("货物单价");
                            huowu_price.setText(bean.getData().getCoalPrice() + "元");
                        } else {
                            unitName = bean.getData().getCoalUnitName();
                            tv_huowu.setText("货物单价");
                            huowu_price.setText(bean.getData().getCoalPrice() + "(元/" + unitName + ")");
                        }
                        // The freight row is shown by default, and the quote branches further down
                        // hide it again.
                        layyunfei.setVisibility(View.VISIBLE);
                        String text = "";
                        // text takes the trunk name when there is one. It becomes the bracketed
                        // suffix after the freight price and is also copied into dunwei.
                        if (TextUtils.isEmpty(bean.getData().getIsTrunkName())) {
                            tv_yunfei.setText("运费单价");
                            yunfei.setText(bean.getData().getPrice() + "");
                        } else {
                            text = bean.getData().getIsTrunkName();
                            tv_yunfei.setText("运费单价");
                            yunfei.setText(bean.getData().getPrice() + "(" + text + ")");
                        }

                        // Both weights share the cargo unit suffix. With unit "吨" and weight 30,
                        // for example, the text is "30吨".
                        zhong.setText(bean.getData().getWeight() + unitName);
                        dun.setText(bean.getData().getLastWeight() + unitName);
                        juli.setText(bean.getData().getDistance() + "公里");
                        xinxi.setText(bean.getData().getInfoFee() + "");
                        zhuang_time.setText(bean.getData().getLastLoadingTime());
                        xie_time.setText(bean.getData().getLastUnloadingTime());
                        fayun.setText(bean.getData().getPushVehicleUse());
                        // With no wastage type the amount is shown alone. A type containing "不计"
                        // is shown by itself, and any other type is appended to the amount.
                        if (TextUtils.isEmpty(bean.getData().getLimitWastageTypeName())) {
                            luhao.setText(bean.getData().getLimitWastageAmount());
                        } else {
                            if (bean.getData().getLimitWastageTypeName().contains("不计")) {
                                luhao.setText(bean.getData().getLimitWastageTypeName());
                            } else {
                                luhao.setText(bean.getData().getLimitWastageAmount() + bean.getData().getLimitWastageTypeName());
                            }
                        }
                        yunshu.setText(bean.getData().getCoalName());
                        // A stored pay flag of "1" hides the insurance row. Any other value,
                        // including a missing one, shows it.
                        if (MyPreferenceManager.getString("pay", "").equals("1")) {
                            tv_toubao.setVisibility(View.GONE);
                        } else {
                            tv_toubao.setVisibility(View.VISIBLE);
                        }
                        toubao_price.setText(bean.getData().getInsuranceFee() + "元/车");
                        // Concatenating with "" turns a null from either getter into the text
                        // "null", which then counts as not "0" in the checks below.
                        baojia = bean.getData().getIsQuote() + "";
                        fenlei = bean.getData().getCoalNumber() + "";
                        // The driver type comes from local preferences, not from the response.
                        // Only "0" (single) and "1" (batch) enable submitting.
                        String type = MyPreferenceManager.getString("type", "");
                        dunwei = text;
                        dunshu.setText(dunwei);
                        chengyun.setText(unitName);
                        // Mode tree. With no quote and a coal number of "0", the modes are 0 or 1.
                        // With no quote and another coal number, they are 6 or 2. With a quote and
                        // a coal number of "0", they are 3 or 10. With a quote and another coal
                        // number, they are 4 or 5.
                        if (baojia.equals("0")) {
                            if (fenlei.equals("0")) {
                                if (type.equals("0")) {
                                    num = 0;
                                    tv_bian.setText("接单");
                                    ll_num.setVisibility(View.VISIBLE);
                                } else if (type.equals("1")) {
                                    num = 1;
                                    tv_bian.setText("批量接单");
                                    ll_num.setVisibility(View.VISIBLE);
                                    ll_che.setVisibility(View.VISIBLE);
                                } else {
                                    // Any other type hides the whole input area and leaves num
                                    // unchanged.
                                    quan_ll.setVisibility(View.GONE);
                                }

                            } else {
                                if (type.equals("0")) {
                                    // Mode 6 shows no input row, because dada sends only the order
                                    // code.
                                    num = 6;
                                    tv_bian.setText("接单");
                                    quan_ll.setVisibility(View.VISIBLE);
                                } else if (type.equals("1")) {
                                    num = 2;
                                    tv_bian.setText("批量接单");
                                    ll_che.setVisibility(View.VISIBLE);
                                } else {
                                    quan_ll.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (fenlei.equals("0")) {
                                if (type.equals("0")) {
                                    num = 3;
                                    tv_bian.setText("报价承运");
                                    ll_num.setVisibility(View.VISIBLE);
                                    ll_price.setVisibility(View.VISIBLE);
                                    ll_time.setVisibility(View.VISIBLE);
                                    // Quote modes hide the fixed freight row, since the driver
                                    // enters their own price.
                                    layyunfei.setVisibility(View.GONE);
                                } else if (type.equals("1")) {
                                    // No branch in onClick checks for 10, so this mode is handled
                                    // by the final else, which calls quan.
                                    num = 10;
                                    tv_bian.setText("批量报价");
                                    ll_che.setVisibility(View.VISIBLE);
                                    ll_num.setVisibility(View.VISIBLE);
                                    ll_price.setVisibility(View.VISIBLE);
                                    ll_time.setVisibility(View.VISIBLE);
                                    layyunfei.setVisibility(View.GONE);
                                } else {
                                    quan_ll.setVisibility(View.GONE);
                                }
                            } else {
                                if (type.equals("0")) {
                                    num = 4;
                                    tv_bian.setText("报价承运");
                                    ll_price.setVisibility(View.VISIBLE);
                                    ll_time.setVisibility(View.VISIBLE);
                                    layyunfei.setVisibility(View.GONE);
                                } else if (type.equals("1")) {
                                    num = 5;
                                    tv_bian.setText("批量报价");
                                    ll_che.setVisibility(View.VISIBLE);
                                    ll_price.setVisibility(View.VISIBLE);
                                    ll_time.setVisibility(View.VISIBLE);
                                    layyunfei.setVisibility(View.GONE);
                                } else {
                                    quan_ll.setVisibility(View.GONE);
                                }
                            }
                        }
                        loading(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                // A status of 500 closes the screen without a toast. Any other error shows the
                // server message and keeps the screen open.
                if (bean.status == 500) {
                    finish();
                } else {
                    toast(bean.msg);
                }
            }
        });
    }
}
