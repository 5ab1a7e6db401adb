/*
 * Shows the review for one order in two tabs: the review the user gave (commentType 1) and the one
 * given to the user (commentType 0), each with rating bars, text and a photo grid. onCreate reads
 * the order number "bar" and the "driver" and "shipment" flags from the intent. A tab loads only
 * when its flag is "1"; otherwise a hint placeholder is shown. Tab taps in onViewClicked set
 * commentType and call getData. On reply, getData fills the bars and text, then calls setAdapter
 * to rebuild the grid from data. commentType is the shared state that decides both the request and
 * which bars a reply fills.
 */
package arpa.ntocctms.wiseluckhingdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.PingJiaBean;
import arpa.ntocctms.wiseluckhingdriver.Interface.OnItemClickListener;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.adapter.WayPhotoAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价
 */

public class PingJiaOrderActivity extends BaseActivity {
    @BindView(R.id.txt_tousu_my)
    TextView txtTousuMy;
    @BindView(R.id.txt_tousu_other)
    TextView txtTousuOther;
    @BindView(R.id.ratingBar_hots)
    RatingBar ratingBarHots;

    @BindView(R.id.tv_cont)
    TextView tvCont;
    @BindView(R.id.rvOffice)
    RecyclerView rvOffice;
    @BindView(R.id.lay_no_data)
    LinearLayout layNoData;
    @BindView(R.id.lay_yes)
    LinearLayout layYes;
    @BindView(R.id.txt_tishi)
    TextView txtTishi;
    @BindView(R.id.ratingBar_times)
    RatingBar ratingBarTimes;
    @BindView(R.id.lay_driver)
    LinearLayout layDriver;


    //参数 订单号
    String bar;
    @BindView(R.id.ratingBar_anquan)
    RatingBar ratingBarAnquan;
    @BindView(R.id.ratingBar_manyi)
    RatingBar ratingBarManyi;
    @BindView(R.id.ratingBar_xiaolv)
    RatingBar ratingBarXiaolv;
    @BindView(R.id.ratingBar_zhiliang)
    RatingBar ratingBarZhiliang;
    @BindView(R.id.lay_shipment)
    LinearLayout layShipment;
    // 作为 commentType 提交
    private int commentType = 1;

    WayPhotoAdapter mAdapter;
    /**
     * Image URLs of the last accepted reply; cleared and refilled in getData and read by
     * setAdapter.
     */
    List<String> data = new ArrayList<>();
    /**
     * Only "1" enables loading the matching tab; both defaults are overwritten in onCreate by the
     * intent extras.
     */
    String driver = "0";
    String shipment = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_order);
        ButterKnife.bind(this);
        bar = getIntent().getStringExtra("bar");
        driver = getIntent().getStringExtra("driver");
        shipment = getIntent().getStringExtra("shipment");
        initView();
    }

    private void initView() {
        txtTousuMy.setText("我评价的");
        txtTousuOther.setText("评价我的");
        // The first load follows the driver flag because commentType starts at 1. With any other
        // value no request is made, and the hint tells the user to try the other tab.
        if(driver.equals("1")){
            layShipment.setVisibility(View.GONE);
            layDriver.setVisibility(View.VISIBLE);
            getData();
        }else{
            layYes.setVisibility(View.GONE);
            layNoData.setVisibility(View.VISIBLE);
            txtTishi.setText("暂无评价，点击导航切换看看货主对我的评价吧");

        }
    }

    /**
     * Called after each successful load, so it builds a new adapter from data each time. imageUrls
     * is a snapshot taken here for the image viewer.
     */
    private void setAdapter() {
        mAdapter = new WayPhotoAdapter(this, data);
        // Four columns; the layout manager is replaced along with the adapter on every accepted
        // reply.
        rvOffice.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rvOffice.setAdapter(mAdapter);
        ArrayList<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            imageUrls.add(data.get(i));
        }
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(PingJiaOrderActivity.this, ImgDetailActivity.class);
                intent.putStringArrayListExtra("PicList", imageUrls);
                intent.putExtra("currentPos", position);
                intent.putExtra("xiazai", false);
                startActivity(intent);
            }
        });
    }

    /**
     * Loads the review for order bar of the kind in commentType. A response is dropped when
     * another tab is current by the time it arrives.
     */
    private void getData() {
        // from keeps the value the request was sent with. Example: a request goes out with 1, and
        // the user taps the other tab before the reply arrives, so commentType becomes 0. The
        // check below then sees 1 against 0 and leaves the screen alone.
        final int from = commentType;
        HashMap<String, String> params = new HashMap<>();
        params.put("orderDetailCode", bar);
        params.put("commentType", commentType + "");
        OkgoUtils.get(HttpPath.yundan_lookping, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A body that is not valid JSON throws in the JSONObject constructor and lands
                    // in the catch; otherwise the re-serialized text is mapped to PingJiaBean.
                    PingJiaBean bean = GsonUtil.gsonIntance().gsonToBean(object.toString(), PingJiaBean.class);
                    if (bean.getData() != null && from == commentType) {
                        // Tab 1 fills the two truth and time bars; tab 0 fills the four safety,
                        // satisfaction, speed and service bars.
                        if (commentType == 1) {
                            ratingBarHots.setRating(bean.getData().getTruthGrade());
                            ratingBarTimes.setRating(bean.getData().getTimeGrade());
                        } else {
                            ratingBarAnquan.setRating(bean.getData().getSafetyGrade());
                            ratingBarManyi.setRating(bean.getData().getSatisfactionGrade());
                            ratingBarXiaolv.setRating(bean.getData().getSpeedGrade());
                            ratingBarZhiliang.setRating(bean.getData().getServiceGrade());
                        }
                        tvCont.setText(bean.getData().getCommentContent());
                        // getImageUrlList is assumed non-null whenever data is present; it replaces
                        // the images of an earlier reply.
                        data.clear();
                        if (bean.getData().getImageUrlList().size() != 0) {
                            for (String url : bean.getData().getImageUrlList()) {
                                data.add(url);
                            }
                        }
                        // Runs even when there are no images, so an earlier grid is replaced by an
                        // empty one.
                        setAdapter();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
                // On error only a toast appears; the views keep what the previous reply put there.
                toast(error.msg);
            }
        });
    }

    /**
     * Each tab tap sets commentType before getData, so both the request and the stale-reply check
     * use the new tab. Tapping the current tab again reloads it.
     */
    @OnClick({R.id.img_back, R.id.txt_tousu_my, R.id.txt_tousu_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_tousu_my:
                commentType = 1;
                txtTousuMy.setBackgroundResource(R.drawable.bg_tousu_my);
                txtTousuOther.setBackgroundResource(R.drawable.bg_tousu_other_no);
                txtTousuMy.setTextColor(getResources().getColor(R.color.white));
                txtTousuOther.setTextColor(getResources().getColor(R.color.colorred));
                if(driver.equals("1")){
                    layYes.setVisibility(View.VISIBLE);
                    layNoData.setVisibility(View.GONE);
                    layShipment.setVisibility(View.GONE);
                    layDriver.setVisibility(View.VISIBLE);
                    // data is emptied before the request is sent; getData clears it again when a
                    // reply is applied.
                    data.clear();
                    getData();
                }else{
                    layYes.setVisibility(View.GONE);
                    layNoData.setVisibility(View.VISIBLE);
                    txtTishi.setText("暂无评价，点击导航切换看看货主对我的评价吧");

                }
                break;
            case R.id.txt_tousu_other:
                commentType = 0;
                txtTousuMy.setBackgroundResource(R.drawable.bg_tousu_my_no);
                txtTousuOther.setBackgroundResource(R.drawable.bg_tousu_other);
                txtTousuMy.setTextColor(getResources().getColor(R.color.colorred));
                txtTousuOther.setTextColor(getResources().getColor(R.color.white));
                // The received-review tab shows the four-bar layout and loads only when shipment
                // is "1".
                if(shipment.equals("1")){
                    layYes.setVisibility(View.VISIBLE);
                    layNoData.setVisibility(View.GONE);
                    layShipment.setVisibility(View.VISIBLE);
                    layDriver.setVisibility(View.GONE);
                    data.clear();
                    getData();
                }else{
                    layYes.setVisibility(View.GONE);
                    layNoData.setVisibility(View.VISIBLE);
                    txtTishi.setText("暂无评价，点击导航切换看看我对货主的评价吧");
                }
                break;
        }
    }
}
