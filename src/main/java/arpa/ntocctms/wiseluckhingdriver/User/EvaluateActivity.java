/*
 * Shows the user's received evaluations as a paged list and opens one in EvluateDetailActivity
 * when a row is tapped. onCreate binds the views, then setAdapter wires the list, its row adapter
 * and the refresh, load-more and item-click listeners, and then initData fetches the first page.
 * initData is the only fetch path. It reads the page and pagesize fields inherited from
 * BaseActivity: the refresh listener resets page to 1 and the load-more listener advances it. Its
 * callbacks either fill the list or roll the page back. PingJiaAdapter binds each record to a row
 * that includes a three-column photo grid, and tapping a photo opens ImgDetailActivity.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.MinePingBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.GlideUtils;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.RoundImageView;
import arpa.ntocctms.wiseluckhingdriver.activity.ImgDetailActivity;
import arpa.ntocctms.wiseluckhingdriver.adapter.WayPhotoAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.ViewHolder;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateActivity extends BaseActivity {

    /**
     * Row adapter whose data list backs both what is displayed and the item-click lookup of a
     * record's code.
     */
    PingJiaAdapter mAdapter;
    /**
     * Holds the photo-grid adapter most recently built in onBindItemHolder; each bound row that
     * has photos gets a new one.
     */
    WayPhotoAdapter Adapter;
    Intent intent;
    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        // Must run before setAdapter, because lRrcyclerView is injected here and is still unset
        // until then.
        ButterKnife.bind(this);
        setAdapter();
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // Request parameters are strings, so the page numbers are joined onto an empty string,
        // e.g. page 2 is sent as "2".
        params.put("pageNum", "" + page);
        params.put("pageSize", "" + pagesize);
        OkgoUtils.get(HttpPath.mine_pingjia, params, new MyStringCallback() {
            @Override
            public void onTransformError(ErrorBean errorBean) {
                // Ends the refresh or load-more state on failure as well, so the list's progress
                // indicator stops.
                lRrcyclerView.refreshComplete(pagesize);
                // Undoes the increment done by the load-more listener. For example, a failed fetch
                // of page 3 sets page back to 2, so the next load-more asks for page 3 again. Page
                // 1 is never lowered.
                if (page > 1) page--;
                toast(errorBean.msg);
            }

            @Override
            public void onTransformSuccess(String s) {
                try {
                    // A first-page result replaces the rows instead of being appended, so
                    // pull-to-refresh does not duplicate them.
                    if (page == 1) {
                        mAdapter.clear();
                    }

                    JSONObject jsonObject = new JSONObject(s);
                    // The text is parsed to a JSONObject and serialized again before Gson maps it,
                    // so malformed text throws JSONException before Gson runs, and the catch only
                    // logs it.
                    MinePingBean data = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), MinePingBean.class);
                    if (data != null) {
                        mAdapter.addAll(data.getData().getRecords());

                        // A short page marks the end. With pagesize 10, a reply of 7 records turns
                        // load-more off. A reply of exactly 10 leaves it on, and the next request
                        // ends it only if it returns fewer.
                        if (data.getData().getRecords().size() < pagesize) {

                            lRrcyclerView.setNoMore(true);
                        }
                    }
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    public void setAdapter() {
        mAdapter = new PingJiaAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(EvaluateActivity.this, EvluateDetailActivity.class);
                // The record's code is passed as the "bar" extra, which EvluateDetailActivity
                // sends as its "code" parameter. No commentType is put, so that screen reads its
                // default of 0.
                intent.putExtra("bar", mAdapter.getDataList().get(position).getCode());
                startActivity(intent);
            }
        });
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turns back on the load-more that an earlier short page switched off, since a
                // refresh starts the list over from page 1.
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number goes up before the request; a failed request moves it back.
                page++;
                initData();


            }
        });
    }


    /**
     * Non-static inner class, so bindings can start activities from EvaluateActivity.this and
     * store into its Adapter field.
     */
    public class PingJiaAdapter extends BaseAdapter<MinePingBean.DataBean.RecordsBean> {

        private Context context;
        Intent intent;

        public PingJiaAdapter(Context context) {
            super(context);
        }


        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            RoundImageView touxiang = holder.getView(R.id.touxiang);
            RatingBar ratingBarHots = holder.getView(R.id.ratingBar_hots);
            TextView star_num = holder.getView(R.id.star_num);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_dingdan = holder.getView(R.id.tv_dingdan);
            TextView tv_ping = holder.getView(R.id.tv_ping);
            RecyclerView rv_spec = holder.getView(R.id.rv_spec);
            View view_xian = holder.getView(R.id.view_xian);
            MinePingBean.DataBean.RecordsBean recordsBean = getDataList().get(position);

            ratingBarHots.setRating(recordsBean.getShipmentGrade());
            // The same grade drives the star bar and is shown as text beside it.
            star_num.setText("" + recordsBean.getShipmentGrade());
            tv_time.setText(recordsBean.getGmtCreated());
            // Puts an order-number label in front of the order code.
            tv_dingdan.setText("订单号:" + recordsBean.getOrderCode());
            tv_ping.setText(recordsBean.getCommentContent());
            final List<String> data = new ArrayList<>();
            // Copies the image URLs into an ArrayList, the type putStringArrayListExtra needs for
            // the viewer intent.
            final ArrayList<String> IMAGEdata = new ArrayList<>();
            if (recordsBean.getImageUrlList() != null && recordsBean.getImageUrlList().size() > 0) {
                List<String> imageUrlList = recordsBean.getImageUrlList();
                for (int i = 0; i < imageUrlList.size(); i++) {
                    IMAGEdata.add(imageUrlList.get(i));
                }
                // Rows are recycled, so visibility is set in both branches; otherwise a reused row
                // could still show an earlier record's grid.
                rv_spec.setVisibility(View.VISIBLE);
                Adapter = new WayPhotoAdapter(EvaluateActivity.this, imageUrlList);
                // Three photos per grid line, laid out vertically.
                rv_spec.setLayoutManager(new GridLayoutManager(EvaluateActivity.this, 3, GridLayoutManager.VERTICAL, false));   //网格布局
                rv_spec.setAdapter(Adapter);
                /*点击查看*/
                Adapter.setOnItemClickListener(new arpa.ntocctms.wiseluckhingdriver.Interface.OnItemClickListener() {
                    // Here position is the tapped photo's index within this row's grid, not the
                    // list row. It becomes currentPos so the viewer opens at that photo. "xiazai"
                    // is passed as false.
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(EvaluateActivity.this, ImgDetailActivity.class);
                        intent.putStringArrayListExtra("PicList", IMAGEdata);
                        intent.putExtra("currentPos", position);
                        intent.putExtra("xiazai", false);
                        startActivity(intent);
                    }
                });
            } else {
                rv_spec.setVisibility(View.GONE);
            }

            // The avatar comes from the record's shipper head-image URL; GlideUtils also receives
            // the default_person_icon resource.
            GlideUtils.loadImageView(EvaluateActivity.this, recordsBean.getShipperHeadImg(), R.mipmap.default_person_icon, touxiang);


        }

        @Override
        public int getLayoutId() {
            // Row layout whose ids onBindItemHolder looks up through the holder.
            return R.layout.activity_mine_ping;
        }
    }
}
