/*
 * Shows a paged list of records keyed by a license number, searchable by that number, with per-row
 * edit, freeze, unfreeze and delete actions. onCreate binds the views and builds the adapter
 * chain. onResume, pull-to-refresh, the search button and each successful row action reset page to
 * 1 and call initData; load-more raises page by one first. The request reads the shared page and
 * search state, and its callback either replaces the rows (page 1) or appends them. Row actions
 * ask for confirmation through the shared myDialog, call dong, jiedong or del with the row's code,
 * and reload on success.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.BusBean;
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

public class TeamAdminActivity extends BaseActivity {
    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    @BindView(R.id.default_img)
    LinearLayout default_img;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * One dialog field serves all three confirmation flows; each click replaces it, and the
     * confirm listener dismisses whichever dialog is current.
     */
    private MyDialog myDialog;
    Intent intent;
    private BusAdminAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Starts empty, so the first load sends an empty licenseNumber; it changes only when the
     * search icon is pressed, not while the user types.
     */
    String search = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_admin);
        // Binding must follow setContentView, because the views are looked up in the content that
        // call installs.
        ButterKnife.bind(this);
        // The adapter must exist before onResume calls initData, whose success callback writes
        // into mAdapter.
        setAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 with the current search text on every resume, so returning from
        // BusAddActivity refreshes the list without a manual pull.
        if (isLogin()) {
            lRrcyclerView.setNoMore(false);
            page = 1;
            initData();
        }
    }

    private void initData() {
        loading(true);
        HashMap<String, String> params = new HashMap<>();
        // page and pagesize are not declared here; both are sent as decimal strings.
        params.put("pageNum", page + "");
        params.put("pageSize", pagesize + "");
        params.put("licenseNumber", search);
        OkgoUtils.get(HttpPath.mine_siji, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {

                try {
                    // The old rows are cleared only when the response arrives, so they stay
                    // visible during the request, and a failed request leaves them untouched.
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    JSONObject j = new JSONObject(response);
                    BusBean bean = GsonUtil.gsonIntance().gsonToBean(j.toString(), BusBean.class);
                    // A null or empty record list shows the placeholder only on page 1; on a later
                    // page nothing is appended and the existing rows stay.
                    if (bean.getData().getRecords() == null || bean.getData().getRecords().size() == 0) {
                        loading(false);
                        if (page == 1) {
                            default_img.setVisibility(View.VISIBLE);
                        }
                    } else {
                        default_img.setVisibility(View.GONE);
                        mAdapter.addAll(bean.getData().getRecords());
                        // A short page ends paging: with pagesize 10, a reply of 7 records sets
                        // no-more, while exactly 10 keeps load-more on, and the next page may come
                        // back empty.
                        if (bean.getData().getRecords().size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        }
                        loading(false);
                    }
                    // Called on both the empty and non-empty paths so the refresh or load-more
                    // indicator is closed either way.
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again: a failure on page 3 sets page to 2, and the next load-more asks for
                // 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                lRrcyclerView.refreshComplete(pagesize);
                toast(errorBean.msg);
            }
        });
    }

    public void setAdapter() {
        mAdapter = new BusAdminAdapter(TeamAdminActivity.this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(TeamAdminActivity.this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        // Tapping a row does nothing; all row actions go through the buttons wired in
        // onBindItemHolder.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

            }
        });
        /**刷新加载更多**/
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables load-more, which a previous short page may have turned off.
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is bumped before the request; a failed request moves it back.
                page++;
                initData();
            }
        });
    }

    @OnClick({R.id.back, R.id.img_search, R.id.tv_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_search:
                // The text is captured only here; later refreshes and load-mores keep using this
                // value until the icon is pressed again.
                search = et_search.getText().toString();
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
                break;
            case R.id.tv_apply:
                // Starts BusAddActivity with no CODE extra, unlike the edit button, which passes
                // the row's code.
                startActivity(new Intent(TeamAdminActivity.this, BusAddActivity.class));
                break;
        }
    }

    /**
     * Binds each record to a row and wires the row's buttons to the outer activity's dialog and
     * request methods.
     */
    public class BusAdminAdapter extends BaseAdapter<BusBean.DataBean.RecordsBean> {

        private int mSelectedPos = -1;
        private Context context;
        Intent intent;

        @Override
        public int getLayoutId() {
            return R.layout.activity_bus_detail;
        }

        public BusAdminAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            TextView nick = holder.getView(R.id.nick);
            View xian = holder.getView(R.id.view_xian);
            LinearLayout ll = holder.getView(R.id.ll);
            LinearLayout dongjie = holder.getView(R.id.dongjie);
            LinearLayout bianji = holder.getView(R.id.bianji);
            LinearLayout shanchu = holder.getView(R.id.shanchu);
            LinearLayout yidongjie = holder.getView(R.id.yidongjie);
            TextView bindStatus = holder.getView(R.id.bindStatus);
            // Final so that the click listeners below capture this row's record and act on its
            // code.
            final BusBean.DataBean.RecordsBean bean = getDataList().get(position);
            // Exactly one of the two freeze buttons is visible: 0 shows dongjie, and any other
            // value shows yidongjie.
            if (bean.getIsFreeze() == 0){
                dongjie.setVisibility(View.VISIBLE);
                yidongjie.setVisibility(View.GONE);
            }else{
                dongjie.setVisibility(View.GONE);
                yidongjie.setVisibility(View.VISIBLE);
            }
            nick.setText("车牌号：" + bean.getLicenseNumber());
            // With a status name, the text is the status, then the driver name and phone when
            // present; for example, status "S", name "N" and no phone give "S：N". With no status
            // name, the fixed fallback text is shown, whatever the driver fields hold.
            if (!TextUtils.isEmpty(bean.getBindStatusName())) {
                String name = "";
                if (!TextUtils.isEmpty(bean.getDriverName())) {
                    name = "：" + bean.getDriverName();
                }
                String phone = "";
                if (!TextUtils.isEmpty(bean.getDriverPhone())) {
                    phone = "    手机号：" + bean.getDriverPhone();
                }
                bindStatus.setText(bean.getBindStatusName() + name + phone);
            } else {
                bindStatus.setText("未绑定司机");
            }
            // Listeners are set again on every bind, so a reused row never keeps a listener that
            // points at the record it showed before.
            bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(TeamAdminActivity.this, BusAddActivity.class);
                    intent.putExtra("CODE", bean.getCode());
                    startActivity(intent);
                }
            });
            dongjie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming calls dong with this row's code and then dismisses the dialog;
                    // the request runs on its own after the dialog closes.
                    myDialog = new MyDialog(TeamAdminActivity.this, R.style.CustomDialog, "操作提醒",
                            "确定要将" + bean.getLicenseNumber() + "冻结吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dong(bean.getCode());
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }
            });
            yidongjie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog = new MyDialog(TeamAdminActivity.this, R.style.CustomDialog, "操作提醒",
                            "确定要将" + bean.getLicenseNumber() + "解冻吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jiedong(bean.getCode());
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }
            });
            shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog = new MyDialog(TeamAdminActivity.this, R.style.CustomDialog, "删除提示",
                            "确定要删除车辆" + bean.getLicenseNumber() + "吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            del(bean.getCode());
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }
            });
        }

    }

    /*
    解冻
     */
    private void jiedong(String code) {
        HashMap<String, String> param = new HashMap<>();
        // The row's code is the only parameter sent.
        param.put("code", code);
        OkgoUtils.post(HttpPath.driver_jiedong, param, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                // Refetches from page 1, the only page that clears the adapter, so the rows are
                // replaced rather than appended.
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                // On failure only the message is shown, and the list is not reloaded.
                toast(bean.msg);
            }
        });
    }

    /*
    删除
     */
    private void del(String code) {
        HashMap<String, String> param = new HashMap<>();
        param.put("code", code);
        // Sends the same single code parameter as the freeze requests; on success the list reloads
        // from page 1, as in jiedong.
        OkgoUtils.del(HttpPath.bus_dlt, param, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                toast(errorBean.msg);
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
            }
        });
    }


    /*
    冻结
     */
    private void dong(String code) {
        HashMap<String, String> param = new HashMap<>();
        param.put("code", code);
        // Mirrors jiedong, with a different path; on success the list reloads from page 1, as it
        // does there.
        OkgoUtils.post(HttpPath.bus_dongjie, param, new MyStringTestback() {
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


}
