package arpa.ntocctms.wiseluckhingdriver.HuoYuanFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.OftenBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.User.OftenActivity;
import arpa.ntocctms.wiseluckhingdriver.User.OftenDetilActivity;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.app.BaseAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.BaseFragment;
import arpa.ntocctms.wiseluckhingdriver.app.ViewHolder;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.HashMap;

/**
 * 常跑线路：登录司机的线路列表，点线路看该线路的货源，可添加线路
 */
public class OftenFragment extends BaseFragment {

    LRecyclerView oftenList;
    LinearLayout oftenNoData;
    private OftenAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_often, container, false);
        oftenList = view.findViewById(R.id.often_list);
        oftenNoData = view.findViewById(R.id.often_no_data);
        view.findViewById(R.id.tv_add_often).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), OftenActivity.class));
                }
            }
        });
        setAdapter();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        oftenList.setNoMore(false);
        page = 1;
        if (isLoginNotost()) {
            initData();
        } else {
            mAdapter.clear();
            oftenNoData.setVisibility(View.VISIBLE);
            oftenList.setVisibility(View.GONE);
        }
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        OkgoUtils.get(HttpPath.often, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String msg) {
                if (oftenList == null) {
                    return;
                }
                if (page == 1) {
                    mAdapter.clear();
                }
                OftenBean bean = GsonUtil.gsonIntance().gsonToBean(msg, OftenBean.class);
                if (bean != null && bean.getData() != null && bean.getData().getRecords() != null) {
                    mAdapter.addAll(bean.getData().getRecords());
                    if (bean.getData().getRecords().size() < pagesize) {
                        oftenList.setNoMore(true);
                    }
                }
                if (mAdapter.getDataList().size() <= 0) {
                    oftenNoData.setVisibility(View.VISIBLE);
                    oftenList.setVisibility(View.GONE);
                } else {
                    oftenNoData.setVisibility(View.GONE);
                    oftenList.setVisibility(View.VISIBLE);
                }
                oftenList.refreshComplete(pagesize);
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                if (oftenList != null) {
                    oftenList.refreshComplete(pagesize);
                }
                toast(errorBean.msg);
            }
        });
    }

    private void setAdapter() {
        mAdapter = new OftenAdapter(getActivity());
        oftenList.setLayoutManager(new LinearLayoutManager(getActivity()));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        oftenList.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                OftenBean.DataBean.RecordsBean bean = mAdapter.getDataList().get(position);
                Intent intent = new Intent(getActivity(), OftenDetilActivity.class);
                intent.putExtra("fahuo_code", bean.getShipperSubdivisionCode());
                intent.putExtra("shouhuo_code", bean.getConsigneeSubdivisionCode());
                startActivity(intent);
            }
        });
        oftenList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                oftenList.setNoMore(false);
                page = 1;
                initData();
            }
        });
        oftenList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                initData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        oftenList = null;
    }

    class OftenAdapter extends BaseAdapter<OftenBean.DataBean.RecordsBean> {

        public OftenAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_often;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            OftenBean.DataBean.RecordsBean bean = getDataList().get(position);
            TextView start = holder.getView(R.id.tv_often_start);
            TextView end = holder.getView(R.id.tv_often_end);
            start.setText(bean.getShipperSubdivisionName());
            end.setText(bean.getConsigneeSubdivisionName());
        }
    }
}
