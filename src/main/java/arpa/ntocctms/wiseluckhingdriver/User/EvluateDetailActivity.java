/*
 * Fetches one evaluation, using the code passed in the "bar" extra, and shows its text, star
 * ratings and photos. onCreate reads the "bar" and "commentType" extras, then initData requests
 * the record. On success the callback sets the text, picks which rating block to show from
 * commentType and collects the image URLs into data. Only then does it call setAdapter, which
 * builds the four-column photo grid over that list. The back button closes the screen.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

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
import arpa.ntocctms.wiseluckhingdriver.activity.ImgDetailActivity;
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

public class EvluateDetailActivity extends BaseActivity {
    @BindView(R.id.tv_cont)
    TextView tv_cont;
    @BindView(R.id.rvOffice)
    RecyclerView rvOffice;
    @BindView(R.id.ratingBar_hots)
    RatingBar ratingBarHots;
    @BindView(R.id.lay_driver)
    LinearLayout layDriver;
    @BindView(R.id.ratingBar_xiaolv)
    RatingBar ratingBarXiaolv;
    @BindView(R.id.ratingBar_anquan)
    RatingBar ratingBarAnquan;
    @BindView(R.id.ratingBar_zhiliang)
    RatingBar ratingBarZhiliang;
    @BindView(R.id.ratingBar_manyi)
    RatingBar ratingBarManyi;
    @BindView(R.id.lay_shipment)
    LinearLayout layShipment;
    @BindView(R.id.ratingBar_times)
    RatingBar ratingBarTimes;
    WayPhotoAdapter mAdapter;
    /**
     * Image URLs gathered from the response; setAdapter hands this same list to the grid adapter.
     */
    List<String> data = new ArrayList<>();
    String bar;
    int commentType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.way_look_pingjia);
        ButterKnife.bind(this);

        bar = getIntent().getStringExtra("bar");
        // Defaults to 0 when the extra is absent, as when EvaluateActivity opens this screen with
        // only "bar". That selects the else branch in the success callback.
        commentType = getIntent().getIntExtra("commentType", 0);
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", bar);
        // Sent as text, e.g. "0" or "1".
        params.put("commentType", "" + commentType);
        OkgoUtils.get(HttpPath.mine_lookping, params, new MyStringCallback() {
            @Override
            public void onTransformError(ErrorBean errorBean) {
                // On failure only a toast appears; the views keep what the layout inflated.
                toast(errorBean.msg);
            }

            @Override
            public void onTransformSuccess(String s) {
                try {

                    JSONObject jsonObject = new JSONObject(s);
                    PingJiaBean bean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), PingJiaBean.class);
                    // With no data object nothing is shown, not even the photo grid. bean itself
                    // is not null-checked here.
                    if (bean.getData() != null) {
                        tv_cont.setText(bean.getData().getCommentContent());
                        // Only 1 shows the driver block with the truth and time grades. Any other
                        // value, 0 included, shows the shipment block with its four grades. Each
                        // branch hides the other block, so just one set of bars is visible.
                        if (commentType == 1) {//货主对司机的评价
                            layDriver.setVisibility(View.VISIBLE);
                            layShipment.setVisibility(View.GONE);
                            ratingBarHots.setRating(bean.getData().getTruthGrade());
                            ratingBarTimes.setRating(bean.getData().getTimeGrade());
                        } else {//司机对货主的评价
                            layDriver.setVisibility(View.GONE);
                            layShipment.setVisibility(View.VISIBLE);
                            ratingBarAnquan.setRating(bean.getData().getSafetyGrade());
                            ratingBarManyi.setRating(bean.getData().getSatisfactionGrade());
                            ratingBarXiaolv.setRating(bean.getData().getSpeedGrade());
                            ratingBarZhiliang.setRating(bean.getData().getServiceGrade());
                        }
                        // URLs are appended to data rather than replacing it; in this class
                        // initData is called only from onCreate.
                        if (bean.getData().getImageUrlList().size() != 0) {
                            for (String url : bean.getData().getImageUrlList()) {
                                EvluateDetailActivity.this.data.add(url);
                            }
                        }
                        // Runs after data is filled, so the grid and the copy used for clicks both
                        // see the full URL list.
                        setAdapter();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    private void setAdapter() {
        mAdapter = new WayPhotoAdapter(EvluateDetailActivity.this, data);
        // Four photos per grid line, laid out vertically.
        rvOffice.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rvOffice.setAdapter(mAdapter);
        // ArrayList copy for putStringArrayListExtra, taken once when the adapter is built.
        final ArrayList<String> IMAGEdata = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            IMAGEdata.add(data.get(i));
        }
        /*点击查看*/
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(EvluateDetailActivity.this, ImgDetailActivity.class);
                intent.putStringArrayListExtra("PicList", IMAGEdata);
                intent.putExtra("currentPos", position);
                intent.putExtra("xiazai", false);
                startActivity(intent);
            }
        });
    }


}
