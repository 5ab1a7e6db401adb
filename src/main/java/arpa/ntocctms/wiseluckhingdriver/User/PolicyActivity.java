/*
 * Lists the driver's insurance policies page by page, filtered by criteria held in the search map,
 * and opens a policy file when a row is tapped. The search button sends the current criteria to
 * the search screen under KEYS, and a reply with result code 4321 replaces them and reloads from
 * page 1. initData copies the criteria, adds paging, and replaces the list on page 1 or appends to
 * it on later pages. Pull-to-refresh, load-more and the search reply all change the inherited page
 * counter before calling initData. A tap downloads the row's policyUrl and passes the local file
 * path to PolicyDetailActivity.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.PolicyBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.activity.PolicyDetailActivity;
import arpa.ntocctms.wiseluckhingdriver.activity.SearchInsurancePolicyActivity;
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
 * 我的保单：按搜索条件列出保单，点击下载保单文件后查看
 */
public class PolicyActivity extends BaseActivity {
    /**
     * Passed to startActivityForResult; onActivityResult decides on result code 4321 and the data,
     * not on this request code.
     */
    public static final int REQUEST_SEARCH = 100;
    /**
     * The same key list writes the criteria into the search intent and reads them back from its
     * reply, so adding a key here makes that criterion travel both ways.
     */
    private static final String[] KEYS = {"mainOrderNumber", "orderDetailNumber", "applyPolicyNo",
            "shipmentInfo", "driverInfo", "starttime", "endtime"};

    LinearLayout default_img;
    LRecyclerView lRrcyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private PolicyAdapter mAdapter;
    /**
     * 搜索条件，键与保单搜索页的返回值相同
     */
    private HashMap<String, String> search = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_list);
        default_img = findViewById(R.id.default_img);
        lRrcyclerView = findViewById(R.id.lRrcyclerView);
        setTitleWithRightText("我的保单", "搜索", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PolicyActivity.this, SearchInsurancePolicyActivity.class);
                // Before any search the map is empty, so every extra is sent as null on the first
                // open.
                for (String key : KEYS) {
                    intent.putExtra(key, search.get(key));
                }
                startActivityForResult(intent, REQUEST_SEARCH);
            }
        });
        setAdapter();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the search screen with back, keeps both the old
        // criteria and the list unchanged.
        if (resultCode == 4321 && data != null) {
            for (String key : KEYS) {
                // Every key is overwritten, including with null when the reply lacks that extra,
                // so a criterion the user cleared does not linger.
                search.put(key, data.getStringExtra(key));
            }
            // The no-more flag is reset because an earlier short page may have switched load-more
            // off.
            lRrcyclerView.setNoMore(false);
            page = 1;
            initData();
        }
    }

    public void setAdapter() {
        mAdapter = new PolicyAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each tap downloads the tapped record's policy file; nothing is cached, so
                // tapping the same row again downloads it again.
                download(mAdapter.getDataList().get(position).getPolicyUrl());
            }
        });
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1 and turns load-more back on; the list is cleared
                // only when the new first page arrives.
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter moves forward before the request, and the success handler appends
                // when page is above 1.
                page++;
                initData();
            }
        });
    }

    private void initData() {
        loading(true);
        // Working on a copy keeps pageNum and pageSize out of search, so they are never sent to
        // the search screen as criteria.
        HashMap<String, String> map = new HashMap<>(search);
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        OkgoUtils.get(HttpPath.OpenInsure, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String str) {
                loading(false);
                // Clearing inside the reply rather than before the request keeps the old rows
                // visible while page 1 loads.
                if (page == 1) {
                    mAdapter.clear();
                }
                PolicyBean bean = GsonUtil.gsonIntance().gsonToBean(str, PolicyBean.class);
                if (bean.getData().getRecords() != null && bean.getData().getRecords().size() != 0) {
                    default_img.setVisibility(View.GONE);
                    mAdapter.addAll(bean.getData().getRecords());
                    // With pagesize 10, a page of 7 records turns load-more off; a full page of 10
                    // leaves it on, so the next load-more may bring back an empty page.
                    if (bean.getData().getRecords().size() < pagesize) {
                        lRrcyclerView.setNoMore(true);
                    }
                } else if (page == 1) {
                    default_img.setVisibility(View.VISIBLE);
                }
                // Called on every successful reply so the refresh or load-more indicator stops,
                // whether or not records came back.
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
     * 下载保单文件，完成后打开详情
     */
    private void download(String url) {
        loading(true);
        OkGo.<File>get(url).execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {
                loading(false);
                Intent intent = new Intent(PolicyActivity.this, PolicyDetailActivity.class);
                // The response body is the downloaded File, and its absolute path is passed to the
                // detail screen under the "pdf" key.
                intent.putExtra("pdf", response.body().getAbsolutePath());
                startActivity(intent);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                loading(false);
                toast("保单下载失败");
            }
        });
    }

    /**
     * Binds one policy record per row in the item_policy layout, reading from the adapter's own
     * data list filled by initData.
     */
    public class PolicyAdapter extends BaseAdapter<PolicyBean.DataBean.RecordsBean> {

        public PolicyAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_policy;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            // Each field is shown after its label; the amount line joins the insured amount and
            // the premium, both followed by the yuan unit.
            PolicyBean.DataBean.RecordsBean bean = getDataList().get(position);
            ((TextView) holder.getView(R.id.tv_apply_no)).setText("投保单号：" + bean.getApplyPolicyNo());
            ((TextView) holder.getView(R.id.tv_policy_no)).setText("保单号：" + bean.getPolicyNo());
            ((TextView) holder.getView(R.id.tv_order)).setText("运单号：" + bean.getOrderDetailNumber());
            ((TextView) holder.getView(R.id.tv_shipment)).setText("货主：" + bean.getShipmentInfo());
            ((TextView) holder.getView(R.id.tv_driver)).setText("司机：" + bean.getDriverInfo());
            ((TextView) holder.getView(R.id.tv_amount)).setText("保额：" + bean.getInsuredAmount() + "元    保费：" + bean.getPremium() + "元");
            ((TextView) holder.getView(R.id.tv_time)).setText("投保时间：" + bean.getGmtCreated());
        }
    }
}
