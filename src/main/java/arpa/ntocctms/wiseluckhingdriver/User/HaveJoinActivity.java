/*
 * Lists the fleets the logged-in user has joined, with a search box and a per-row action to leave
 * a fleet after confirming in a dialog. Views are bound through ButterKnife annotations, and
 * setAdapter runs before any load because the load callback writes into mAdapter and the recycler.
 * Search, pull-to-refresh, load-more and a successful leave all reload through initData using the
 * shared page counter: page 1 replaces the rows and later pages append. The search text is copied
 * into a field only when the search icon is clicked, so later pages and refreshes keep using that
 * filter.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.JoinBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringTestback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.View.MyDialog;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.ViewHolder;
import arpa.ntocctms.wiseluckhingdriver.utils.AppUtils;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.HashMap;

/**
 * 已加入的车队：搜索、退出车队
 */
public class HaveJoinActivity extends BaseActivity {
    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    @BindView(R.id.default_img)
    LinearLayout default_img;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.img_search)
    ImageView imgSearch;

    private HaveJoinAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private MyDialog myDialog;
    /**
     * Empty until the search icon is pressed, and sent as searchInfo with every page request.
     */
    String search = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_have_join);
        ButterKnife.bind(this);
        setAdapter();
        // Without a login no request is made, so the list stays empty and the placeholder keeps
        // its layout state.
        if (isLogin()) {
            initData();
        }
    }

    private void initData() {
        loading(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", page + "");
        params.put("pageSize", pagesize + "");
        params.put("searchInfo", search);
        OkgoUtils.get(HttpPath.yijiaru, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                if (page == 1) {
                    mAdapter.clear();
                }
                JoinBean bean = GsonUtil.gsonIntance().gsonToBean(response, JoinBean.class);
                // With null or empty records, only page 1 shows the placeholder; an empty later
                // page leaves the rows already loaded in place.
                if (bean.getData().getRecords() == null || bean.getData().getRecords().size() == 0) {
                    if (page == 1) {
                        default_img.setVisibility(View.VISIBLE);
                    }
                } else {
                    default_img.setVisibility(View.GONE);
                    mAdapter.addAll(bean.getData().getRecords());
                    // Fewer records than pagesize marks the end of the list, so load-more stops;
                    // for example, 3 rows with pagesize 10.
                    if (bean.getData().getRecords().size() < pagesize) {
                        lRrcyclerView.setNoMore(true);
                    }
                }
                // Closes the refresh or load-more indicator whatever the record count.
                lRrcyclerView.refreshComplete(pagesize);
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
            }
        });
    }

    public void setAdapter() {
        mAdapter = new HaveJoinAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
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

    @OnClick({R.id.img_search, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                // The text is taken as typed, without trimming, and kept for every later page
                // until the next search.
                search = et_search.getText().toString();
                // Resetting no-more and returning to page 1 lets a new filter be paged again from
                // the start.
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @OnClick
    public void onViewClicked() {
        AppUtils.hideKeyBord(this);
    }

    /*
    退出车队
     */
    private void exit(String teamCode) {
        // Posts the chosen row's fleet code. On success the list is reloaded from page 1 so the
        // rows follow the server's state; on failure only the message is shown and the rows are
        // left as they were.
        HashMap<String, String> params = new HashMap<>();
        params.put("teamCode", teamCode);
        OkgoUtils.post(HttpPath.refuse, params, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
            }
        });
    }

    /**
     * Row adapter that shows name, phone and join time for each joined fleet and hooks each row's
     * leave button to a confirmation dialog.
     */
    public class HaveJoinAdapter extends BaseAdapter<JoinBean.DataBean.RecordsBean> {

        public HaveJoinAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_have_join;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            TextView nick = holder.getView(R.id.nick);
            TextView tel = holder.getView(R.id.tel);
            TextView time = holder.getView(R.id.time);
            LinearLayout tuichu = holder.getView(R.id.tuichu);
            // Declared final so the listeners below capture this row's record itself rather than
            // looking up a position later.
            final JoinBean.DataBean.RecordsBean bean = getDataList().get(position);
            nick.setText(bean.getName());
            tel.setText("联系电话：" + bean.getPhone());
            time.setText("加入时间：" + bean.getGmtCreated());
            tuichu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on each tap and stored in myDialog, so the confirm
                    // listener dismisses the dialog shown most recently.
                    myDialog = new MyDialog(HaveJoinActivity.this, R.style.CustomDialog, "操作提醒",
                            "确定要退出" + bean.getName() + "吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exit(bean.getCode());
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }
            });
        }
    }
}
