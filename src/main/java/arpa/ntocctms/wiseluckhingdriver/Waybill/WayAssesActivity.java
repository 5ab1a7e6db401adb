/*
 * Paged list of complaint records from OrderDetailAbnormal_list, narrowed to one waybill when the
 * "bar" extra is given. onCreate only wires the list. onResume reloads from page 1 for a logged-in
 * user every time the screen shows, so the first load also happens there. Refresh resets the same
 * way, and load-more advances the inherited page counter. Tapping a row opens
 * WayPingDetailActivity with that record's code.
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.WayAssesBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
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

import java.util.HashMap;

/**
 * 投诉记录：带 bar（运单号）时只列该运单的投诉，否则列我的全部投诉；点一条看详情
 */
public class WayAssesActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    @BindView(R.id.default_img)
    LinearLayout default_img;

    AssesAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Waybill number used as a filter; null or empty means all of the user's records.
     */
    String bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.way_asses);
        ButterKnife.bind(this);
        bar = getIntent().getStringExtra("bar");
        // No request is sent here; the first load comes from onResume.
        setAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从详情回来时处理结果可能已变，从第一页重新加载
        if (isLogin()) {
            page = 1;
            // Resets the end-of-list flag so load-more works again after the reload.
            lRrcyclerView.setNoMore(false);
            initData();
        }
    }

    /**
     * Only the back button is bound here, and it closes the screen.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void setAdapter() {
        mAdapter = new AssesAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(WayAssesActivity.this, WayPingDetailActivity.class);
                // The detail screen receives the record's own code as "bar", not the waybill
                // number.
                intent.putExtra("bar", mAdapter.getDataList().get(position).getCode());
                startActivity(intent);
            }
        });
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                initData();
            }
        });
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + pagesize);
        // An empty bar is left out so the server returns every record of the user.
        if (!TextUtils.isEmpty(bar)) {
            map.put("orderDetailCode", bar);
        }
        OkgoUtils.get(HttpPath.OrderDetailAbnormal_list, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                WayAssesBean bean = GsonUtil.gsonIntance().gsonToBean(response, WayAssesBean.class);
                if (page == 1) {
                    // Clearing after the reply arrives keeps old rows visible during a refresh and
                    // makes page 1 replace rather than append.
                    mAdapter.clear();
                }
                // No records on page 1 shows the placeholder. On a later page, existing rows stay
                // and only load-more stops.
                if (bean.getData() == null || bean.getData().getRecords() == null || bean.getData().getRecords().size() == 0) {
                    if (page == 1) {
                        default_img.setVisibility(View.VISIBLE);
                    }
                    lRrcyclerView.setNoMore(true);
                } else {
                    default_img.setVisibility(View.GONE);
                    mAdapter.addAll(bean.getData().getRecords());
                    // For example, with pagesize 10, a reply of 7 records is the last page.
                    if (bean.getData().getRecords().size() < pagesize) {
                        lRrcyclerView.setNoMore(true);
                    }
                }
                // Ends whichever spinner, refresh or load-more, started this request.
                lRrcyclerView.refreshComplete(pagesize);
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

    public class AssesAdapter extends BaseAdapter<WayAssesBean.DataBean.RecordsBean> {

        public AssesAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            TextView tv_danhao = holder.getView(R.id.tv_danhao);
            TextView tv_status = holder.getView(R.id.tv_status);
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_yuanyin = holder.getView(R.id.tv_yuanyin);
            TextView tv_time = holder.getView(R.id.tv_time);
            WayAssesBean.DataBean.RecordsBean item = getDataList().get(position);
            tv_danhao.setText("运单号：" + item.getOrderCode());
            // Any isHandle other than 1 counts as in progress. Handled records then split on
            // satisfy: 1 and 2 get their own labels, and any other value, such as 0, shows plain
            // "已处理".
            if (item.getIsHandle() != 1) {
                tv_status.setText("处理中");
            } else if (item.getSatisfy() == 1) {
                tv_status.setText("已处理·满意");
            } else if (item.getSatisfy() == 2) {
                tv_status.setText("已处理·不满意");
            } else {
                tv_status.setText("已处理");
            }
            tv_name.setText("货主：" + item.getShipmentName());
            // Shows the complaint text itself, with no prefix.
            tv_yuanyin.setText(item.getAbnormalRemark());
            tv_time.setText(item.getGmtCreated());
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_way_asses;
        }
    }
}
