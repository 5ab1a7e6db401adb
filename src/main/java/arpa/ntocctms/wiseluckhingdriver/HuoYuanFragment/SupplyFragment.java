/*
 * Shows a paged list of orders fetched from HttpPath.order, sorted newest first by gmt_created and
 * flagged as coming from the order hall. Every load goes through initData: onResume, pull to
 * refresh and HuoYuanSearchBean events from EventBus restart at page 1, and load more asks for the
 * next page. Replies fill HomeForumAdapter, page 1 replacing the list and later pages appending,
 * and the empty layout is swapped in while nothing is listed. A request serial number throws away
 * any reply whose request has since been superseded.
 */
package arpa.ntocctms.wiseluckhingdriver.HuoYuanFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import arpa.ntocctms.wiseluckhingdriver.Bean.HuoYuanSearchBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.OrderBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.User.HuoYuanDetailActivity;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.adapter.HomeForumAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.BaseFragment;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 货源大厅：分页的货源列表，搜索页发来的条件（HuoYuanSearchBean）筛选列表
 */
public class SupplyFragment extends BaseFragment {

    LRecyclerView lRrcyclerView;
    LinearLayout layNoData;
    private HomeForumAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Replaced as a whole by each search event; its values are read when initData builds a query,
     * so a new search takes effect from the next request.
     */
    private HuoYuanSearchBean search = new HuoYuanSearchBean();
    /** 只用最后一次请求的结果，搜索条件变了之前的回来也不用 */
    private int serial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before the view exists, so onSearch can run while lRrcyclerView
        // is still null; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supply, container, false);
        lRrcyclerView = view.findViewById(R.id.lRrcyclerView);
        layNoData = view.findViewById(R.id.lay_no_data);
        setAdapter();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1 with the current search, and the no-more flag is cleared
        // so load more works again.
        lRrcyclerView.setNoMore(false);
        page = 1;
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearch(HuoYuanSearchBean bean) {
        search = bean;
        // Without a view only the filter is stored; the page 1 load in onResume picks it up later.
        if (lRrcyclerView != null) {
            lRrcyclerView.setNoMore(false);
            page = 1;
            initData();
        }
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        // page and pagesize are not declared here and come from BaseFragment; both travel as
        // strings.
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        map.put("sortField", "gmt_created");
        map.put("sortType", "desc");
        map.put("isFromOrderHall", "1");
        putIfSet(map, "shipperSubdivisionCode", search.getStartCode());
        putIfSet(map, "consigneeSubdivisionCode", search.getEndCode());
        putIfSet(map, "coalType", search.getGoodsCode());
        putIfSet(map, "mainOrderNumber", search.getDanhao());
        // Pre-increment, so the first request is 1 and every later one gets a larger number that
        // the callback compares against.
        final int requested = ++serial;
        OkgoUtils.get(HttpPath.order, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String msg) {
                // A null view means onDestroyView already ran; a serial mismatch means a newer
                // request, such as one for a changed search, is in flight.
                if (lRrcyclerView == null || requested != serial) {
                    return;
                }
                // Clearing only on page 1 makes refresh and search replace the list, while load
                // more appends to it.
                if (page == 1) {
                    mAdapter.clear();
                }
                OrderBean bean = GsonUtil.gsonIntance().gsonToBean(msg, OrderBean.class);
                if (bean != null && bean.getData() != null && bean.getData().getRecords() != null) {
                    mAdapter.addAll(bean.getData().getRecords());
                    // A short page marks the end. With pagesize 10, a reply of 4 records stops
                    // further load more calls.
                    if (bean.getData().getRecords().size() < pagesize) {
                        lRrcyclerView.setNoMore(true);
                    }
                }
                // Run even when the reply held no records, so a search that matches nothing shows
                // the empty layout instead of an empty list.
                if (mAdapter.getDataList().size() <= 0) {
                    layNoData.setVisibility(View.VISIBLE);
                    lRrcyclerView.setVisibility(View.GONE);
                } else {
                    layNoData.setVisibility(View.GONE);
                    lRrcyclerView.setVisibility(View.VISIBLE);
                }
                // Ends the refresh or load more state of LRecyclerView for this round.
                lRrcyclerView.refreshComplete(pagesize);
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                // Only the list state needs the view; the toast is shown even after the view is
                // gone.
                if (lRrcyclerView != null) {
                    lRrcyclerView.refreshComplete(pagesize);
                }
                toast(errorBean.msg);
            }
        });
    }

    private void putIfSet(HashMap<String, String> map, String key, String value) {
        // Null and empty values are left out of the query entirely, so an unset filter sends no
        // key at all.
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    private void setAdapter() {
        mAdapter = new HomeForumAdapter(getActivity());
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps do nothing unless isLogin() returns true; otherwise the order code of the
                // tapped row is passed to the detail screen as "code".
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), HuoYuanDetailActivity.class);
                    intent.putExtra("code", mAdapter.getDataList().get(position).getCode());
                    startActivity(intent);
                }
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
                // Advances page before the request, so the reply lands in the appending branch of
                // initData.
                page++;
                initData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference makes late network callbacks and search events skip their view
        // work.
        lRrcyclerView = null;
    }
}
