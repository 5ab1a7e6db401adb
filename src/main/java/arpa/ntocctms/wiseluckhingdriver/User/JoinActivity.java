/*
 * Abstract screen shared by both sides of joining a fleet: the left tab lists candidates to tick
 * and send in one batch, and the right tab lists received requests with agree and refuse buttons.
 * Subclasses supply the texts, the three endpoint URLs, the submit key and hint, and the team flag
 * in initView. onCreate runs initView before setAdapter and switchTab(0) because the first load
 * already needs choiceUrl. A single recycler shows either tab by swapping between two wrapped
 * adapters, while page, search and the placeholder are shared by both tabs. Every load, refresh,
 * search, submit or answer ends in initData, whose result goes through loaded into the current
 * tab's adapter.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.InviteBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.JoinBean;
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

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 车队与司机互相加入：左页勾选车队或司机后批量申请或邀请，右页同意或拒绝收到的邀请或申请
 */
public abstract class JoinActivity extends BaseActivity {
    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    @BindView(R.id.default_img)
    LinearLayout default_img;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tab_left)
    TextView tab_left;
    @BindView(R.id.tab_right)
    TextView tab_right;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private ChoiceAdapter choiceAdapter;
    private RecordAdapter recordAdapter;
    private LRecyclerViewAdapter choiceLAdapter, recordLAdapter;
    /**
     * 0 means the left candidate tab and 1 the right records tab; initData and switchTab branch on
     * this value.
     */
    int tab = 0;
    String search = "";
    /**
     * All set by the subclass in initView. choiceUrl and recordUrl are the list endpoints for the
     * two tabs, submitUrl and submitKey are the batch post and its parameter name, and submitHint
     * is the toast shown when nothing is ticked.
     */
    String choiceUrl, recordUrl, submitUrl, submitKey, submitHint;
    /** 车队一方：右页是司机的申请；否则是车队的邀请 */
    boolean team;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join);
        ButterKnife.bind(this);
        initView();
        setAdapter();
        switchTab(0);
    }

    /** 标题、两页和按钮的文字，以及各页的接口 */
    protected abstract void initView();

    private void initData() {
        loading(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", page + "");
        params.put("pageSize", pagesize + "");
        // Only the candidate list sends the search text; the records list is paged with no filter.
        if (tab == 0) {
            params.put("searchInfo", search);
            OkgoUtils.get(choiceUrl, params, new MyStringCallback() {
                @Override
                public void onTransformSuccess(String response) {
                    // Ticks are dropped each time the candidate list restarts at page 1, so a
                    // refresh, search or tab switch never submits codes for rows that are no
                    // longer shown, while load-more keeps them.
                    if (page == 1) {
                        choiceAdapter.selected.clear();
                    }
                    loaded(choiceAdapter, GsonUtil.gsonIntance().gsonToBean(response, JoinBean.class).getData().getRecords());
                }

                @Override
                public void onTransformError(ErrorBean errorBean) {
                    loading(false);
                    toast(errorBean.msg);
                }
            });
        } else {
            OkgoUtils.get(recordUrl, params, new MyStringCallback() {
                @Override
                public void onTransformSuccess(String response) {
                    loaded(recordAdapter, GsonUtil.gsonIntance().gsonToBean(response, InviteBean.class).getData().getRecords());
                }

                @Override
                public void onTransformError(ErrorBean errorBean) {
                    loading(false);
                    toast(errorBean.msg);
                }
            });
        }
    }

    /**
     * Result handling shared by both tabs. It hides the spinner, clears the adapter on page 1,
     * shows the placeholder only for an empty first page, appends otherwise, and stops load-more
     * once a page is shorter than pagesize, for example 4 records with pagesize 10.
     */
    private <T> void loaded(BaseAdapter<T> adapter, List<T> records) {
        loading(false);
        if (page == 1) {
            adapter.clear();
        }
        if (records == null || records.size() == 0) {
            if (page == 1) {
                default_img.setVisibility(View.VISIBLE);
            }
        } else {
            default_img.setVisibility(View.GONE);
            adapter.addAll(records);
            if (records.size() < pagesize) {
                lRrcyclerView.setNoMore(true);
            }
        }
        // Runs in every successful outcome so the refresh or load-more indicator always closes.
        lRrcyclerView.refreshComplete(pagesize);
    }

    /**
     * Both wrappers are built once and kept, so a tab switch only swaps which one the recycler
     * shows; the listeners here always act on whichever tab is current.
     */
    public void setAdapter() {
        choiceAdapter = new ChoiceAdapter(this);
        recordAdapter = new RecordAdapter(this);
        choiceLAdapter = new LRecyclerViewAdapter(choiceAdapter);
        recordLAdapter = new LRecyclerViewAdapter(recordAdapter);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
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
                // Advances the shared counter, and the reply is appended because page is then
                // above 1.
                page++;
                initData();
            }
        });
    }

    /**
     * Switching always reloads from page 1, even when the tab already shown is tapped, and it
     * hides the placeholder until the new response decides whether to show it.
     */
    private void switchTab(int t) {
        tab = t;
        tab_left.setTextColor(getResources().getColor(t == 0 ? R.color.colorred : R.color.tx_color));
        tab_right.setTextColor(getResources().getColor(t == 1 ? R.color.colorred : R.color.tx_color));
        // The search bar and the submit button belong only to the left tab.
        ll_search.setVisibility(t == 0 ? View.VISIBLE : View.GONE);
        btnSubmit.setVisibility(t == 0 ? View.VISIBLE : View.GONE);
        default_img.setVisibility(View.GONE);
        lRrcyclerView.setAdapter(t == 0 ? choiceLAdapter : recordLAdapter);
        lRrcyclerView.setNoMore(false);
        page = 1;
        initData();
    }

    @OnClick({R.id.tab_left, R.id.tab_right, R.id.img_search, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_left:
                switchTab(0);
                break;
            case R.id.tab_right:
                switchTab(1);
                break;
            case R.id.img_search:
                // The untrimmed text is kept in search and reused for every later candidate page
                // until the next search.
                search = et_search.getText().toString();
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
                break;
            case R.id.btn_submit:
                // If nothing is ticked, the subclass hint is shown and no request is sent.
                if (choiceAdapter.selected.isEmpty()) {
                    toast(submitHint);
                    return;
                }
                // The button stays unclickable until the submit callback answers, so a second
                // batch cannot be sent while one is in flight.
                btnSubmit.setClickable(false);
                // Codes are joined in the order they were ticked because selected is a
                // LinkedHashSet; for example, ticking A1 then B2 sends "A1,B2".
                submit(TextUtils.join(",", choiceAdapter.selected));
                break;
        }
    }

    /*
    批量申请|批量邀请
     */
    private void submit(String codes) {
        // Sends the joined codes under the subclass key. Success and failure both re-enable the
        // button, and only success reloads the list from page 1.
        HashMap<String, String> params = new HashMap<>();
        params.put(submitKey, codes);
        OkgoUtils.post(submitUrl, params, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                btnSubmit.setClickable(true);
                page = 1;
                initData();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
                btnSubmit.setClickable(true);
            }
        });
    }

    /*
    同意|拒绝邀请或申请
     */
    private void answer(String code, String status) {
        // status is "1" from the agree button and "2" from the refuse button; on success the
        // records tab is reloaded from page 1 so each row is redrawn from the server's data.
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("status", status);
        OkgoUtils.post(HttpPath.invite_agree, params, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                page = 1;
                initData();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
            }
        });
    }

    public class ChoiceAdapter extends BaseAdapter<JoinBean.DataBean.RecordsBean> {
        /**
         * Holds the codes of ticked candidates. Being a set, it stores a code only once, and ticks
         * survive view recycling because each checkbox's state is restored from it on bind.
         */
        final Set<String> selected = new LinkedHashSet<>();

        public ChoiceAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_join_check;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            CheckBox check = holder.getView(R.id.check);
            TextView nick = holder.getView(R.id.nick);
            TextView tel = holder.getView(R.id.tel);
            final JoinBean.DataBean.RecordsBean bean = getDataList().get(position);
            nick.setText(bean.getName());
            tel.setText("电话：" + bean.getPhone());
            // The old listener is removed first because a recycled checkbox still holds the
            // previous row's listener, and setChecked would otherwise add or remove that other
            // row's code.
            check.setOnCheckedChangeListener(null);
            check.setChecked(selected.contains(bean.getCode()));
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        selected.add(bean.getCode());
                    } else {
                        selected.remove(bean.getCode());
                    }
                }
            });
        }
    }

    public class RecordAdapter extends BaseAdapter<InviteBean.DataBean.RecordsBean> {

        public RecordAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_join_record;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            TextView nick = holder.getView(R.id.nick);
            TextView tel = holder.getView(R.id.tel);
            TextView time = holder.getView(R.id.time);
            TextView status = holder.getView(R.id.status);
            LinearLayout agree = holder.getView(R.id.agree);
            LinearLayout refuse = holder.getView(R.id.refuse);
            final InviteBean.DataBean.RecordsBean bean = getDataList().get(position);
            // team chooses which side of the record is shown: the applying driver when true, the
            // inviting fleet otherwise.
            if (team) {
                nick.setText(bean.getDriverName() + " 申请加入车队");
                tel.setText("手机号：" + bean.getDriverPhone());
            } else {
                nick.setText(bean.getTeamName() + " 邀请您加入车队");
                tel.setText("联系电话：" + bean.getTeamPhone());
            }
            time.setText(bean.getGmtCreated());
            status.setText(bean.getStatusName());
            // Agree and refuse are shown only for status 0; rows with any other status show just
            // their status name.
            agree.setVisibility(bean.getStatus() == 0 ? View.VISIBLE : View.GONE);
            refuse.setVisibility(bean.getStatus() == 0 ? View.VISIBLE : View.GONE);
            agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answer(bean.getCode(), "1");
                }
            });
            refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answer(bean.getCode(), "2");
                }
            });
        }
    }
}
