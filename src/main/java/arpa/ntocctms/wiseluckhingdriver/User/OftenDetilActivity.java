/*
 * Shows a paged, pull-to-refresh list of orders filtered by the shipper and consignee codes from
 * the launching Intent, and opens a detail screen for a tapped item. onCreate reads the codes,
 * calls initData, then calls setAdapter. initData builds its query from the inherited page and
 * pagesize counters, and its callback fills mAdapter. That callback therefore has to run after
 * setAdapter has created the adapter. Refresh resets page to 1 and load-more increments it. Both
 * call initData again, which clears the list on page 1 and appends on later pages.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import arpa.ntocctms.wiseluckhingdriver.Bean.OrderBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.adapter.HomeForumAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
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

import org.json.JSONException;
import org.json.JSONObject;

public class OftenDetilActivity extends BaseActivity {
    @BindView(R.id.lay_no_data)
    LinearLayout layNoData;
    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    /**
     * Read from the "fahuo_code" and "shouhuo_code" extras. They are null when an extra is missing
     * and are sent unchanged as query values.
     */
    String facode, shoucode;
    private HomeForumAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * Reused for every item tap; it holds only the most recent detail Intent.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_often_reci);
        ButterKnife.bind(this);
        facode = getIntent().getStringExtra("fahuo_code");
        shoucode = getIntent().getStringExtra("shouhuo_code");
        initData();
        setAdapter();

    }

    /**
     * Each call requests one page. For example, with page 3 and a pagesize of 10 it sends
     * pageNum=3 and pageSize=10, sorted by gmt_created newest first.
     */
    private void initData() {

        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        map.put("sortField", "gmt_created");
        map.put("sortType", "desc");
        map.put("isFromOrderHall", "1");
        map.put("shipperSubdivisionCode", facode);
        map.put("consigneeSubdivisionCode", shoucode);
        OkgoUtils.get(HttpPath.order, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String msg) {
                try {
                    // Only the first page replaces the list; any later page is appended after what
                    // is already shown.
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    JSONObject object = new JSONObject(msg);
                    OrderBean bean = GsonUtil.gsonIntance().gsonToBean(object.toString(), OrderBean.class);
                    // A null bean adds nothing, but the empty-state check below still runs.
                    // getData() itself is used without a null check.
                    if (bean != null) {
                        mAdapter.addAll(bean.getData().getRecords());
                        // A short page ends paging. With a pagesize of 10, a reply of 7 records
                        // sets no-more, so load-more stops firing until a refresh clears it.
                        if (bean.getData().getRecords().size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        }
                    }

                    // The empty-state layout and the list are toggled so that exactly one of them
                    // is visible.
                    if (mAdapter.getDataList().size() <= 0) {
                        layNoData.setVisibility(View.VISIBLE);
                        lRrcyclerView.setVisibility(View.GONE);
                    } else {
                        layNoData.setVisibility(View.GONE);
                        lRrcyclerView.setVisibility(View.VISIBLE);
                    }
                    // Ends the refresh or load-more spinner; the error path ends it too.
                    lRrcyclerView.refreshComplete(pagesize);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                lRrcyclerView.refreshComplete(pagesize);
                // Undoes the page++ from load-more so the next attempt asks for the same page
                // again. On page 1 there is nothing to undo.
                if (page > 1) page--;
                toast(errorBean.msg);
            }
        });
    }

    /**
     * Creates mAdapter and installs the item-click, refresh and load-more listeners, all of which
     * depend on the list view bound in onCreate.
     */
    public void setAdapter() {
        mAdapter = new HomeForumAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position indexes mAdapter's data list, and that record's code is
                // passed as the "code" extra to HuoYuanDetailActivity.
                String code = mAdapter.getDataList().get(position).getCode();
                intent = new Intent(OftenDetilActivity.this, HuoYuanDetailActivity.class);
                intent.putExtra("code", code);
                startActivity(intent);
            }
        });

        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables load-more that an earlier short page switched off.
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request and rolled back if the request fails.
                page++;
                initData();
            }
        });

    }

    /**
     * Bound only to R.id.back, which closes the screen.
     */
    @OnClick(R.id.back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
