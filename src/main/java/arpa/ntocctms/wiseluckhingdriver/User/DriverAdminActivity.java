/*
 * Shows a paged, searchable list of drivers fetched from the server, and lets the user add or edit
 * a driver, bind or unbind a vehicle, freeze or unfreeze a driver, or delete one. initData is the
 * single loader. Refresh, resume, search and every successful action reset the page counter to 1
 * and call it, while load-more advances the counter and appends. The inner adapter renders each
 * record and turns its buttons into confirmation dialogs, whose confirm handlers call the
 * activity's private request methods. Every reload path sets the shared page counter, search term
 * and no-more flag before calling initData.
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
import android.widget.RatingBar;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.PaiDanBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.GlideUtils;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringTestback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.RoundImageView;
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

public class DriverAdminActivity extends BaseActivity {
    /**
     * Holds the accumulated records of all loaded pages. It is cleared only when a page-1 response
     * arrives, so old rows stay visible until a reload succeeds.
     */
    private DriverAdminAdapter mAdapter;
    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    @BindView(R.id.default_img)
    LinearLayout default_img;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    Intent intent;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Search term sent with every request, including refreshes and load-more. It changes only when
     * the search icon is tapped, so clearing the text box has no effect until the icon is tapped
     * again.
     */
    String search = "";
    /**
     * Most recent confirmation dialog. Each action click replaces it, and each confirm handler
     * dismisses whatever this field holds at that moment.
     */
    private MyDialog myDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_admin);
        ButterKnife.bind(this);
        // Wiring the adapter and listeners here, before the first onResume, means the load started
        // in onResume already has an adapter to fill.
        setAdapter();
    }

    /**
     * Reloads from the first page on every resume while logged in, so the list is refreshed after
     * returning from the add, edit or bind screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // When logged out, no request is made and the list stays as it was.
        if(isLogin()){
            // Clearing the no-more flag lets load-more fire again after an earlier short page
            // switched it off.
            lRrcyclerView.setNoMore(false);
            page = 1;
            initData();
        }
    }

    /**
     * Requests one page using the current page, pagesize and search values; a first page replaces
     * the list and later pages append to it. Callers must set page first, because this method
     * changes it only to roll back after an error.
     */
    private void initData() {
        loading(true);
        HashMap map = new HashMap();
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        map.put("searchInfo", search);
        OkgoUtils.get(HttpPath.yundan_pai, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {
                try {
                    // Clearing inside the success callback keeps the old rows on screen while the
                    // request runs and when it fails.
                    if(page==1){
                        mAdapter.clear();
                    }
                    JSONObject jsonObject = new JSONObject(json);
                    PaiDanBean paiDanBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), PaiDanBean.class);
                    // A null or empty record list counts as no data. On page 1 that reveals the
                    // empty placeholder; on later pages the list is left unchanged.
                    if (paiDanBean.getData().getRecords()!=null && paiDanBean.getData().getRecords().size()!=0){
                        default_img.setVisibility(View.GONE);
                        mAdapter.addAll(paiDanBean.getData().getRecords());
                        // A short page marks the end. With pagesize 10, a response of 7 records
                        // turns load-more off, while exactly 10 leaves it on, so one more page is
                        // requested even if it comes back empty.
                        if(paiDanBean.getData().getRecords().size()<pagesize)  lRrcyclerView.setNoMore(true);
                        loading(false);
                    }else {
                        loading(false);
                        if (page==1) default_img.setVisibility(View.VISIBLE);
                    }
                    // Stops the pull-to-refresh or load-more spinner on both the data and no-data
                    // paths.
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                  loading(false);
                  lRrcyclerView.refreshComplete(pagesize);
                  // Rolling back undoes the increment from onLoadMore, so the next load-more asks
                  // for the same page again instead of skipping it. Page 1 is never decremented.
                  if (page > 1) page--;
                  toast(errorBean.msg);
            }
        });
    }

    /**
     * Wraps the records adapter in an LRecyclerViewAdapter for the list and registers the refresh
     * and load-more handlers. Item clicks do nothing because each row handles its own buttons.
     */
    public void setAdapter() {
        mAdapter = new DriverAdminAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
       // Pull to refresh restarts from page 1 but keeps the current search term.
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
                // The page advances before loading, and initData's error path steps it back if the
                // request fails.
                page += 1;
                initData();
            }
        });
    }

    @OnClick({R.id.tv_apply, R.id.back, R.id.img_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                intent = new Intent(this,DriverAddActivity.class);
                // A newly added driver shows up after returning, because onResume reloads page 1.
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.img_search:
                // The typed text is read only here. The search always restarts from page 1 so the
                // new results replace the old list.
                search = et_search.getText().toString();
                lRrcyclerView.setNoMore(false);
                page=1;
                initData();
                break;
        }

    }

    /**
     * Unfreezes the driver; on success the list is fetched again from the first page to show the new state.
     */
    private void jiedong(String partyCode) {
        HashMap<String, String> jd = new HashMap<>();
        jd.put("partyCode", partyCode);
        OkgoUtils.post(HttpPath.driver_jie, jd, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                // Paging is reset because the reload rebuilds the list from page 1; the row shows
                // the new freeze state only after that fetch completes.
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

    /**
     * Unbinds the record's vehicle, identified by both party code and vehicle code, then reloads
     * from page 1 on success. A failure only shows the server message and leaves the list
     * unchanged.
     */
    private void jie(String partyCode,String vehicleCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("partyCode", partyCode);
        map.put("vehicleCode", vehicleCode);
        OkgoUtils.post(HttpPath.bus_jie, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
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

    /**
     * Deletes by party code and then reloads the list from the first page.
     */
    private void del(String partyCode) {
        HashMap<String, String> jd = new HashMap<>();
        jd.put("partyCode", partyCode);
        OkgoUtils.post(HttpPath.bus_del, jd, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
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

    /**
     * Freezes the driver and then reloads the list from the first page.
     */
    private void dong(String partyCode) {
        HashMap<String, String> jd = new HashMap<>();
        jd.put("partyCode", partyCode);
        OkgoUtils.post(HttpPath.bus_dong, jd, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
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

    /**
     * Renders one driver record per row. Listeners are set again on every bind, so a recycled
     * row's buttons always act on the record currently shown in it.
     */
    public class DriverAdminAdapter extends BaseAdapter<PaiDanBean.DataBean.RecordsBean> {
        Intent intent;
        private Context context;
        private int mSelectedPos = -1;
        public DriverAdminAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_driver_detail;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, final int position) {
            TextView nick = holder.getView(R.id.nick);
            holder.getView(R.id.view_xian);
            TextView star_num = holder.getView(R.id.star_num);
            TextView tv_chexing = holder.getView(R.id.tv_chexing);
            TextView chepai = holder.getView(R.id.chepai);
            RatingBar ratingBar_hots = holder.getView(R.id.ratingBar_hots);
            RoundImageView touxiang = holder.getView(R.id.touxiang);
            TextView status = holder.getView(R.id.status);
            TextView dun = holder.getView(R.id.dun);
            LinearLayout bangding = holder.getView(R.id.bangding);
            LinearLayout dongjie = holder.getView(R.id.dongjie);
            LinearLayout bianji = holder.getView(R.id.bianji);
            LinearLayout shanchu = holder.getView(R.id.shanchu);
            LinearLayout lay_bindstatus = holder.getView(R.id.lay_bindstatus);
            LinearLayout yibangding = holder.getView(R.id.yibangding);
            LinearLayout yidongjie = holder.getView(R.id.yidongjie);
           final PaiDanBean.DataBean.RecordsBean recordsBean = getDataList().get(position);
            // Driver type 0 hides binding, freezing and editing actions
            if (recordsBean.getDriverType()==0){
                bangding.setVisibility(View.GONE);
                yibangding.setVisibility(View.GONE);
                dongjie.setVisibility(View.GONE);
                yidongjie.setVisibility(View.GONE);
                bianji.setVisibility(View.GONE);
                lay_bindstatus.setVisibility(View.VISIBLE);
            }else {
                bianji.setVisibility(View.VISIBLE);
                // For driver types other than 0, bind status "1" shows the bind button. Any other
                // value shows the unbind action and the bound-state block.
                if(recordsBean.getBindStatus().equals("1")){
                    bangding.setVisibility(View.VISIBLE);
                    yibangding.setVisibility(View.GONE);
                    lay_bindstatus.setVisibility(View.GONE);
                }else{
                    bangding.setVisibility(View.GONE);
                    yibangding.setVisibility(View.VISIBLE);
                    lay_bindstatus.setVisibility(View.VISIBLE);
                }
                // Freeze flag 0 offers freezing and any non-zero value offers unfreezing, so
                // exactly one of the two is visible.
                if (recordsBean.getIsFreeze() == 0){
                    dongjie.setVisibility(View.VISIBLE);
                    yidongjie.setVisibility(View.GONE);
                }else {
                    dongjie.setVisibility(View.GONE);
                    yidongjie.setVisibility(View.VISIBLE);
                }
            }
            GlideUtils.loadImageView(DriverAdminActivity.this, recordsBean.getHeadImg(), R.mipmap.default_person_icon, touxiang);
            // The same average grade drives both the star display and the numeric text.
            ratingBar_hots.setRating(recordsBean.getAvgBasicGrade());
            star_num.setText("" + recordsBean.getAvgBasicGrade());
            // An empty or null vehicle class name shows just the label prefix instead of appending
            // the text "null".
            if (TextUtils.isEmpty(recordsBean.getVehicleClassificationName())){
                tv_chexing.setText("车型：");
            }else {
                tv_chexing.setText("车型："+recordsBean.getVehicleClassificationName());
            }
            chepai.setText(recordsBean.getVehicleLicenseNumber());
            status.setText(recordsBean.getVehicleLoadStatusName());
            dun.setText(recordsBean.getVehicleLoadWeightName());
            nick.setText(recordsBean.getName());
            bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(DriverAdminActivity.this,DriverAddActivity.class);
                    // Editing reuses the add screen and passes the record code and party code as
                    // extras; the apply button opens the same screen with no extras.
                    intent.putExtra("CODE",recordsBean.getCode());
                    intent.putExtra("partyCode", recordsBean.getPartyCode());
                    startActivity(intent);
                }
            });
            bangding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bind screen receives the driver's name, the party code, and the record
                    // code under the key busCode.
                    intent = new Intent(DriverAdminActivity.this,BusAdminActivity.class);
                    intent.putExtra("name",recordsBean.getName());
                    intent.putExtra("partyCode", recordsBean.getPartyCode());
                    intent.putExtra("busCode", recordsBean.getCode());
                    startActivity(intent);
                }
            });
            yibangding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The message asks the user to confirm unbinding the licence plate. The
                    // request is sent only when the dialog's confirm button is pressed.
                    myDialog = new MyDialog(DriverAdminActivity.this, R.style.CustomDialog, "操作提醒", "确定要将" + recordsBean.getVehicleLicenseNumber() + "解绑吗？",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The request is sent before the dialog is dismissed. Its
                                    // result arrives later through the callback, which reloads the
                                    // list.
                                    jie(recordsBean.getPartyCode(),recordsBean.getVehicleCode());
                                    myDialog.dismiss();
                                }
                            });
                    myDialog.show();
                }
            });
            dongjie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog = new MyDialog(DriverAdminActivity.this, R.style.CustomDialog, "操作提醒", "确定要将" + recordsBean.getName() + "冻结吗？",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dong(recordsBean.getPartyCode());
                                    myDialog.dismiss();
                                }
                            });
                    myDialog.show();
                }
            });
            yidongjie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog = new MyDialog(DriverAdminActivity.this, R.style.CustomDialog, "操作提醒", "确定要将" + recordsBean.getName() + "解冻吗？",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    jiedong(recordsBean.getPartyCode());
                                    myDialog.dismiss();
                                }
                            });
                    myDialog.show();
                }
            });
            shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog = new MyDialog(DriverAdminActivity.this, R.style.CustomDialog, "删除提示", "确定要删除" + recordsBean.getName() + "吗？",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    del(recordsBean.getPartyCode());
                                    myDialog.dismiss();
                                }
                            });
                    myDialog.show();
                }
            });
        }
    }
}
