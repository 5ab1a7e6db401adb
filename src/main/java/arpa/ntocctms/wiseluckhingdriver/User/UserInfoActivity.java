/*
 * Shows the account balance and a paged list of income and expense records. The balance comes from
 * the "money" extra when present, otherwise from a separate request to the personal center.
 * Records load through initData, driven by the inherited page counter and by pull-to-refresh and
 * load-more. The reply is parsed by hand: the records array is taken out with JSONObject and then
 * mapped to beans with Gson. RecordAdapter shows each record's amount with a sign and a color
 * chosen by paidFeeType.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.UserInfoBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.UserTeansactionRecordsBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.ViewHolder;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的账户：余额（"money"，没有时从个人中心读取）和收支明细
 */
public class UserInfoActivity extends BaseActivity {
    TextView money;
    LinearLayout default_img;
    LRecyclerView lRrcyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private RecordAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        setTitle("我的账户");
        money = findViewById(R.id.money);
        default_img = findViewById(R.id.default_img);
        lRrcyclerView = findViewById(R.id.lRrcyclerView);
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // and "" alike, so both cases fall back to the request.
        String mon = getIntent().getStringExtra("money");
        if (!TextUtils.isEmpty(mon)) {
            money.setText(mon);
        } else {
            // The request is asynchronous, so the balance view keeps its layout text until the
            // reply arrives.
            getBalance();
        }
        setAdapter();
        initData();
    }

    private void getBalance() {
        OkgoUtils.get(HttpPath.me_center, new HashMap<String, String>(), new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {
                UserInfoBean bean = GsonUtil.gsonIntance().gsonToBean(json, UserInfoBean.class);
                // Nothing is written when the bean or its data is missing, and the balance is
                // shown exactly as the server's string.
                if (bean != null && bean.getData() != null) {
                    money.setText(bean.getData().getBalance());
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                // A failed balance request only shows the server message; the records list below
                // still loads on its own.
                toast(errorBean.msg);
            }
        });
    }

    public void setAdapter() {
        mAdapter = new RecordAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                lRrcyclerView.setNoMore(false);
                // Refresh resets to page 1 and turns load-more back on, since an earlier short
                // page may have switched it off.
                page = 1;
                initData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request so the reply is appended rather than replacing the
                // list.
                page++;
                initData();
            }
        });
    }

    /**
     * 收支明细
     */
    private void initData() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        OkgoUtils.get(HttpPath.ShipmentPaidRecord, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String str) {
                loading(false);
                try {
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    List<UserTeansactionRecordsBean> list = new ArrayList<>();
                    JSONObject job = new JSONObject(str);
                    // A reply without "data" leaves the list empty, which on page 1 shows the
                    // placeholder.
                    if (job.has("data")) {
                        JSONArray jsonarray = job.getJSONObject("data").getJSONArray("records");
                        // The records array is turned back into a string so Gson can map it to a
                        // typed list in a single call.
                        list = new Gson().fromJson(jsonarray.toString(), new TypeToken<List<UserTeansactionRecordsBean>>() {
                        }.getType());
                    }
                    if (list.size() > 0) {
                        default_img.setVisibility(View.GONE);
                        mAdapter.addAll(list);
                        // A page smaller than pagesize ends paging: with pagesize 10, a page of 3
                        // records turns load-more off.
                        if (list.size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        }
                    } else if (page == 1) {
                        default_img.setVisibility(View.VISIBLE);
                    }
                    // Stops the refresh or load-more indicator after each parsed reply.
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
            }
        });
    }

    /**
     * paidFeeType 为 "1" 是支出，其余为收入
     */
    public class RecordAdapter extends BaseAdapter<UserTeansactionRecordsBean> {

        public RecordAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_user_record;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            UserTeansactionRecordsBean bean = getDataList().get(position);
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_amount = holder.getView(R.id.tv_amount);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_balance = holder.getView(R.id.tv_balance);
            tv_name.setText(bean.getPaidItemName());
            tv_time.setText(bean.getGmtCreated());
            // The running account amount is shown after its label on each row.
            tv_balance.setText("余额：" + bean.getAccountAmount());
            // Constant-first equals handles a null fee type, so records with no type show as
            // income with a plus sign.
            if ("1".equals(bean.getPaidFeeType())) {
                tv_amount.setText("-" + bean.getPaidAmount());
                tv_amount.setTextColor(ContextCompat.getColor(mContext, R.color.colorred));
            } else {
                // Every fee type other than "1", including an empty one, shows a plus sign in the
                // income color.
                tv_amount.setText("+" + bean.getPaidAmount());
                tv_amount.setTextColor(ContextCompat.getColor(mContext, R.color.income_green));
            }
        }
    }
}
