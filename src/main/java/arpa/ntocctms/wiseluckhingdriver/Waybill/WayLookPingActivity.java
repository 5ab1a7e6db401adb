/*
 * Shows the review left on the waybill detail whose code arrives in the "bar" extra. Each resume
 * while logged in fetches the review from yundan_lookping by orderDetailCode. When the response
 * has data, the code sets the star rating and comment text, refills the data list with the image
 * addresses, and builds a new WayPhotoAdapter over that list in a four-column grid. A response
 * whose data is null leaves the screen as it was, and an error only shows its message.
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class WayLookPingActivity extends BaseActivity {

    @BindView(R.id.ratingBar_hots)
    RatingBar ratingBar_hots;
    @BindView(R.id.tv_cont)
    TextView tv_cont;
    @BindView(R.id.rvOffice)
    RecyclerView rvOffice;
    /**
     * Waybill detail code from the "bar" extra, sent as orderDetailCode.
     */
    String bar;
    WayPhotoAdapter mAdapter;
    /**
     * Filled again from each response.
     */
    List<String> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.way_look_pingjia);
        ButterKnife.bind(this);
        // Loading waits for onResume, so the first fetch happens when the screen becomes visible
        // and again after each return to it.
        bar = getIntent().getStringExtra("bar");

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLogin()) {
            initData();
        }
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderDetailCode", bar);
        OkgoUtils.get(HttpPath.yundan_lookping, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    PingJiaBean bean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), PingJiaBean.class);
                    if (bean.getData() != null) {
                        ratingBar_hots.setRating(bean.getData().getShipmentGrade());
                        tv_cont.setText(bean.getData().getCommentContent());
                        // Clearing before adding stops repeated resumes from stacking the same
                        // images. An empty image list still gets a fresh adapter and shows no
                        // photos.
                        data.clear();
                        // The size check skips the loop for an empty list, but the list itself
                        // must be non-null because size() is called on it.
                        if (bean.getData().getImageUrlList().size()!=0){
                            for (String url : bean.getData().getImageUrlList()) {
                                data.add(url);
                            }

                        }
                        // A new adapter and layout manager are attached on every successful load;
                        // the old adapter is not notified.
                        setAdapter();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
                default:break;
        }
    }

    private void setAdapter() {
        mAdapter = new WayPhotoAdapter(this,data);
        // Four photos per row, so nine images fill three rows.
        rvOffice.setLayoutManager(new GridLayoutManager(this, 4,GridLayoutManager.VERTICAL, false));
        rvOffice.setAdapter(mAdapter);
        // The item click listener is empty, so tapping a photo has no effect.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }
}
