/*
 * Shows the driver's own vehicle listings in a paged pull-to-refresh list. It opens
 * AddVehicleActivity both to publish a new listing and to edit an existing one. onCreate wires the
 * adapter first, then initData fetches the page held in the inherited page counter.
 * Pull-to-refresh, load-more and a 7654 result from the add/edit screen all go through that one
 * method. Page 1 replaces the rows, later pages append, and a page shorter than pagesize turns
 * load-more off.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.BusYuanBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.ViewHolder;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.HashMap;

/**
 * 我的车源：分页列出本人发布的车源，右上角发布新车源，每条可修改；发布页返回 7654 时刷新
 */
public class VehicleActivity extends BaseActivity {

    /**
     * Both the publish button and each row's edit button use this request code, so a single check
     * in onActivityResult handles both.
     */
    public static final int REQUEST_VEHICLE = 100;

    LRecyclerView lRrcyclerView;
    LinearLayout default_img;
    /**
     * Holds the rows shown. It is cleared when page 1 arrives and appended to for later pages.
     */
    VehicleAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle);
        lRrcyclerView = findViewById(R.id.lRrcyclerView);
        default_img = findViewById(R.id.default_img);
        setTitleWithRightText("我的车源", "发布车源", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VehicleActivity.this, AddVehicleActivity.class);
                startActivityForResult(intent, REQUEST_VEHICLE);
            }
        });
        // setAdapter must run before initData, because the success callback uses mAdapter and the
        // list listeners.
        setAdapter();
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", "" + page);
        params.put("pageSize", "" + pagesize);
        OkgoUtils.get(HttpPath.search_busyuan, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                // The old rows are cleared only when the first page's reply arrives, so they stay
                // visible while a refresh is in flight.
                if (page == 1) {
                    mAdapter.clear();
                }
                BusYuanBean bean = GsonUtil.gsonIntance().gsonToBean(s, BusYuanBean.class);
                if (bean != null && bean.getData() != null && bean.getData().getRecords() != null) {
                    mAdapter.addAll(bean.getData().getRecords());
                    // A page shorter than pagesize is the last one. For example, if pagesize is
                    // 10, a reply of 4 records stops further load-more calls.
                    if (bean.getData().getRecords().size() < pagesize) {
                        lRrcyclerView.setNoMore(true);
                    }
                }
                // Ends the refresh or load-more spinner even when the reply had no usable records.
                lRrcyclerView.refreshComplete(pagesize);
                // The placeholder depends on the total row count, so it appears only when no page
                // has produced any record.
                default_img.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                // On failure the spinner stops and the server's message is shown; rows already
                // listed stay.
                lRrcyclerView.refreshComplete(pagesize);
                toast(errorBean.msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 7654 from the add/edit screen triggers a reload; any other result, such as pressing
        // back, leaves the list as it is.
        if (requestCode == REQUEST_VEHICLE && resultCode == 7654) {
            // The no-more flag is reset before reloading page 1. Otherwise a list that had earlier
            // reached its end could not load further pages after the reload.
            lRrcyclerView.setNoMore(false);
            page = 1;
            initData();
        }
    }

    public void setAdapter() {
        mAdapter = new VehicleAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh path resets exactly as onActivityResult does: clear no-more, go back
                // to page 1, fetch.
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is incremented before fetching so initData requests the next page
                // number.
                page++;
                initData();
            }
        });
    }

    /**
     * 一条车源：出发地、目的地、途经地、备注和发布时间，“修改”打开发布页的编辑模式
     */
    public class VehicleAdapter extends BaseAdapter<BusYuanBean.DataBean.RecordsBean> {

        public VehicleAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_vehicle_source;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            // Declared final so the edit listener below captures this row's record.
            final BusYuanBean.DataBean.RecordsBean bean = getDataList().get(position);
            TextView tv_departure = holder.getView(R.id.tv_departure);
            TextView tv_destination = holder.getView(R.id.tv_destination);
            TextView tv_through = holder.getView(R.id.tv_through);
            TextView tv_content = holder.getView(R.id.tv_content);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_edit = holder.getView(R.id.tv_edit);
            tv_departure.setText("出发地：" + bean.getDeparture());
            tv_destination.setText("目的地：" + bean.getDestination());
            // Null or empty via-points and remarks show "无" instead of a blank.
            tv_through.setText("途经地：" + (TextUtils.isEmpty(bean.getThrough()) ? "无" : bean.getThrough()));
            tv_content.setText("备注：" + (TextUtils.isEmpty(bean.getContent()) ? "无" : bean.getContent()));
            tv_time.setText(bean.getGmtCreated());
            tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(VehicleActivity.this, AddVehicleActivity.class);
                    // The record travels as the extra "beanList". Because the same request code is
                    // used, a successful save refreshes this list.
                    intent.putExtra("beanList", bean);
                    startActivityForResult(intent, REQUEST_VEHICLE);
                }
            });
        }
    }
}
