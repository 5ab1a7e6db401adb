/*
 * Lets the user pick one vehicle from a searchable, paged list and bind it to the driver whose
 * name, party code and optional binding code arrive in the launching intent. initData fetches one
 * page using the inherited page and pagesize counters plus the current search text, and the
 * adapter appends it. Pull-to-refresh, load-more and the search icon each adjust page and call
 * initData again. A tap only moves the adapter's single selection; the submit button posts the
 * selected vehicle's code through bind, which closes the screen on success.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.BusBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringTestback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.ViewHolder;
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

/**
 * 为司机绑定车辆：从车队车辆中选一辆
 */
public class BusAdminActivity extends BaseActivity {
    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    @BindView(R.id.default_img)
    LinearLayout default_img;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_driver)
    TextView tv_driver;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private BusBindAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Keeps the last searched text, so refresh and load-more page through the same filter until
     * the search icon is tapped again.
     */
    String search = "";
    /**
     * Read once from the intent in onCreate; partyCode and busCode are sent by bind, while name is
     * only displayed.
     */
    String name, partyCode, busCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_bind);
        ButterKnife.bind(this);
        setTitle("绑定车辆");
        name = getIntent().getStringExtra("name");
        partyCode = getIntent().getStringExtra("partyCode");
        busCode = getIntent().getStringExtra("busCode");
        tv_driver.setText("司机：" + name);
        setAdapter();
        initData();
    }

    private void initData() {
        loading(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", page + "");
        params.put("pageSize", pagesize + "");
        params.put("licenseNumber", search);
        OkgoUtils.get(HttpPath.mine_siji, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                // A first page replaces the list, so the selection index is reset first; a stale
                // index would point at a different vehicle, or past the end, once new rows arrive.
                if (page == 1) {
                    mAdapter.mSelectedPos = -1;
                    mAdapter.clear();
                }
                BusBean bean = GsonUtil.gsonIntance().gsonToBean(response, BusBean.class);
                // An empty first page shows the placeholder; an empty later page leaves the list
                // and placeholder as they are.
                if (bean.getData().getRecords() == null || bean.getData().getRecords().size() == 0) {
                    if (page == 1) {
                        default_img.setVisibility(View.VISIBLE);
                    }
                } else {
                    default_img.setVisibility(View.GONE);
                    mAdapter.addAll(bean.getData().getRecords());
                    // A short page means the server has no more rows, so load-more is switched
                    // off. With pagesize 10 and 7 records returned, setNoMore(true) stops further
                    // page++ calls until a refresh or search clears it.
                    if (bean.getData().getRecords().size() < pagesize) {
                        lRrcyclerView.setNoMore(true);
                    }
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

    public void setAdapter() {
        mAdapter = new BusBindAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only records the tapped index and redraws every row so the previous check mark
                // clears; nothing is sent until submit.
                mAdapter.mSelectedPos = position;
                mAdapter.notifyDataSetChanged();
            }
        });
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh must re-enable load-more, since an earlier short page may have turned it
                // off.
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request, so initData asks for the next page and the success
                // handler appends rather than clears.
                page++;
                initData();
            }
        });
    }

    @OnClick({R.id.img_search, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                // Search text is captured once here; the list restarts at page 1 with load-more
                // re-enabled.
                search = et_search.getText().toString();
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
                break;
            case R.id.btn_submit:
                // mSelectedPos stays -1 until a row is tapped and returns to -1 whenever page 1
                // reloads, so a search or refresh forces a new choice.
                if (mAdapter.mSelectedPos < 0) {
                    toast("请选择要绑定的车辆");
                    return;
                }
                // Disabled before the request so repeated taps cannot post twice; only the error
                // callback turns it back on, while success finishes the activity.
                btnSubmit.setClickable(false);
                bind(mAdapter.getDataList().get(mAdapter.mSelectedPos).getCode());
                break;
        }
    }

    /**
     * Posts the driver's party code with the chosen vehicle code; busCode is added as code only
     * when the intent carried a non-empty one, so otherwise the request holds just those two keys.
     */
    private void bind(String vehicleCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("partyCode", partyCode);
        params.put("vehicleCode", vehicleCode);
        if (!TextUtils.isEmpty(busCode)) {
            params.put("code", busCode);
        }
        OkgoUtils.post(HttpPath.bus_bang, params, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                btnSubmit.setClickable(true);
            }
        });
    }

    /**
     * Renders vehicle rows and holds the single selected index shared with the activity's click,
     * submit and reload code.
     */
    public class BusBindAdapter extends BaseAdapter<BusBean.DataBean.RecordsBean> {

        int mSelectedPos = -1;

        public BusBindAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_bus_bind;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            TextView nick = holder.getView(R.id.nick);
            TextView bindStatus = holder.getView(R.id.bindStatus);
            ImageView img_check = holder.getView(R.id.img_check);
            BusBean.DataBean.RecordsBean bean = getDataList().get(position);
            nick.setText("车牌号：" + bean.getLicenseNumber() + "    " + bean.getClassificationCodeName());
            // Status precedence: a frozen vehicle shows frozen whatever its binding; otherwise a
            // non-empty bind status name is shown with the driver name; only when both fail does
            // the row say no driver is bound.
            if (bean.getIsFreeze() != 0) {
                bindStatus.setText("已冻结");
            } else if (!TextUtils.isEmpty(bean.getBindStatusName())) {
                bindStatus.setText(bean.getBindStatusName() + "：" + bean.getDriverName());
            } else {
                bindStatus.setText("未绑定司机");
            }
            // Only the row at mSelectedPos gets the solid icon; every other row is reset to hollow
            // so recycled views keep no old mark.
            img_check.setImageResource(position == mSelectedPos ? R.mipmap.solid : R.mipmap.hollow);
        }
    }
}
