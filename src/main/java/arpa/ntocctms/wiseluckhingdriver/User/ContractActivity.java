/*
 * Lists contracts page by page and, on a tap, downloads the contract file and opens it in
 * PolicyDetailActivity. initData requests one page using the inherited page and pagesize counters.
 * Refresh and load-more adjust page before calling it, and the adapter shows number, waybill,
 * shipper and signing time for each record. download fetches the tapped record's contract URL with
 * OkGo and passes the saved file's absolute path on.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.ContractBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.activity.PolicyDetailActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.ViewHolder;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.HashMap;

/**
 * 我的合同：司机的运单合同，点击下载合同文件后查看
 */
public class ContractActivity extends BaseActivity {
    LinearLayout default_img;
    LRecyclerView lRrcyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private ContractAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_list);
        setTitle("我的合同");
        default_img = findViewById(R.id.default_img);
        lRrcyclerView = findViewById(R.id.lRrcyclerView);
        setAdapter();
        initData();
    }

    public void setAdapter() {
        mAdapter = new ContractAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row's contract URL is handed straight to download; the list itself is
                // unchanged.
                download(mAdapter.getDataList().get(position).getContractUrl());
            }
        });
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is re-enabled because an earlier short page may have turned it off.
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request so the response is appended.
                page++;
                initData();
            }
        });
    }

    private void initData() {
        // The loading indicator is cleared in both callbacks.
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        OkgoUtils.get(HttpPath.OrderDetailContract, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String str) {
                loading(false);
                // Page 1 clears old rows before adding new ones; later pages append.
                if (page == 1) {
                    mAdapter.clear();
                }
                ContractBean bean = GsonUtil.gsonIntance().gsonToBean(str, ContractBean.class);
                // Rows hide the placeholder; an empty page shows it only on page 1, so earlier
                // rows stay in view otherwise.
                if (bean.getData().getRecords() != null && bean.getData().getRecords().size() != 0) {
                    default_img.setVisibility(View.GONE);
                    mAdapter.addAll(bean.getData().getRecords());
                    // A short page, such as 6 records with pagesize 10, marks the end, so
                    // load-more stops until refresh.
                    if (bean.getData().getRecords().size() < pagesize) {
                        lRrcyclerView.setNoMore(true);
                    }
                } else if (page == 1) {
                    default_img.setVisibility(View.VISIBLE);
                }
                lRrcyclerView.refreshComplete(pagesize);
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
            }
        });
    }

    /**
     * 下载合同文件，完成后打开详情
     */
    private void download(String url) {
        loading(true);
        // OkGo's FileCallback downloads the URL into a local file and delivers that File to
        // onSuccess.
        OkGo.<File>get(url).execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {
                loading(false);
                Intent intent = new Intent(ContractActivity.this, PolicyDetailActivity.class);
                // PolicyDetailActivity receives the local path, not the URL, under the key "pdf".
                intent.putExtra("pdf", response.body().getAbsolutePath());
                startActivity(intent);
            }

            @Override
            public void onError(Response<File> response) {
                // The superclass handler runs first; then the indicator is cleared and a
                // download-failed toast shown, and no screen opens.
                super.onError(response);
                loading(false);
                toast("合同下载失败");
            }
        });
    }

    public class ContractAdapter extends BaseAdapter<ContractBean.DataBean.RecordsBean> {

        public ContractAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_contract;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            // Each text is a fixed label followed by the matching value of the record at this
            // position.
            ContractBean.DataBean.RecordsBean bean = getDataList().get(position);
            ((TextView) holder.getView(R.id.tv_number)).setText("合同编号：" + bean.getContractNumber());
            ((TextView) holder.getView(R.id.tv_order)).setText("运单号：" + bean.getOrderDetailNumber());
            ((TextView) holder.getView(R.id.tv_shipper)).setText("货主：" + bean.getShipperName());
            ((TextView) holder.getView(R.id.tv_time)).setText("签订时间：" + bean.getGmtCreated());
        }
    }
}
