/*
 * Lets the user reassign the waybill passed in the "bar" extra to another driver and vehicle. A
 * paged LRecyclerView lists candidates from yundan_pai. Refresh, load-more and each resume call
 * initData with the shared page counter, and a page-1 response clears the list before its records
 * are added. Tapping a row stores that row's party and vehicle codes in driver_code and bus_code.
 * The sure button then sends them with the waybill code in a PUT. On success it sets result 8877
 * and closes; on error it re-enables the button.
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

public class WayDiaoDanActivity extends BaseActivity {
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    PaidanAdapter mAdapter;
    private List<PaiDanBean.DataBean.RecordsBean> beanList = new ArrayList<>();
    /**
     * Waybill code from the "bar" extra, sent as "code" by submit.
     */
    String bar;
    /**
     * driver_code and bus_code are filled by a row tap and stay null until one is chosen.
     */
    String driver_code;
    String bus_code;
    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    @BindView(R.id.default_img)
    LinearLayout default_img;
    @BindView(R.id.sure)
    LinearLayout sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.way_paidan);
        ButterKnife.bind(this);
        bar = getIntent().getStringExtra("bar");
        // setAdapter only wires the list; the first load comes from onResume.
        setAdapter();
    }

    @OnClick({R.id.back, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sure:
                //调单
                if (TextUtils.isEmpty(driver_code) || TextUtils.isEmpty(bus_code)) {
                    // TextUtils.isEmpty treats null as empty, so this message appears when sure is
                    // pressed before any row is tapped.
                    toast("请选择一个司机");
                } else {
                    // The button is disabled before the request so repeated taps cannot send
                    // duplicate PUTs. Only the error callback turns it back on, because success
                    // finishes the activity.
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

        // Sends code, driverCode and vehicleCode; the server's message is shown on both success
        // and error.
        OkgoUtils.put(HttpPath.yundan_diaodriver, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                // 8877 is the result code the launching screen receives when the reassignment
                // succeeds.
                setResult(8877);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
                sure.setClickable(true);
            }
        });
    }

    public void setAdapter() {
        mAdapter = new PaidanAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The LRecyclerViewAdapter wraps PaidanAdapter. Data changes go through mAdapter, while
        // the wrapper is what the recycler view displays.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        // Row selection is handled by the listener set on each row's ll view in onBindItemHolder,
        // not here.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the no-more state so load-more works again after an earlier page reported
                // the end.
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request and rolled back if the request fails.
                page++;
                initData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume.
        if (isLogin()) {
            lRrcyclerView.setNoMore(false);
            page = 1;
            initData();
        }
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        map.put("isTeamSendDetail", "1");
        OkgoUtils.get(HttpPath.yundan_pai, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                try {
                    // Clearing only on page 1 lets refresh and resume replace the list, while
                    // load-more appends to it.
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    // Parsing into a JSONObject first means malformed text raises JSONException
                    // and reaches the catch below before Gson is used.
                    PaiDanBean bean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), PaiDanBean.class);
                    // An empty or null record list hides nothing and ends loading; the empty-state
                    // view appears only when page 1 is empty.
                    if (bean.getData().getRecords()!=null&&bean.getData().getRecords().size() != 0) {
                        default_img.setVisibility(View.GONE);
                        mAdapter.addAll(bean.getData().getRecords());
                        // With pagesize 10, a page of 7 records is added and also sets no-more,
                        // because a short page ends the list.
                        if (bean.getData().getRecords().size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        }
                    } else {
                        if (page == 1) {
                            default_img.setVisibility(View.VISIBLE);
                        }
                        lRrcyclerView.setNoMore(true);
                    }
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                // Page 1 is never decremented, so a failed refresh stays on page 1.
                if (page > 1) {
                    page--;
                }
                lRrcyclerView.refreshComplete(pagesize);
                toast(errorBean.msg);
            }
        });
    }

    /**
     * Renders one candidate driver and vehicle per row and tracks a single selection in
     * mSelectedPos. A value of -1 means nothing is selected, so every row shows the weixuan icon
     * until a tap.
     */
    public class PaidanAdapter extends BaseAdapter<PaiDanBean.DataBean.RecordsBean> {
        private Context context;
        private int mSelectedPos = -1;
        Intent intent;
        public PaidanAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindItemHolder(final ViewHolder holder, int position) {
            final TextView nick = holder.getView(R.id.nick);
            final ImageView img = holder.getView(R.id.img);
            View view_xian = holder.getView(R.id.view_xian);
            final LinearLayout ll = holder.getView(R.id.ll);
            final TextView star_num = holder.getView(R.id.star_num);
            TextView tv_chexing = holder.getView(R.id.tv_chexing);
            TextView chepai = holder.getView(R.id.chepai);
            RatingBar ratingBar_hots = holder.getView(R.id.ratingBar_hots);
            RoundImageView touxiang = holder.getView(R.id.touxiang);
            TextView status = holder.getView(R.id.status);
            TextView dun = holder.getView(R.id.dun);
            // getDataList holds the records added by initData, and position indexes that list
            // directly.
            final PaiDanBean.DataBean.RecordsBean record = getDataList().get(position);
            GlideUtils.loadImageView(WayDiaoDanActivity.this,record.getHeadImg(),R.mipmap.default_person_icon,touxiang);
            ratingBar_hots.setRating(record.getAvgBasicGrade());
            // Concatenating with an empty string turns the grade into text for setText.
            star_num.setText(""+record.getAvgBasicGrade());
            tv_chexing.setText("车型："+record.getVehicleClassificationName());
            chepai.setText(record.getVehicleLicenseNumber());
            status.setText(record.getVehicleLoadStatusName());
            dun.setText(record.getVehicleLoadWeightName());
            nick.setText(record.getName());
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the holder's adapter position minus one, the value compared with the
                    // bind position below.
                    mSelectedPos = holder.getAdapterPosition()-1;
                    img.setImageResource(R.mipmap.xuanzhong);
                    // Rebinding every row lets the check below repaint the old selection as
                    // weixuan and the new one as xuanzhong.
                    notifyDataSetChanged();
                    // These codes are what the sure button checks and submit sends; a later tap
                    // overwrites both.
                    driver_code = record.getPartyCode();
                    bus_code = record.getVehicleCode();
                }
            });
            // Rows are recycled, so the icon is set in both branches. Otherwise a reused row could
            // keep the selected icon.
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
