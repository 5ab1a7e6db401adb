/*
 * Lets the user pick one driver and vehicle from a paged list fetched from the server, then
 * assigns them to the waybill whose code arrives in the "bar" extra. onResume and pull-to-refresh
 * reset paging to page 1 and call initData, while load-more advances the page first. initData's
 * success callback clears the adapter on page 1 and appends records on later pages. Tapping a row
 * in PaidanAdapter stores that row's party and vehicle codes in activity fields. The confirm
 * button's onClick checks those fields before submit posts them, and a successful post returns
 * result code 8877 and closes the screen.
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.PaiDanBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.GlideUtils;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringTestback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.RoundImageView;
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

public class WayPaiDanActivity extends BaseActivity {

    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    private List<PaiDanBean.DataBean.RecordsBean> beanList = new ArrayList<PaiDanBean.DataBean.RecordsBean>();
    PaidanAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    @BindView(R.id.default_img)
    LinearLayout default_img;
    @BindView(R.id.sure)
    LinearLayout sure;


    /**
     * Waybill code read from the "bar" extra in onCreate and sent as "code" when the assignment is
     * posted.
     */
    String bar;
    /**
     * Party and vehicle codes of the row last tapped in PaidanAdapter; they stay null until a row
     * is chosen, which is what the confirm check relies on.
     */
    String driver_code, bus_code;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.way_paidan);
        // Binding must come after setContentView and before setAdapter, because setAdapter calls
        // methods on lRrcyclerView, which is null until bound.
        ButterKnife.bind(this);
        bar = getIntent().getStringExtra("bar");
        setAdapter();
    }

    @OnClick({R.id.back, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sure:
                // TextUtils.isEmpty treats null as empty, so pressing confirm before any row is
                // tapped shows the prompt instead of posting.
                if (TextUtils.isEmpty(driver_code) || TextUtils.isEmpty(bus_code)) {
                    toast("请选择一个司机");
                } else {
                    // Disabling the button before the request keeps a second tap from posting the
                    // same assignment twice; only the error callback enables it again, since
                    // success closes the screen.
                    sure.setClickable(false);
                    submit();
                }
                break;
        }
    }

    private void submit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", bar);
        map.put("driverCode", driver_code);
        map.put("vehicleCode", bus_code);
        OkgoUtils.post(HttpPath.yundan_paidriver, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                toast(errorBean.msg);
                // The caller receives result code 8877 only on this success path; leaving through
                // the back button finishes without setting a result.
                setResult(8877);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                sure.setClickable(true);
            }
        });

    }

    public void setAdapter() {
        mAdapter = new PaidanAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The library adapter wraps PaidanAdapter and supplies the pull-to-refresh and load-more
        // behaviour whose listeners are set below.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the no-more flag lets load-more fire again after an earlier page had
                // ended the list.
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }
        });
        //加载更多
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; if that request fails, the counter
                // goes back so that page is asked for again on the next load.
                page++;
                initData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first, so the list is fetched again
        // from page 1.
        if (isLogin()) {
            lRrcyclerView.setNoMore(false);
            page = 1;
            initData();
        }
    }

    private void initData() {

        HashMap<String, String> map = new HashMap<>();
        // page and pagesize come from the base class and are sent as text query values together
        // with the fixed isTeamSendDetail flag.
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + pagesize);
        map.put("isTeamSendDetail", "1");
        OkgoUtils.get(HttpPath.yundan_pai, map, new MyStringCallback() {
            @Override
            public void onTransformError(ErrorBean errorBean) {
                // Undoes the increment made in onLoadMore; page 1 is never lowered, so a failed
                // refresh keeps the counter at 1.
                if (page > 1)
                    page--;
                // Called in both callbacks so the refresh or load-more indicator stops whether the
                // request succeeds or fails.
                lRrcyclerView.refreshComplete(pagesize);
                toast(errorBean.msg);
            }

            @Override
            public void onTransformSuccess(String msg) {
                try {
                    // Clearing only for page 1 makes a refresh replace the list while later pages
                    // append to it.
                    if (page == 1)
                        mAdapter.clear();
                    JSONObject response = new JSONObject(msg);
                    PaiDanBean bean = GsonUtil.gsonIntance().gsonToBean(response.toString(), PaiDanBean.class);
                    // An empty page after page 1 shows nothing new and ends loading; only an empty
                    // first page shows the placeholder.
                    if (bean.getData().getRecords() == null || bean.getData().getRecords().size() == 0) {
                        if (page == 1)
                            default_img.setVisibility(View.VISIBLE);
                        lRrcyclerView.setNoMore(true);
                    } else {
                        default_img.setVisibility(View.GONE);
                        mAdapter.addAll(bean.getData().getRecords());
                        // A short page ends loading: with pagesize 10, a page of 7 records turns
                        // load-more off, while exactly 10 leaves it on and the next, empty page
                        // ends it through the branch above.
                        if (bean.getData().getRecords().size() < pagesize) {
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


    public class PaidanAdapter extends BaseAdapter<PaiDanBean.DataBean.RecordsBean> {
        private Context context;
        Intent intent;

        public PaidanAdapter(Context context) {
            super(context);
        }

        /**
         * Data index of the chosen row, or -1 for none; onBindItemHolder compares each bound
         * position with it to pick the checked or unchecked icon.
         */
        private int mSelectedPos = -1;//当前选中的Item位置

        @Override
        public void onBindItemHolder(final ViewHolder holder, final int position) {
            TextView nick = holder.getView(R.id.nick);
            final ImageView img = holder.getView(R.id.img);
            holder.getView(R.id.view_xian);
            LinearLayout ll = holder.getView(R.id.ll);
            TextView star_num = holder.getView(R.id.star_num);
            TextView car = holder.getView(R.id.tv_chexing);
            TextView chepai = holder.getView(R.id.chepai);
            RatingBar ratingbar = holder.getView(R.id.ratingBar_hots);
            RoundImageView touxiang = holder.getView(R.id.touxiang);
            TextView status = holder.getView(R.id.status);
            TextView dun = holder.getView(R.id.dun);
            // The record is captured final so the row's click listener reads the codes of the row
            // bound here.
            final PaiDanBean.DataBean.RecordsBean record = getDataList().get(position);
            GlideUtils.loadImageView(WayPaiDanActivity.this, record.getHeadImg(), R.mipmap.default_person_icon, touxiang);
            ratingbar.setRating(record.getAvgBasicGrade());
            star_num.setText(record.getAvgBasicGrade() + "");
            car.setText("车型：" + record.getVehicleClassificationName());
            chepai.setText(record.getVehicleLicenseNumber());
            status.setText(record.getVehicleLoadStatusName());
            dun.setText(record.getVehicleLoadWeightName());
            nick.setText(record.getName());
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1 is subtracted from the holder's position in the wrapping
                    // LRecyclerViewAdapter so the value matches the position passed to this method
                    // and compared below.
                    mSelectedPos = holder.getAdapterPosition()-1;
                    img.setImageResource(R.mipmap.xuanzhong);
                    // Rebinding every row moves the checked icon: the newly chosen row matches
                    // mSelectedPos and every other row falls back to the unchecked icon.
                    notifyDataSetChanged();
                    // Storing the codes in the activity fields is what lets the confirm button go
                    // on to submit.
                    driver_code = record.getPartyCode();
                    bus_code = record.getVehicleCode();

                }
            });
            if (position == mSelectedPos) {
                img.setImageResource(R.mipmap.xuanzhong);
            } else {
                img.setImageResource(R.mipmap.weixuan);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_paidan_detail;
        }
    }
}
