/*
 * Shows repair and maintenance applications as a paged list; each row can open its review history
 * or, once approved, a report screen. initData loads one page with the inherited page and pagesize
 * counters, and refresh, load-more and a returning report screen change page before calling it
 * again. Tapping a row fetches that application's review records into a dialog. The adapter's
 * report button starts RepairMaintenanceApplyActivity for a result, so onActivityResult can reload
 * from page 1.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.BusRepairBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.ReviewRecordBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.activity.RepairMaintenanceApplyActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.ViewHolder;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 维修保养：分页列出本人的维修保养申请；审核通过的可上报维修结果，点击一条查看其审核记录
 */
public class BusRepairActivity extends BaseActivity {

    /**
     * Request code passed to startActivityForResult by the report button and checked in
     * onActivityResult.
     */
    public static final int REQUEST_REPORT = 100;

    LRecyclerView lRrcyclerView;
    LinearLayout default_img;
    RepairAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_repair);
        lRrcyclerView = findViewById(R.id.lRrcyclerView);
        default_img = findViewById(R.id.default_img);
        setTitle("维修保养");
        setAdapter();
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", "" + page);
        params.put("pageSize", "" + pagesize);
        OkgoUtils.get(HttpPath.VehicleRepairApply, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                if (page == 1) {
                    mAdapter.clear();
                }
                BusRepairBean bean = GsonUtil.gsonIntance().gsonToBean(s, BusRepairBean.class);
                // Each level of the parsed response is null-checked; a missing records list adds
                // nothing, but the indicator is still ended and the placeholder still updated.
                if (bean != null && bean.getData() != null && bean.getData().getRecords() != null) {
                    mAdapter.addAll(bean.getData().getRecords());
                    // A page shorter than pagesize turns off load-more; with pagesize 10 and 4
                    // records, no further page is requested until refresh re-enables it.
                    if (bean.getData().getRecords().size() < pagesize) {
                        lRrcyclerView.setNoMore(true);
                    }
                }
                lRrcyclerView.refreshComplete(pagesize);
                // The placeholder follows the adapter's total count after the append, so it shows
                // only when no rows at all are loaded, whatever the page.
                default_img.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                // The indicator is ended on failure too, so the list does not stay in its
                // refreshing or loading state.
                lRrcyclerView.refreshComplete(pagesize);
                toast(errorBean.msg);
            }
        });
    }

    /**
     * 一条申请的审核记录，列在对话框里
     */
    private void showReviewRecords(String code) {
        HashMap<String, String> params = new HashMap<>();
        // Queries by the application's code and asks only for the first page of up to 50 records,
        // so a longer history is cut at 50.
        params.put("businessCode", code);
        params.put("pageNum", "1");
        params.put("pageSize", "50");
        OkgoUtils.get(HttpPath.ReviewRecordlist, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                ReviewRecordBean bean = GsonUtil.gsonIntance().gsonToBean(s, ReviewRecordBean.class);
                // Any missing level or an empty list gives a toast and no dialog.
                if (bean == null || bean.getData() == null || bean.getData().getRecords() == null
                        || bean.getData().getRecords().size() == 0) {
                    toast("暂无审核记录");
                    return;
                }
                List<ReviewRecordBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                String[] items = new String[records.size()];
                for (int i = 0; i < records.size(); i++) {
                    ReviewRecordBean.DataBean.RecordsBean record = records.get(i);
                    // Each line is creation time, two spaces and status name, then a colon and the
                    // review content only when content is non-empty; a record with empty content
                    // yields just time and status.
                    items[i] = record.getGmtCreated() + "  " + record.getReviewStatusName()
                            + (TextUtils.isEmpty(record.getReviewContent()) ? "" : "：" + record.getReviewContent());
                }
                // The response can arrive after the user leaves; the dialog is built only while
                // the activity is not finishing, since showing one on a closing window can fail.
                if (!isFinishing()) {
                    new AlertDialog.Builder(BusRepairActivity.this)
                            .setTitle("审核记录")
                            .setItems(items, null)
                            .setPositiveButton("确定", null)
                            .show();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the report screen carrying this exact result code triggers a reload;
        // any other result, including a cancelled one, leaves the list as it is.
        if (requestCode == REQUEST_REPORT && resultCode == 7654) {
            // Reloads from page 1 with load-more re-enabled, as pull-to-refresh does.
            lRrcyclerView.setNoMore(false);
            page = 1;
            initData();
        }
    }

    public void setAdapter() {
        mAdapter = new RepairAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tap position indexes getDataList directly, and that row's code is what the
                // review list is queried by.
                showReviewRecords(mAdapter.getDataList().get(position).getCode());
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
                // Advanced before the request so the success handler appends instead of clearing.
                page++;
                initData();
            }
        });
    }

    /**
     * 一条申请：车牌、类型、状态、内容、申请时间；已上报的显示维修费用，审核通过（status 1）的显示“上报”
     */
    public class RepairAdapter extends BaseAdapter<BusRepairBean.DataBean.RecordsBean> {

        public RepairAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_bus_repair;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            final BusRepairBean.DataBean.RecordsBean bean = getDataList().get(position);
            TextView tv_chepai = holder.getView(R.id.tv_chepai);
            TextView tv_status = holder.getView(R.id.tv_status);
            TextView tv_type = holder.getView(R.id.tv_type);
            TextView tv_content = holder.getView(R.id.tv_content);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_fee = holder.getView(R.id.tv_fee);
            TextView tv_report = holder.getView(R.id.tv_report);
            tv_chepai.setText(bean.getVehicleLicenseNumber());
            tv_status.setText(bean.getStatusName());
            tv_type.setText("类型：" + bean.getApplyTypeName());
            tv_content.setText("内容：" + bean.getApplyContent());
            tv_time.setText("申请时间：" + bean.getGmtCreated());
            // The fee line is hidden when the reported fee is null or empty, and otherwise shown
            // with its label and unit.
            if (TextUtils.isEmpty(bean.getReportCompleteFee())) {
                tv_fee.setVisibility(View.GONE);
            } else {
                tv_fee.setVisibility(View.VISIBLE);
                tv_fee.setText("维修费用：" + bean.getReportCompleteFee() + "元");
            }
            // Status is compared as the string "1" with the constant first, so a null status
            // simply hides the button.
            if ("1".equals(bean.getStatus())) {
                tv_report.setVisibility(View.VISIBLE);
                // The listener captures this row's bean, hence final, so each button reports its
                // own application's code.
                tv_report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BusRepairActivity.this, RepairMaintenanceApplyActivity.class);
                        intent.putExtra("code", bean.getCode());
                        startActivityForResult(intent, REQUEST_REPORT);
                    }
                });
            } else {
                tv_report.setVisibility(View.GONE);
                // Rows are recycled, so the listener is removed as well as hidden; otherwise a
                // reused view could keep a previous row's report action.
                tv_report.setOnClickListener(null);
            }
        }
    }
}
