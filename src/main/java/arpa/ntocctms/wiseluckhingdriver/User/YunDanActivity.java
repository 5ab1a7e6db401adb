/*
 * Shows the detail of one waybill, fetched from the server by the code passed in the starting
 * intent. Each time the screen resumes and the user is logged in, initData requests the waybill,
 * parses the reply into a YundanDetailBean, and fills the shared fields: the bean, the two photo
 * lists and the start and end names and coordinates. The same callback then fills the views, with
 * the status value deciding which background, label and fee sections appear. onClick reads those
 * shared fields later to open the photo viewer, a map app chooser, the extra-fee screen or the
 * trajectory screen, so those actions see data from the most recent successful response.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.YundanDetailBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.UploadsImage.SelectDialog;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.GlideUtils;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.RoundImageView;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayPhotoActivity;
import arpa.ntocctms.wiseluckhingdriver.activity.WaybillTrajectoryActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;
import arpa.ntocctms.wiseluckhingdriver.utils.MapUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YunDanActivity extends BaseActivity {

    @BindView(R.id.touxiang)
    RoundImageView touxiang;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.star_num)
    TextView star_num;
    @BindView(R.id.ratingBar_hots)
    RatingBar ratingBar_hots;
    @BindView(R.id.tv_dingdan)
    TextView tv_dingdan;
    @BindView(R.id.chepai)
    TextView chepai;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.start_address)
    TextView start_address;
    @BindView(R.id.enddess)
    TextView enddess;
    @BindView(R.id.tv_fahuo)
    TextView tv_fahuo;
    @BindView(R.id.fahuo_tel)
    TextView fahuo_tel;
    @BindView(R.id.shouhuo)
    TextView shouhuo;
    @BindView(R.id.shouhuo_tel)
    TextView shouhuo_tel;
    @BindView(R.id.xieche_danwei)
    TextView xieche_danwei;
    @BindView(R.id.leixing)
    TextView leixing;
    @BindView(R.id.xieche_num)
    TextView xieche_num;
    @BindView(R.id.zhuangche_danwei)
    TextView zhuangche_danwei;
    @BindView(R.id.zhuang_num)
    TextView zhuang_num;
    @BindView(R.id.yunfei_danwei)
    TextView yunfei_danwei;
    @BindView(R.id.yunfei_num)
    TextView yunfei_num;
    @BindView(R.id.xinxi_num)
    TextView xinxi_num;
    @BindView(R.id.toubao)
    LinearLayout toubao;
    @BindView(R.id.dakuan)
    LinearLayout dakuan;
    @BindView(R.id.juli)
    TextView juli;
    @BindView(R.id.jiedan_time)
    TextView jiedan_time;
    @BindView(R.id.zuiwanzhuang_time)
    TextView zuiwanzhuang_time;
    @BindView(R.id.zuiwanxie_time)
    TextView zuiwanxie_time;
    @BindView(R.id.fayun)
    TextView fayun;
    @BindView(R.id.huo_zong)
    TextView huo_zong;
    @BindView(R.id.yaoqiu)
    TextView yaoqiu;
    @BindView(R.id.shide)
    LinearLayout shide;
    @BindView(R.id.hesuan)
    LinearLayout hesuan;
    @BindView(R.id.tv_danhao)
    TextView tv_danhao;
    @BindView(R.id.ll_beijing)
    LinearLayout ll_beijing;
    @BindView(R.id.shide_num)
    TextView shide_num;
    @BindView(R.id.ying_num)
    TextView ying_num;

    /**
     * Waybill code read once in onCreate from the "code" extra; initData appends it to the request
     * path, so every refresh asks for the same waybill.
     */
    String codes;
    @BindView(R.id.yu_num)
    TextView yu_num;
    @BindView(R.id.oil_num)
    TextView oil_num;
    @BindView(R.id.money_num)
    TextView money_num;
    @BindView(R.id.idcard_num)
    TextView idcard_num;
    @BindView(R.id.dakuan_time)
    TextView dakuan_time;
    @BindView(R.id.luhao)
    TextView luhao;
    /**
     * Last parsed response, null until the first successful request; it is replaced on each
     * successful refresh and read later by the click handlers.
     */
    YundanDetailBean db;
    /**
     * Loading-photo URLs, sent to WayPhotoActivity with type "0"; filled from the fill image list
     * of the response.
     */
    ArrayList<String> loadPhotos = new ArrayList<>();
    /**
     * Unloading-photo URLs, sent to WayPhotoActivity with type "1"; filled from the sign image
     * list of the response.
     */
    ArrayList<String> unloadPhotos = new ArrayList<>();
    /**
     * Shared by every click branch; each branch builds a new Intent before using it, so no extras
     * carry over between clicks.
     */
    Intent intent;
    @BindView(R.id.other)
    LinearLayout other;
    @BindView(R.id.other_money)
    TextView other_mon;
    @BindView(R.id.lay_go_map)
    LinearLayout layGoMap;

    @BindView(R.id.txt_yifu_money_num) TextView txtYifuMoneyNum;
    @BindView(R.id.lay_yifu_money_num) LinearLayout layYifuMoneyNum;
    @BindView(R.id.txt_yifu_idcard_num) TextView txtYifuIdcardNum;
    @BindView(R.id.lay_yifu_idcard_num) LinearLayout layYifuIdcardNum;

    /**
     * Start and end names and coordinates passed to the map apps; the coordinates stay 0.0 until a
     * response supplies a non-empty value, and the map click treats 0 as missing.
     */
    String sname;
    String dname;
    double slat;
    double slon;
    double dlat;
    double dlon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yundan_detail);
        ButterKnife.bind(this);
        // Read only here, not in onResume, so the code stays fixed for the life of this activity
        // while the data is reloaded on each resume.
        codes = getIntent().getStringExtra("code");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the detail after returning from the photo, extra-fee
        // or trajectory screens; when not logged in, no request is made and the views keep their
        // previous content.
        if(isLogin()){
            initData();
        }
    }

    /**
     * Shows the chooser only while the activity is not finishing, which avoids showing a window
     * for a closing activity; the dialog is returned either way.
     */
    private SelectDialog showPhotoDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Builds the map app chooser; the order of the names in the list must match the positions in
     * the switch below, because the click handler picks the app by index.
     */
    public void Dialog() {
        List<String> mapNames=new ArrayList<>();
        mapNames.add("高德地图");
        mapNames.add("百度地图");
        mapNames.add("腾讯地图");
        showPhotoDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 opens the first listed app, 1 the second and 2 the third; every app
                // gets the same start and end names and coordinates taken from the last response.
                switch (position){
                    case 0:
                        MapUtils.openGaoDe(YunDanActivity.this,sname,slat,slon,dname,dlat,dlon);

                        break;
                    case 1:
                        MapUtils.openBaidu(YunDanActivity.this,sname,slat,slon,dname,dlat,dlon);
                        break;
                    case 2:
                        MapUtils.openTT(YunDanActivity.this,sname,slat,slon,dname,dlat,dlon);
                        break;
                }
            }
        }, mapNames);
    }
    /**
     * One handler for six views; ButterKnife routes each click here and the view id picks the
     * action.
     */
    @OnClick({R.id.back, R.id.ll_zhuangche, R.id.ll_xieche,  R.id.lay_go_map, R.id.other, R.id.ll_trajectory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_zhuangche:
                // Type "0" tells the photo screen these are loading photos; the list holds
                // whatever the last successful response supplied, or nothing before the first one.
                intent =new Intent(YunDanActivity.this,WayPhotoActivity.class);
                intent.putExtra("type","0");
                intent.putStringArrayListExtra("data",loadPhotos);
                startActivity(intent);
                break;
            case R.id.ll_xieche:
                intent =new Intent(YunDanActivity.this,WayPhotoActivity.class);
                intent.putStringArrayListExtra("data",unloadPhotos);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.lay_go_map:
                // A coordinate of exactly 0 counts as missing, since the fields start at 0 and
                // initData only overwrites those whose string is non-empty. Any one missing value
                // means no navigation.
                if(slat!=0 && slon!=0 && dlat!=0 && dlon!=0){
                    Dialog();
                }else {
                    toast("地址信息经纬度不正确");
                }

                break;
            case R.id.other:
                // Sends the waybill code and extra fee from the last response, so this branch
                // depends on db already having been filled by initData.
                intent = new Intent(YunDanActivity.this, OtherActivity.class);
                intent.putExtra("CODE",db.getData().getOrderDetail().getCode());
                intent.putExtra("money", db.getData().getOrderDetail().getExtraFee());
                startActivity(intent);
                break;
            case R.id.ll_trajectory:
                // Opens the trajectory screen only when a response has arrived and it contains a
                // trace list; otherwise the click does nothing.
                if (db != null && db.getData().getOrderTraceList() != null) {
                    intent = new Intent(YunDanActivity.this, WaybillTrajectoryActivity.class);
                    // The cast is needed because Intent has no putExtra overload for List; it
                    // succeeds only if the runtime list object implements Serializable.
                    intent.putExtra("data", (Serializable) db.getData().getOrderTraceList());
                    startActivity(intent);
                }
                break;
        }

    }

    /**
     * The photo lists are cleared in the callback, right before they are filled, so repeated
     * resumes never duplicate entries and a failed request keeps the last loaded photos.
     */
    private void initData() {

        // No query parameters are sent; the waybill code travels as the last path segment instead.
        HashMap<String,String> params =new HashMap<>();
        // The URL is the base waybill path plus "/" plus the code, for example code "W1" requests
        // the base path followed by "/W1".
        OkgoUtils.get(HttpPath.yundan + "/" + codes, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {
                try {
                    // Parsing into a JSONObject first makes malformed text throw JSONException
                    // before db is assigned, so a bad reply leaves db, the lists and the views as
                    // they were.
                    JSONObject jobj = new JSONObject(json);
                    db = GsonUtil.gsonIntance().gsonToBean(jobj.toString(), YundanDetailBean.class);
                    // The lists are cleared only after parsing succeeds, just before they are
                    // refilled.
                    loadPhotos.clear();
                    unloadPhotos.clear();
                    if (db.getData().getFillImageInfoList().size() != 0) {
                        for (String url : db.getData().getFillImageInfoList()) {
                            loadPhotos.add(url);
                        }
                    }
                    if (db.getData().getSignImageInfoList().size() != 0) {
                        for (String url : db.getData().getSignImageInfoList()) {
                            unloadPhotos.add(url);
                        }
                    }

                    // The navigation names join the area address and the detail address with no
                    // separator, the same text shown in the address views below.
                    sname=db.getData().getOrder().getShipperAddress()+db.getData().getOrder().getShipperDetailAddress();
                    dname=db.getData().getOrder().getConsigneeAddress()+db.getData().getOrder().getConsigneeDetailAddress();
                    // Each coordinate is parsed only from a non-empty string, so an empty value
                    // keeps the previous one, which is 0 before any response; a non-numeric string
                    // makes parseDouble throw NumberFormatException, which the JSONException
                    // handler does not catch.
                    if(!TextUtils.isEmpty(db.getData().getOrder().getShipperLatitude())){
                        slat=Double.parseDouble(db.getData().getOrder().getShipperLatitude());
                    }
                    if(!TextUtils.isEmpty(db.getData().getOrder().getShipperLongitude())){
                        slon=Double.parseDouble(db.getData().getOrder().getShipperLongitude());
                    }
                    if(!TextUtils.isEmpty(db.getData().getOrder().getConsigneeLatitude())){
                        dlat=Double.parseDouble(db.getData().getOrder().getConsigneeLatitude());
                    }
                    if(!TextUtils.isEmpty(db.getData().getOrder().getConsigneeLongitude())){
                        dlon=Double.parseDouble(db.getData().getOrder().getConsigneeLongitude());
                    }


                    // All view filling depends on the order detail being present; without it only
                    // the photo lists and navigation fields are updated.
                    if (db.getData().getOrderDetail() != null) {
                        // Status values "1" to "5" each choose a background and label; "3", "4"
                        // and "5" also set the extra-fee row, and "4" and "5" reveal the fee
                        // sections, with "5" also revealing the payment row. These sections are
                        // never hidden again here, so once shown they stay visible on later
                        // refreshes.
                        if (db.getData().getOrderDetail().getStatus().equals("1")) {
                            ll_beijing.setBackgroundResource(R.mipmap.daiyunshu);
                            tv_status.setText("待运输");
                        } else if (db.getData().getOrderDetail().getStatus().equals("2")) {
                            ll_beijing.setBackgroundResource(R.mipmap.yunshuzhong);
                            tv_status.setText("运输中");
                        } else if (db.getData().getOrderDetail().getStatus().equals("3")) {
                            ll_beijing.setBackgroundResource(R.mipmap.daijiesuan);
                            tv_status.setText("待结算");
                            // The extra-fee row is shown only when the unloading-confirm value is
                            // exactly "1"; any other value hides it.
                            if(db.getData().getOrderDetail().getIsUnloadingConfirm().equals("1")){
                                other.setVisibility(View.VISIBLE);
                            }else {
                                other.setVisibility(View.GONE);
                            }
                        } else if (db.getData().getOrderDetail().getStatus().equals("4")) {
                            ll_beijing.setBackgroundResource(R.mipmap.daidakuan);
                            tv_status.setText("待打款");
                            shide.setVisibility(View.VISIBLE);
                            hesuan.setVisibility(View.VISIBLE);
                            layYifuMoneyNum.setVisibility(View.VISIBLE);
                            layYifuIdcardNum.setVisibility(View.VISIBLE);
                            if(db.getData().getOrderDetail().getIsUnloadingConfirm().equals("1")){
                                other.setVisibility(View.VISIBLE);
                            }else {
                                other.setVisibility(View.GONE);
                            }
                        } else if (db.getData().getOrderDetail().getStatus().equals("5")) {
                            ll_beijing.setBackgroundResource(R.mipmap.yiwancheng);
                            tv_status.setText("已完成");
                            shide.setVisibility(View.VISIBLE);
                            hesuan.setVisibility(View.VISIBLE);
                            layYifuMoneyNum.setVisibility(View.VISIBLE);
                            layYifuIdcardNum.setVisibility(View.VISIBLE);
                            dakuan.setVisibility(View.VISIBLE);
                            if(db.getData().getOrderDetail().getIsUnloadingConfirm().equals("1")){
                                other.setVisibility(View.VISIBLE);
                            }else {
                                other.setVisibility(View.GONE);
                            }
                        }else if(db.getData().getOrderDetail().getDeleted().equals("1")){
                            ll_beijing.setBackgroundResource(R.mipmap.yiquxiao);
                            tv_status.setText("已取消");
                        }

                        tv_danhao.setText(db.getData().getOrderDetail().getOrderCode());
                        // Falls back to the team name when the driver name is null or empty, so
                        // one of the two always fills the nickname view.
                        if (!TextUtils.isEmpty(db.getData().getOrderDetail().getDriverName())) {
                            tv_nick.setText(db.getData().getOrderDetail().getDriverName());
                        } else {
                            tv_nick.setText(db.getData().getOrderDetail().getTeamName());
                        }
                        GlideUtils.loadImageView(YunDanActivity.this, db.getData().getOrderDetail().getDriverHeadImg(), R.mipmap.default_person_icon, touxiang);
                        star_num.setText(db.getData().getOrderDetail().getDriverAverage() + "");
                        ratingBar_hots.setRating(db.getData().getOrderDetail().getDriverAverage());
                        // A null or empty history count shows zero orders instead of an empty
                        // number.
                        if (TextUtils.isEmpty(db.getData().getOrderDetail().getDriverHistoryCount())) {
                            tv_dingdan.setText("历史订单：0单");
                        } else {
                            tv_dingdan.setText("历史订单：" + db.getData().getOrderDetail().getDriverHistoryCount() + "单");
                        }
                        // The unit name is appended to both quantities; for example a load
                        // quantity "30" with unit "t" shows "30t", and with no unit name just
                        // "30".
                        String unit = "";
                        if (!TextUtils.isEmpty(db.getData().getOrder().getCoalUnitName())) {
                            unit = db.getData().getOrder().getCoalUnitName();
                        }
                        chepai.setText(db.getData().getOrderDetail().getVehicleLicense());
                        start_address.setText(db.getData().getOrder().getShipperAddress() + db.getData().getOrder().getShipperDetailAddress());
                        enddess.setText(db.getData().getOrder().getConsigneeAddress() + db.getData().getOrder().getConsigneeDetailAddress());
                        tv_fahuo.setText(db.getData().getOrder().getShipperName());
                        fahuo_tel.setText(db.getData().getOrder().getShipperPhone());
                        shouhuo.setText(db.getData().getOrder().getConsigneeName());
                        shouhuo_tel.setText(db.getData().getOrder().getConsigneePhone());
                        leixing.setText(db.getData().getOrderDetail().getCoalTypeName());
                        zhuangche_danwei.setText("装车数量");
                        zhuang_num.setText(db.getData().getOrderDetail().getLoadQuantity() + unit);
                        xieche_danwei.setText("卸车数量");
                        xieche_num.setText(db.getData().getOrderDetail().getUnloadQuantity() + unit);
                        yunfei_danwei.setText("承运单价");
                        // The insurance section is hidden only for the exact value "0"; any other
                        // value shows it.
                        if (db.getData().getOrderDetail().getIsInsure().equals("0")) {
                            toubao.setVisibility(View.GONE);
                        } else {
                            toubao.setVisibility(View.VISIBLE);
                        }

                        xinxi_num.setText(db.getData().getOrderDetail().getInsuranceFee() + "元");
                        juli.setText(db.getData().getOrder().getDistance() + "公里");
                        jiedan_time.setText(db.getData().getOrderDetail().getGmtCreated());//接单时间
                        zuiwanzhuang_time.setText(db.getData().getOrderDetail().getFillTime());//最晚装车时间
                        zuiwanxie_time.setText(db.getData().getOrderDetail().getSignTime());//最晚卸车时间
                        fayun.setText(db.getData().getOrderDetail().getSettleTime());///发运时间
                        // With no wastage type name only the amount is shown; a type name
                        // containing the marker text is shown alone; otherwise amount and type are
                        // joined, for example "0.2" and "%" give "0.2%".
                        if (TextUtils.isEmpty(db.getData().getOrder().getLimitWastageTypeName())) {
                            luhao.setText(db.getData().getOrder().getLimitWastageAmount());
                        } else {
                            if (db.getData().getOrder().getLimitWastageTypeName().contains("不计")) {
                                luhao.setText(db.getData().getOrder().getLimitWastageTypeName());
                            } else {
                                luhao.setText(db.getData().getOrder().getLimitWastageAmount() + db.getData().getOrder().getLimitWastageTypeName());
                            }
                        }
                        huo_zong.setText(db.getData().getOrderDetail().getDetailGoodsTotal() + "元");
                        yaoqiu.setText(db.getData().getOrder().getCoalName());//要求
                        yunfei_num.setText(db.getData().getOrderDetail().getPrice() + "元");
                        shide_num.setText(db.getData().getOrderDetail().getDeliveryFeePractical() + "元");
                        ying_num.setText(db.getData().getOrderDetail().getDeliveryFeeDeserved() + "元");
                        yu_num.setText(db.getData().getOrderDetail().getPayAmount() + "元");
                        oil_num.setText(db.getData().getOrderDetail().getPayOil());
                        money_num.setText(db.getData().getOrderDetail().getDeliveryCashFee() + "元");
                        idcard_num.setText(db.getData().getOrderDetail().getDeliveryOilFee());
                        dakuan_time.setText(db.getData().getOrderDetail().getPayTime());//打款时间
                        // The trailing arrow marks this row as the entry to the extra-fee screen
                        // opened from onClick.
                        other_mon.setText(db.getData().getOrderDetail().getExtraFee() + "元  >>");

                        txtYifuMoneyNum.setText(db.getData().getOrderDetail().getAllotAmount() + "元");
                        txtYifuIdcardNum.setText(db.getData().getOrderDetail().getAllotOil());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                // A status of 500 closes the screen; any other error shows the server message as a
                // toast and leaves the last loaded content in place.
                if (errorBean.status == 500) {
                    finish();
                } else {
                    toast(errorBean.msg);
                }
            }
        });
    }

}
