/*
 * Shows an amount passed in the launching Intent and a paged, pull-to-refresh list fetched from
 * the search_money path for the order code from the "CODE" extra. onCreate sets the amount text,
 * calls initData, then calls setAdapter. The request callback uses mAdapter, so it has to run
 * after setAdapter. Refresh resets page to 1 and load-more increments it, and initData clears the
 * list on page 1 and appends on later pages.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.OtherBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.adapter.OtherAdapter;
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

public class OtherActivity extends BaseActivity {
    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    OtherAdapter mAdapter;
    /**
     * Order code from the "CODE" extra, sent as orderCode on every page request.
     */
    String codes;
    /**
     * Raw amount string from the "money" extra, shown with a 元 suffix.
     */
    String mon;
    @BindView(R.id.money)TextView money;
    @BindView(R.id.default_img)LinearLayout default_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        ButterKnife.bind(this);
        codes = getIntent().getStringExtra("CODE");
        mon = getIntent().getStringExtra("money");
        // A null or empty extra shows "0元". Otherwise the text is used as given, so "120" becomes
        // "120元".
        if (!TextUtils.isEmpty(mon)) {
            money.setText(mon + "元");
        } else {
            money.setText("0元");
        }
        initData();
        setAdapter();
    }

    public void setAdapter() {
        mAdapter = new OtherAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        // Refresh clears no-more, restarts at page 1, and lets initData replace the list.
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
        // The loading indicator is turned off on both success branches and in the error callback.
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("orderCode", codes);
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        OkgoUtils.get(HttpPath.search_money, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String msg) {
                try {
                    // Only the first page replaces the list; later pages are appended.
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    JSONObject object = new JSONObject(msg);
                    OtherBean bean = GsonUtil.gsonIntance().gsonToBean(object.toString(), OtherBean.class);

                    // Records are added only when the page is non-empty, and that also hides the
                    // empty-state image.
                    if (bean.getData().getRecords() != null && bean.getData().getRecords().size() != 0) {
                        loading(false);
                        default_img.setVisibility(View.GONE);
                        mAdapter.addAll(bean.getData().getRecords());
                        // With a pagesize of 10, a page of 4 records sets no-more and stops
                        // load-more until the next refresh.
                        if (bean.getData().getRecords().size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        }
                    } else {
                        // An empty reply shows the empty-state image only on page 1. An empty
                        // later page leaves the existing list visible.
                        if (page == 1) {
                            default_img.setVisibility(View.VISIBLE);
                        }
                        loading(false);
                    }
                    // Ends the spinner on both branches; an error reply ends it in onTransformError.
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
                lRrcyclerView.refreshComplete(pagesize);
                // Steps back the page++ from load-more so a retry requests the same page.
                if (page > 1) page--;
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
