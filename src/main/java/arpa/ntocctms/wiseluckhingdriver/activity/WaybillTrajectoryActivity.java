/*
 * Reads a serialized list of trace points from the data extra. If the list is null or empty, it
 * shows the placeholder text; otherwise it hands the list to TrajectoryAdapter. The adapter binds
 * content, address and time for each row. It draws a connector below every point except the last,
 * keeping the list's order with no sorting.
 */
package arpa.ntocctms.wiseluckhingdriver.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.YundanDetailBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.ViewHolder;

import java.util.List;

/**
 * 运单轨迹：按先后顺序列出运单详情传来的轨迹点（data = orderTraceList）
 */
public class WaybillTrajectoryActivity extends BaseActivity {

    RecyclerView rvTrajectory;
    TextView txtNoTrace;
    TrajectoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waybill_trajectory);
        setTitle("运单轨迹");
        rvTrajectory = findViewById(R.id.rv_trajectory);
        txtNoTrace = findViewById(R.id.txt_no_trace);
        // This is an unchecked cast, so the extra must hold a List of OrderTraceListBean.
        List<YundanDetailBean.DataBean.OrderTraceListBean> traces =
                (List<YundanDetailBean.DataBean.OrderTraceListBean>) getIntent().getSerializableExtra("data");
        // The adapter is attached even when there are no points, so the RecyclerView always has an
        // adapter and layout manager.
        mAdapter = new TrajectoryAdapter(this);
        rvTrajectory.setLayoutManager(new LinearLayoutManager(this));
        rvTrajectory.setAdapter(mAdapter);
        // Either the placeholder or the list content is shown, never both.
        if (traces == null || traces.size() == 0) {
            txtNoTrace.setVisibility(View.VISIBLE);
        } else {
            txtNoTrace.setVisibility(View.GONE);
            mAdapter.addAll(traces);
        }
    }

    /**
     * Inner class bound to this activity. It reuses the shared BaseAdapter for the data list and
     * the view lookup.
     */
    public class TrajectoryAdapter extends BaseAdapter<YundanDetailBean.DataBean.OrderTraceListBean> {

        public TrajectoryAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_trajectory;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            YundanDetailBean.DataBean.OrderTraceListBean trace = getDataList().get(position);
            TextView content = holder.getView(R.id.tv_trace_content);
            TextView address = holder.getView(R.id.tv_trace_address);
            TextView time = holder.getView(R.id.tv_trace_time);
            // trace_line is the connector under each point. It is made INVISIBLE rather than GONE,
            // so the last row keeps its height. With three points, position 2 hides it and
            // positions 0 and 1 show it.
            View line = holder.getView(R.id.trace_line);
            content.setText(trace.getContent());
            address.setText(trace.getAddress());
            time.setText(trace.getGmtCreated());
            // 最后一个点下面不再画连线
            line.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
