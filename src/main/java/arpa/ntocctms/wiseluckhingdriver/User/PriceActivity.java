/*
 * Shows freight price index records in pages, newest first, with pull-to-refresh and load-more.
 * Both gestures change the page counter inherited from BaseActivity and call initData, which
 * requests one page sorted by creation time. The reply replaces the list on page 1 and is appended
 * on later pages, while the empty placeholder and the no-more flag follow the size of the page.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import arpa.ntocctms.wiseluckhingdriver.Bean.OrderFreightIndexListBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.adapter.FreightIndexAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.HashMap;

/**
 * 运价指数：最新的线路运价，和首页跑马灯同一来源
 */
public class PriceActivity extends BaseActivity {
    LinearLayout default_img;
    LRecyclerView lRrcyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private FreightIndexAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_list);
        setTitle("运价指数");
        default_img = findViewById(R.id.default_img);
        lRrcyclerView = findViewById(R.id.lRrcyclerView);
        mAdapter = new FreightIndexAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is turned back on because an earlier short page may have switched it
                // off; the rows are cleared only when page 1 returns.
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is raised before the request, and the reply is then appended because
                // page is above 1.
                page++;
                initData();
            }
        });
        initData();
    }

    private void initData() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        // Sorting on gmt_created in descending order puts the latest index records on page 1.
        map.put("sortField", "gmt_created");
        map.put("sortType", "desc");
        OkgoUtils.get(HttpPath.OrderFreightIndexList, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String str) {
                loading(false);
                // Clearing here rather than before the request keeps the old rows on screen until
                // fresh data is ready.
                if (page == 1) {
                    mAdapter.clear();
                }
                OrderFreightIndexListBean bean = GsonUtil.gsonIntance().gsonToBean(str, OrderFreightIndexListBean.class);
                if (bean.getData().getRecords() != null && bean.getData().getRecords().size() != 0) {
                    default_img.setVisibility(View.GONE);
                    mAdapter.addAll(bean.getData().getRecords());
                    // A page shorter than pagesize is taken as the last one; with pagesize 10, a
                    // page of 4 stops load-more.
                    if (bean.getData().getRecords().size() < pagesize) {
                        lRrcyclerView.setNoMore(true);
                    }
                } else if (page == 1) {
                    default_img.setVisibility(View.VISIBLE);
                }
                // Stops the refresh or load-more indicator on every successful reply, including an
                // empty one.
                lRrcyclerView.refreshComplete(pagesize);
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
            }
        });
    }
}
