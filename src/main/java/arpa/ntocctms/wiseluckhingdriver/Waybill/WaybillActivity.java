/*
 * Shows waybill records as a paged list with pull-to-refresh, filtered by seven status tabs, and
 * gives each row action buttons that open other screens or send cancel, confirm and reminder
 * requests. A tab selection, refresh or load-more sets the shared page and num fields, then calls
 * initData, or initDeletedData for tab 6. Each response clears the list on page 1, appends
 * records, updates every tab's count badge and decides whether more pages remain. YundanAdapter
 * binds each record and picks its buttons from the record's status, cancel flag, driver code and
 * the stored user type. Most action screens start with request code 7788, and a 8877 result
 * reloads page 1. The two popups and the confirm dialog send their requests and reload page 1 on
 * success.
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import arpa.ntocctms.wiseluckhingdriver.Bean.YundanBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayAssesActivity;
import arpa.ntocctms.wiseluckhingdriver.User.YunDanActivity;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringTestback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.View.MyDialog;
import arpa.ntocctms.wiseluckhingdriver.activity.PingJiaOrderActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.ViewHolder;
import arpa.ntocctms.wiseluckhingdriver.utils.AppUtils;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;
import arpa.ntocctms.wiseluckhingdriver.utils.ToolAlert;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnTabSelectListener so the tab strip drives the list filter. The records live in
 * lRrcyclerView, which is refilled in place rather than in the pager's fragments.
 */
public class WaybillActivity extends BaseActivity implements OnTabSelectListener {

    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    @BindView(R.id.default_img)
    LinearLayout default_img;
    /**
     * Page number of the current or last request, starting at 1. Load-more raises it before the
     * request and a failed request lowers it again, so a page that failed is asked for again by
     * the next load-more.
     */
    int page = 1;
    /**
     * Page size sent to the server. It is also the threshold for the last page: a page with fewer
     * than 10 records ends paging.
     */
    int pagesize = 10;
    /**
     * The activity itself, kept for the Toast calls made inside request callbacks and popup
     * handlers.
     */
    private Context mContext = this;
    /**
     * Shared by every row's click handlers. Each handler replaces it with a fresh Intent before
     * starting a screen.
     */
    Intent intent;
    /**
     * Reason field of the cancel popup. It is set each time showPopupspWindow inflates that
     * layout.
     */
    EditText et_cancle;
    private MyDialog myDialog;
    /**
     * The popup currently shown. Both popup builders overwrite it, and their button handlers
     * dismiss whatever it holds at click time.
     */
    private PopupWindow popupWindow;
    /**
     * Reason field of the confirm popup, set by showPopupspWindowQue.
     */
    EditText et_miao;
    /**
     * Latest per-status counts from the response's sum object, kept as strings. Each non-empty,
     * non-zero count becomes a badge on its tab.
     */
    String allTransCount, waitTransCount, onTransCount, waitSettleCount, waitPayCount, finishedTransCount, cancelTransCount;
    SlidingTabLayout tabLayout_3;
    private MyPagerAdapter Adapter;
    /**
     * One fragment per title, filled in onCreate before the pager adapter reads the list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles in tab order. Their positions 0 to 6 are the values onTabSelect turns into the
     * filter.
     */
    private final String[] mTitles = {
            "全部", "待运输", "运输中", "待结算", "待打款", "已完成", "已取消"
    };
    YundanAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Current filter: "" for every status, "1" to "5" for a single status, or "6" for the deleted
     * list. The loaders, refresh, load-more, the row binder and the item click handler all read
     * it.
     */
    String num = "";
    private List<YundanBean.DataBean.RecordsBean> beanList = new ArrayList<>();
    /**
     * Opening mode taken from the launching Intent. Only the value 6 changes behaviour.
     */
    private int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waybill);
        // Binds the fields annotated with BindView. lRrcyclerView and default_img are null until
        // this runs.
        ButterKnife.bind(this);

        // Creates the pages before the pager adapter is built, so getCount already sees all seven.
        for (String title : mTitles) {
            mFragments.add(SimpleCardFragment.getInstance(title));
        }

        View decorView = this.getWindow().getDecorView();
        ViewPager vp = ViewFindUtils.find(decorView, R.id.vp);
        // The pager gets its adapter before setViewPager, which builds the tab strip from the
        // adapter's page titles.
        this.Adapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(this.Adapter);
        tabLayout_3 = ViewFindUtils.find(decorView, R.id.tl_3);
        tabLayout_3.setViewPager(vp);
        // Registered after setViewPager. From here on, each tab selection reloads the list through
        // onTabSelect.
        tabLayout_3.setOnTabSelectListener(this);


        // The caller picks the opening tab through the "flag" extra. Only 6 is handled specially
        // and opens tab 6 through initDeletedData. Every other value, including a missing extra, opens the
        // full list.
        flag = getIntent().getIntExtra("flag", 0);

        // Must run before either loader, because their callbacks clear and fill mAdapter.
        setAdapter();

        // The first load asks for page 1. Load-more raises the page later.
        page = 1;
        if (flag == 6) {
            // num is set to "6" here as well, so the row binder hides every action and item clicks
            // do nothing, just as when the user picks that tab.
            tabLayout_3.setCurrentTab(6);
            num = "6";
            initDeletedData();
        } else {
            num = "";
            initData();
        }

    }

    /**
     * Consumes the back key on every event, whatever its action or repeat count: it closes the
     * loading indicator and finishes. Returning true keeps the default back handling from running,
     * and all other keys go through the normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode()
                == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                loading(false);
                this.finish();
            } else {
                loading(false);
                this.finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Shows or hides the loading indicator through ToolAlert, skipping it once the activity is
     * finishing. With no stored token it shows the empty-state view and returns, for both start
     * and stop, so the loaders' own loading(false) calls also take this path.
     */
    @Override
    public void loading(boolean start) {

        String token = MyPreferenceManager.getString("token", "");
        if (token.isEmpty()) {
            default_img.setVisibility(View.VISIBLE);
            return;
        }
        if (start) {
            if (!isFinishing())
                ToolAlert.loading(this);
        } else {
            if (!isFinishing())
                ToolAlert.closeLoading();
        }

    }

    /**
     * Closes any loading indicator when the screen stops, so one opened by a pending request does
     * not stay up.
     */
    @Override
    protected void onStop() {
        super.onStop();
        ToolAlert.closeLoading();
    }


    /**
     * Only the back button is bound here, and it finishes the activity.
     */
    @OnClick({R.id.back})
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * Resets paging before reloading. It hides the empty-state view, lets load-more run again and
     * starts from page 1, so the new filter's records replace the old ones.
     */
    @Override
    public void onTabSelect(int position) {
        default_img.setVisibility(View.GONE);
        lRrcyclerView.setNoMore(false);
        page = 1;
        // Tab positions become the status filter sent to the server, so tab order must match the
        // server's status codes. Position 0 is sent as an empty status, which requests every
        // status. Position 6 goes through initDeletedData instead, which filters by the deleted flag.
        num = position + "";
        if (num.equals("6")) {
            initDeletedData();
        } else if (num.equals("0")) {
            num = "";
            initData();
        } else {
            initData();
        }

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Loads one page of deleted records. The flow matches initData, but the request sends
     * deleted=1 in place of a status filter. Because num is "6", the row binder shows no action
     * buttons for these rows.
     */
    private void initDeletedData() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        map.put("deleted", "1");
        // The callback runs later and reads the shared page field then, to decide between
        // replacing and appending.
        OkgoUtils.get(HttpPath.yundan, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String result) {
                loading(false);
                try {
                    // Page 1 means a refresh or a new filter, so old rows are dropped before the
                    // new ones are added. Later pages append.
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    // The text is parsed into a JSONObject and written back out before Gson maps
                    // it onto YundanBean. Text that is not a JSON object throws JSONException,
                    // which lands in the catch below.
                    JSONObject jsonObject = new JSONObject(result);
                    YundanBean yundanBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), YundanBean.class);
                    // Badges change only when the response carries a sum object. Otherwise the
                    // badges already shown stay as they are.
                    if (yundanBean.getData().getSumObject() != null) {
                        allTransCount = yundanBean.getData().getSumObject().getAllTrans();
                        waitTransCount = yundanBean.getData().getSumObject().getWaitTrans();
                        onTransCount = yundanBean.getData().getSumObject().getOnTrans();
                        waitSettleCount = yundanBean.getData().getSumObject().getWaitSettle();
                        waitPayCount = yundanBean.getData().getSumObject().getWaitPay();
                        finishedTransCount = yundanBean.getData().getSumObject().getFinishedTrans();
                        cancelTransCount = yundanBean.getData().getSumObject().getCancelTrans();
                        // Each count goes to the tab at the same position in mTitles. Example:
                        // waitTrans "3" shows badge 3 on tab 1, while "0", empty or null hides
                        // that tab's badge.
                        if (!TextUtils.isEmpty(allTransCount) && !"0".equals(allTransCount)) {
                            tabLayout_3.showMsg(0, Integer.parseInt(allTransCount));
                            tabLayout_3.setMsgMargin(0, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(0);
                        }
                        if (!TextUtils.isEmpty(waitTransCount) && !"0".equals(waitTransCount)) {
                            tabLayout_3.showMsg(1, Integer.parseInt(waitTransCount));
                            tabLayout_3.setMsgMargin(1, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(1);
                        }
                        if (!TextUtils.isEmpty(onTransCount) && !"0".equals(onTransCount)) {
                            tabLayout_3.showMsg(2, Integer.parseInt(onTransCount));
                            tabLayout_3.setMsgMargin(2, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(2);
                        }
                        if (!TextUtils.isEmpty(waitSettleCount) && !"0".equals(waitSettleCount)) {
                            tabLayout_3.showMsg(3, Integer.parseInt(waitSettleCount));
                            tabLayout_3.setMsgMargin(3, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(3);
                        }
                        if (!TextUtils.isEmpty(waitPayCount) && !"0".equals(waitPayCount)) {
                            tabLayout_3.showMsg(4, Integer.parseInt(waitPayCount));
                            tabLayout_3.setMsgMargin(4, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(4);
                        }

                        if (!TextUtils.isEmpty(finishedTransCount) && !"0".equals(finishedTransCount)) {
                            tabLayout_3.showMsg(5, Integer.parseInt(finishedTransCount));
                            tabLayout_3.setMsgMargin(5, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(5);
                        }
                        if (!TextUtils.isEmpty(cancelTransCount) && !"0".equals(cancelTransCount)) {
                            tabLayout_3.showMsg(6, Integer.parseInt(cancelTransCount));
                            tabLayout_3.setMsgMargin(6, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(6);
                        }
                    }
                    // With no records, the empty-state view shows only on page 1, because an empty
                    // later page just means the list ran out. Either way paging stops.
                    if (yundanBean.getData().getRecords() == null || yundanBean.getData().getRecords().size() == 0) {
                        if (page == 1) {
                            default_img.setVisibility(View.VISIBLE);
                        }
                        lRrcyclerView.setNoMore(true);
                    } else {
                        mAdapter.addAll(yundanBean.getData().getRecords());
                        // A short page ends paging. Example: with pagesize 10, a page of 7 sets
                        // no-more. A full page of 10 leaves load-more on; if the next page then
                        // comes back empty, the branch above stops paging without showing the
                        // empty view, because page is 2.
                        if (yundanBean.getData().getRecords().size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        } else {
                            lRrcyclerView.setNoMore(false);
                        }
                        default_img.setVisibility(View.GONE);
                    }
                    // Ends the refresh or load-more state. This runs in both the success and the
                    // error path.
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                // Undoes the load-more increment so the same page is requested again. Example:
                // page 2 fails, page goes back to 1, and the next load-more asks for 2 again. A
                // failed page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                lRrcyclerView.refreshComplete(pagesize);
                // Shows the message carried by the error bean.
                toast(errorBean.msg);
            }
        });
    }

    /**
     * Most row actions start their screen with request code 7788. Only a result of 8877 for that
     * request reloads, always through initData from page 1 with the current num.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 7788 && resultCode == 8877) {
            lRrcyclerView.setNoMore(false);
            page = 1;
            initData();
        }

    }

    /**
     * Loads one page for the current num filter: an empty num asks for every status, "1" to "5"
     * for one status. The callback follows the same steps as initDeletedData: clear on page 1,
     * update the badges, append, set the no-more state, end the refresh.
     */
    private void initData() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        // pageNum and pageSize are sent as decimal strings. status is num as it stands, so it is
        // "" on the first tab.
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        map.put("status", num);
        OkgoUtils.get(HttpPath.yundan, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String result) {
                loading(false);
                try {
                    if (page == 1) {
                        mAdapter.clear();
                    }

                    JSONObject jsonObject = new JSONObject(result);
                    YundanBean yundanBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), YundanBean.class);
                    // The badge logic matches initDeletedData's, so all seven counts refresh
                    // whichever tab is loading.
                    if (yundanBean.getData().getSumObject() != null) {
                        allTransCount = yundanBean.getData().getSumObject().getAllTrans();
                        waitTransCount = yundanBean.getData().getSumObject().getWaitTrans();
                        onTransCount = yundanBean.getData().getSumObject().getOnTrans();
                        waitSettleCount = yundanBean.getData().getSumObject().getWaitSettle();
                        waitPayCount = yundanBean.getData().getSumObject().getWaitPay();
                        finishedTransCount = yundanBean.getData().getSumObject().getFinishedTrans();
                        cancelTransCount = yundanBean.getData().getSumObject().getCancelTrans();
                        if (!TextUtils.isEmpty(allTransCount) && !"0".equals(allTransCount)) {
                            tabLayout_3.showMsg(0, Integer.parseInt(allTransCount));
                            tabLayout_3.setMsgMargin(0, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(0);
                        }
                        if (!TextUtils.isEmpty(waitTransCount) && !"0".equals(waitTransCount)) {
                            tabLayout_3.showMsg(1, Integer.parseInt(waitTransCount));
                            tabLayout_3.setMsgMargin(1, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(1);
                        }
                        if (!TextUtils.isEmpty(onTransCount) && !"0".equals(onTransCount)) {
                            tabLayout_3.showMsg(2, Integer.parseInt(onTransCount));
                            tabLayout_3.setMsgMargin(2, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(2);
                        }
                        if (!TextUtils.isEmpty(waitSettleCount) && !"0".equals(waitSettleCount)) {
                            tabLayout_3.showMsg(3, Integer.parseInt(waitSettleCount));
                            tabLayout_3.setMsgMargin(3, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(3);
                        }
                        if (!TextUtils.isEmpty(waitPayCount) && !"0".equals(waitPayCount)) {
                            tabLayout_3.showMsg(4, Integer.parseInt(waitPayCount));
                            tabLayout_3.setMsgMargin(4, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(4);
                        }

                        if (!TextUtils.isEmpty(finishedTransCount) && !"0".equals(finishedTransCount)) {
                            tabLayout_3.showMsg(5, Integer.parseInt(finishedTransCount));
                            tabLayout_3.setMsgMargin(5, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(5);
                        }
                        if (!TextUtils.isEmpty(cancelTransCount) && !"0".equals(cancelTransCount)) {
                            tabLayout_3.showMsg(6, Integer.parseInt(cancelTransCount));
                            tabLayout_3.setMsgMargin(6, 0, 10);
                        } else {
                            tabLayout_3.hideMsg(6);
                        }
                    }

                    if (yundanBean.getData().getRecords() == null || yundanBean.getData().getRecords().size() == 0) {
                        if (page == 1) {
                            default_img.setVisibility(View.VISIBLE);
                        }
                        lRrcyclerView.setNoMore(true);
                    } else {
                        mAdapter.addAll(yundanBean.getData().getRecords());
                        if (yundanBean.getData().getRecords().size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        } else {
                            lRrcyclerView.setNoMore(false);
                        }
                        default_img.setVisibility(View.GONE);
                    }
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                if (page > 1) {
                    page--;
                }
                lRrcyclerView.refreshComplete(pagesize);
                toast(errorBean.msg);
            }
        });
    }

    /**
     * Wires up the list once: adapter, layout manager, item clicks, pull-to-refresh and load-more.
     * Both listeners read the shared num, so they reload whichever filter the last tab selection
     * set.
     */
    public void setAdapter() {
        mAdapter = new YundanAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The LRecyclerView wrapper adapter sits between the list and mAdapter. Item clicks are
        // registered on the wrapper, not on mAdapter.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Rows on tab 6 open nothing. Other rows open YunDanActivity with the record's
                // code, read from mAdapter at the clicked position. This uses startActivity, so
                // returning does not reload the list.
                if (!num.equals("6")) {

                    String bar = mAdapter.getDataList().get(position).getCode();

                    intent = new Intent(WaybillActivity.this, YunDanActivity.class);

                    intent.putExtra("code", bar);

                    startActivity(intent);
                }
            }
        });

        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts over at page 1 and re-enables load-more before reloading
                // the current filter.
                lRrcyclerView.setNoMore(false);
                page = 1;
                if (num.equals("6")) {
                    initDeletedData();
                } else if (num.equals("0")) {
                    num = "";
                    initData();
                } else {
                    initData();
                }
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, and onTransformError lowers it back if
                // the request fails.
                page += 1;
                if (num.equals("6")) {
                    initDeletedData();
                } else if (num.equals("0")) {
                    num = "";
                    initData();
                } else {
                    initData();
                }
            }
        });


    }

    /**
     * Binds one waybill record per row. The inner class reads the activity's num, mAdapter and
     * intent fields, and its click handlers call the activity's popups and request methods.
     */
    public class YundanAdapter extends BaseAdapter<YundanBean.DataBean.RecordsBean> {

        private Context context;
        Intent intent;

        public YundanAdapter(Context cont) {
            super(cont);
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_yundan;
        }

        @Override
        public void onBindItemHolder(ViewHolder helper, final int position) {
            TextView price = helper.getView(R.id.price);
            TextView start_address = helper.getView(R.id.start_address);
            TextView end_address = helper.getView(R.id.end_address);
            TextView dun = helper.getView(R.id.dun);
            TextView name = helper.getView(R.id.name);
            LinearLayout ll_quxiao = helper.getView(R.id.ll_quxiao);
            LinearLayout ll_zhuanghuo = helper.getView(R.id.ll_zhuanghuo);
            LinearLayout ll_tousu = helper.getView(R.id.ll_tousu);
            LinearLayout ll_jilu = helper.getView(R.id.ll_jilu);
            LinearLayout ll_xiehuo = helper.getView(R.id.ll_xiehuo);
            LinearLayout ll_pingjia = helper.getView(R.id.ll_pingjia);
            LinearLayout ll_chakan = helper.getView(R.id.ll_chakan);
            LinearLayout ll_cuikuan = helper.getView(R.id.ll_cuikuan);
            LinearLayout ll_quanbu = helper.getView(R.id.ll_quanbu);
            LinearLayout ll_diaodan = helper.getView(R.id.ll_diaodan);
            LinearLayout ll_paidan = helper.getView(R.id.ll_paidan);
            LinearLayout ll_queren = helper.getView(R.id.ll_queren);
            LinearLayout ll_yichang = helper.getView(R.id.ll_yichang);
            // Every button is hidden first so a reused row keeps none from the record it showed
            // before. Each branch below turns on only its own buttons.
            ll_quxiao.setVisibility(View.GONE);
            ll_zhuanghuo.setVisibility(View.GONE);
            ll_tousu.setVisibility(View.GONE);
            ll_jilu.setVisibility(View.GONE);
            ll_xiehuo.setVisibility(View.GONE);
            ll_pingjia.setVisibility(View.GONE);
            ll_chakan.setVisibility(View.GONE);
            ll_cuikuan.setVisibility(View.GONE);
            ll_quanbu.setVisibility(View.GONE);
            ll_diaodan.setVisibility(View.GONE);
            ll_paidan.setVisibility(View.GONE);
            ll_queren.setVisibility(View.GONE);
            ll_yichang.setVisibility(View.GONE);
            // record is captured final for the click handlers. Several handlers instead read
            // mAdapter by the bound position when clicked.
            final YundanBean.DataBean.RecordsBean record = getDataList().get(position);
            // User type from preferences. The value "1" allows ll_paidan and ll_diaodan where the
            // branches below permit them.
            String type = MyPreferenceManager.getString("type", "");
            // On the deleted tab no branch runs, so all buttons stay hidden.
            if (!num.equals("6")) {
                // For status "1", the buttons depend on the cancel flag and on whether a driver
                // code is set. Example: type "1", isCancel "0" and no driver code shows ll_quanbu,
                // ll_tousu, ll_jilu, ll_yichang, ll_quxiao and ll_paidan. With a driver code,
                // ll_zhuanghuo and ll_diaodan appear in place of ll_paidan. isCancel "1" shows
                // ll_queren and none of those four.
                if (record.getStatus().equals("1")) {
                    ll_quanbu.setVisibility(View.VISIBLE);
                    ll_tousu.setVisibility(View.VISIBLE);
                    ll_jilu.setVisibility(View.VISIBLE);
                    ll_yichang.setVisibility(View.VISIBLE);
                    if (record.getIsCancel().equals("0")) {
                        ll_quxiao.setVisibility(View.VISIBLE);
                    }
                    if (!"1".equals(record.getIsCancel()) && !TextUtils.isEmpty(record.getDriverCode())) {
                        ll_zhuanghuo.setVisibility(View.VISIBLE);
                    }

                    if (type.equals("1") && !"1".equals(record.getIsCancel()) && TextUtils.isEmpty(record.getDriverCode())) {
                        ll_paidan.setVisibility(View.VISIBLE);
                    }
                    if (record.getIsCancel().equals("1")) {
                        ll_queren.setVisibility(View.VISIBLE);
                    }
                    if (type.equals("1") && !"1".equals(record.getIsCancel()) && !TextUtils.isEmpty(record.getDriverCode())) {
                        ll_diaodan.setVisibility(View.VISIBLE);
                    }
                } else if (record.getStatus().equals("2")) {
                    ll_quanbu.setVisibility(View.VISIBLE);
                    ll_tousu.setVisibility(View.VISIBLE);
                    ll_jilu.setVisibility(View.VISIBLE);
                    ll_yichang.setVisibility(View.VISIBLE);
                    if (type.equals("1")) {
                        ll_diaodan.setVisibility(View.VISIBLE);
                    }
                    if (record.getIsLoadingConfirm().equals("1")) {
                        ll_xiehuo.setVisibility(View.VISIBLE);
                    }
                } else if (record.getStatus().equals("3")) {
                    ll_quanbu.setVisibility(View.VISIBLE);
                    ll_yichang.setVisibility(View.VISIBLE);
                    if (record.getIsDriverComment().equals("0")) {
                        ll_pingjia.setVisibility(View.VISIBLE);
                    }
                    if (record.getIsDriverComment().equals("1") || record.getIsShipmentComment().equals("1")) {
                        ll_chakan.setVisibility(View.VISIBLE);
                    }
                    ll_cuikuan.setVisibility(View.VISIBLE);
                    ll_tousu.setVisibility(View.VISIBLE);
                    ll_jilu.setVisibility(View.VISIBLE);
                } else if (record.getStatus().equals("4")) {
                    ll_quanbu.setVisibility(View.VISIBLE);
                    ll_cuikuan.setVisibility(View.VISIBLE);
                    ll_tousu.setVisibility(View.VISIBLE);
                    ll_jilu.setVisibility(View.VISIBLE);
                    if (record.getIsDriverComment().equals("0")) {
                        ll_pingjia.setVisibility(View.VISIBLE);
                    }
                    if (record.getIsDriverComment().equals("1") || record.getIsShipmentComment().equals("1")) {
                        ll_chakan.setVisibility(View.VISIBLE);
                    }
                } else if (record.getStatus().equals("5")) {
                    ll_quanbu.setVisibility(View.VISIBLE);
                    ll_jilu.setVisibility(View.VISIBLE);
                    if (record.getIsDriverComment().equals("0")) {
                        ll_pingjia.setVisibility(View.VISIBLE);
                    }
                    if (record.getIsDriverComment().equals("1") || record.getIsShipmentComment().equals("1")) {
                        ll_chakan.setVisibility(View.VISIBLE);
                    }
                }

            }
            // Empty or null names become "" before concatenation, so these three fields never
            // print null. Example: price "500" with no trunk name shows "500" rather than
            // "500null".
            String coalType, danwei, trunk_name;
            if (TextUtils.isEmpty(record.getCoalTypeName())) {
                coalType = "";

            } else {
                coalType = record.getCoalTypeName();
            }
            if (TextUtils.isEmpty(record.getCoalUnitName())) {
                danwei = "";

            } else {
                danwei = record.getCoalUnitName();
            }
            if (TextUtils.isEmpty(record.getIsTrunkName())) {
                trunk_name = "";

            } else {
                trunk_name = record.getIsTrunkName();
            }
            name.setText("运输单号：" + record.getOrderCode());
            start_address.setText(record.getShipperAddress());
            end_address.setText(record.getConsigneeAddress());
            price.setText(record.getPrice() + trunk_name);
            dun.setText(coalType + "  " + record.getWeight() + danwei);

            // Opens the cancel popup for this record's code. Submitting a reason there calls
            // quxiao.
            ll_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String bar = record.getCode();
                    showPopupspWindow(v, bar);
                }
            });

            // Starts ZhuangHuoActivity with the record's unit, unit name, load weight, code and
            // biao "0". The local num here holds the load weight and shadows the activity's filter
            // field.
            ll_zhuanghuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String danwei = (mAdapter.getDataList().get(position).getCoalUnit());
                    String danweiname = (mAdapter.getDataList().get(position).getCoalUnitName());
                    String num = (mAdapter.getDataList().get(position).getLoadWeight());
                    String bar = (mAdapter.getDataList().get(position).getCode());

                    intent = new Intent(WaybillActivity.this, ZhuangHuoActivity.class);
                    intent.putExtra("danwei", danwei);
                    intent.putExtra("danweiname", danweiname);
                    intent.putExtra("num", num);
                    intent.putExtra("bar", bar);
                    intent.putExtra("biao", "0");

                    startActivityForResult(intent, 7788);
                }
            });

            // Same screen and extras as ll_zhuanghuo, told apart only by biao "1".
            ll_xiehuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String danwei = (mAdapter.getDataList().get(position).getCoalUnit());
                    String danweiname = (mAdapter.getDataList().get(position).getCoalUnitName());
                    String num = (mAdapter.getDataList().get(position).getLoadWeight());
                    String bar = (mAdapter.getDataList().get(position).getCode());

                    intent = new Intent(WaybillActivity.this, ZhuangHuoActivity.class);
                    intent.putExtra("danwei", danwei);
                    intent.putExtra("danweiname", danweiname);
                    intent.putExtra("num", num);
                    intent.putExtra("bar", bar);
                    intent.putExtra("biao", "1");
                    startActivityForResult(intent, 7788);
                }
            });

            // ll_yichang, ll_tousu, ll_pingjia, ll_paidan and ll_diaodan each pass only the record
            // code as "bar" and use request 7788, so a 8877 result from any of them reloads the
            // list.
            ll_yichang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String bar = mAdapter.getDataList().get(position).getCode();

                    intent = new Intent(WaybillActivity.this, ExceptionReportingActivity.class);
                    intent.putExtra("bar", bar);
                    startActivityForResult(intent, 7788);
                }
            });

            ll_tousu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String bar = mAdapter.getDataList().get(position).getCode();

                    intent = new Intent(WaybillActivity.this, TousuActivity.class);
                    intent.putExtra("bar", bar);
                    startActivityForResult(intent, 7788);
                }
            });

            ll_pingjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    String bar = mAdapter.getDataList().get(position).getCode();

                    intent = new Intent(WaybillActivity.this, WayPingJiaActivity.class);
                    intent.putExtra("bar", bar);
                    startActivityForResult(intent, 7788);
                }
            });

            ll_paidan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String bar = mAdapter.getDataList().get(position).getCode();
                    intent = new Intent(WaybillActivity.this, WayPaiDanActivity.class);
                    intent.putExtra("bar", bar);
                    startActivityForResult(intent, 7788);
                }
            });

            ll_diaodan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String bar = mAdapter.getDataList().get(position).getCode();
                    intent = new Intent(WaybillActivity.this, WayDiaoDanActivity.class);
                    intent.putExtra("bar", bar);
                    startActivityForResult(intent, 7788);
                }
            });

            // Asks for confirmation in MyDialog first. Its confirm listener calls queding with
            // this record's code and then dismisses the dialog.
            ll_cuikuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog = new MyDialog(WaybillActivity.this, R.style.CustomDialog, "催款确认", "确定要进行催款吗（每24小时最多催款一次）?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            queding(record.getCode());
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }
            });

            // Opens the confirm popup showing the record's driver apply remark. The button chosen
            // there decides the isCancel value that juque sends.
            ll_queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String code, driver_apply_remark;
                    code = record.getCode();
                    driver_apply_remark = record.getDriverApplyRemark();

                    showPopupspWindowQue(v, driver_apply_remark, code);
                }
            });

            // ll_chakan and ll_jilu use startActivity, not startActivityForResult, so coming back
            // from them does not reload the list. ll_chakan also passes both comment flags.
            ll_chakan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String bar = record.getCode();
                    intent = new Intent(WaybillActivity.this, PingJiaOrderActivity.class);
                    intent.putExtra("bar", bar);
                    intent.putExtra("driver", record.getIsDriverComment());
                    intent.putExtra("shipment", record.getIsShipmentComment());
                    startActivity(intent);
                }
            });

            ll_jilu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String bar = record.getCode();

                    intent = new Intent(WaybillActivity.this, WayAssesActivity.class);
                    intent.putExtra("bar", bar);
                    startActivity(intent);

                }
            });
        }


    }

    /**
     * Supplies the tab strip's pages and titles from mFragments and mTitles. Both hold seven
     * entries, so getPageTitle's index stays within mTitles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        /**
         * Returns the fragment built in onCreate rather than creating one, so each position keeps
         * a single instance.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


    }

    /**
     * 确定弹框
     */
    private void showPopupspWindowQue(View parent, String reason, String code) {
        // 一个自定义的布局，作为显示的内容
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // Builds the confirm popup. The record's remark is shown in tv_yuanyin, and et_miao
        // collects the reply that both buttons require before calling juque.
        View contentView = inflater.inflate(R.layout.activity_jujue, null);
        LinearLayout cancle = contentView.findViewById(R.id.cancle);
        LinearLayout sure = contentView.findViewById(R.id.sure);
        et_miao = contentView.findViewById(R.id.et_liyou);
        TextView tv = contentView.findViewById(R.id.tv_yuanyin);
        tv.setText(reason);
        // 设置按钮的点击事件
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons require a non-empty reason. cancle sends isCancel "3" and sure
                // sends "2", each with the typed text.
                if (TextUtils.isEmpty(et_miao.getText().toString())) {
                    Toast.makeText(mContext, "请填写理由", Toast.LENGTH_SHORT).show();
                } else {
                    popupWindow.dismiss();
                    juque(et_miao.getText().toString(), code, "3");
                }


            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_miao.getText().toString())) {
                    Toast.makeText(mContext, "请填写理由", Toast.LENGTH_SHORT).show();
                } else {
                    popupWindow.dismiss();
                    juque(et_miao.getText().toString(), code, "2");
                }


            }
        });


        // Created focusable so et_miao can take keyboard input, and stored in popupWindow so the
        // button handlers above can dismiss it.
        popupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        // 设置PopupWindow是否能响应点击事件

        popupWindow.setFocusable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // Dims the whole activity window to 40% opacity while the popup is up. The dismiss
        // listener below restores it to 1.
        lp.alpha = 0.4f;

        getWindow().setAttributes(lp);

        // A background drawable is set so that touches outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        int winWidth = m.getDefaultDisplay().getWidth();
        int sWidth = winWidth / 2;//屏幕的中点
        int pWidth = popupWindow.getWidth() / 2;//popupwindow的中点

        // Centred on the window with zero offsets.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);


        // Runs on dismissal by any route, button or outside touch, and brings the window back to
        // full opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();

                lp.alpha = 1f;

                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                getWindow().setAttributes(lp);
            }
        });
    }


    /**
     * Sends the confirm-popup decision for one record: its code, the isCancel value picked by the
     * button, and the typed reason as shipperDealRemark.
     */
    private void juque(String liyou, String code, String type) {

        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("isCancel", type);
        map.put("shipperDealRemark", liyou);

        // A PUT to yundan_quxiao, the same endpoint quxiao uses. Success reloads page 1 and toasts
        // the returned message; failure only toasts it.
        OkgoUtils.put(HttpPath.yundan_quxiao, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();

                Toast.makeText(mContext, errorBean.msg, Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onTransformError(ErrorBean errorBean) {
                Toast.makeText(mContext, errorBean.msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts the record code as orderDetailCode to yundan_cui. Success reloads page 1 and toasts
     * the returned message; failure only toasts it.
     */
    private void queding(String code) {

        HashMap<String, String> map = new HashMap<>();
        map.put("orderDetailCode", code);

        OkgoUtils.post(HttpPath.yundan_cui, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
                Toast.makeText(mContext, errorBean.msg, Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onTransformError(ErrorBean errorBean) {
                Toast.makeText(mContext, errorBean.msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 取消弹框
     */
    private void showPopupspWindow(View parent, String bar) {
        // 一个自定义的布局，作为显示的内容
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // Builds the cancel popup for one record code, with et_cancle holding the reason.
        View contentView = inflater.inflate(R.layout.activity_queding_tanchu, null);
        LinearLayout cancle = contentView.findViewById(R.id.cancle);
        LinearLayout sure = contentView.findViewById(R.id.sure);
        et_cancle = contentView.findViewById(R.id.et_cancle);

        // 设置按钮的点击事件
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancle only closes the popup, and no request is sent.
                popupWindow.dismiss();

            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reason keeps the popup open and shows a prompt. Otherwise the keyboard
                // is hidden before the popup goes away, and quxiao then sends the reason.
                if (TextUtils.isEmpty(et_cancle.getText().toString())) {
                    Toast.makeText(mContext, "请输入取消原因", Toast.LENGTH_SHORT).show();
                } else {

                    AppUtils.hideKeyBord(WaybillActivity.this);
                    popupWindow.dismiss();
                    quxiao(et_cancle.getText().toString(), bar);
                }


            }
        });


        // Focusable for the reason field and kept in popupWindow, which the buttons above dismiss.
        // The dimming and dismiss handling below match showPopupspWindowQue's.
        popupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        // 设置PopupWindow是否能响应点击事件

        popupWindow.setFocusable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.alpha = 0.4f;

        getWindow().setAttributes(lp);

        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        int winWidth = m.getDefaultDisplay().getWidth();
        int sWidth = winWidth / 2;//屏幕的中点
        int pWidth = popupWindow.getWidth() / 2;//popupwindow的中点

        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();

                lp.alpha = 1f;

                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                getWindow().setAttributes(lp);
            }
        });
    }


    /**
     * Sends isCancel "1" with the driver's reason as driverApplyRemark. In the row binder, a
     * status "1" record whose isCancel is "1" shows ll_queren in place of ll_quxiao.
     */
    private void quxiao(String liyou, String bar) {

        // Unlike juque and queding, this request shows the loading indicator and closes it in both
        // callbacks. On success it then reloads page 1.
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("code", bar);
        map.put("isCancel", "1");
        map.put("driverApplyRemark", liyou);

        OkgoUtils.put(HttpPath.yundan_quxiao, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                Toast.makeText(mContext, errorBean.msg, Toast.LENGTH_SHORT).show();
                loading(false);
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }


            @Override
            public void onTransformError(ErrorBean errorBean) {
                Toast.makeText(mContext, errorBean.msg, Toast.LENGTH_SHORT).show();
                loading(false);
            }
        });
    }

}
