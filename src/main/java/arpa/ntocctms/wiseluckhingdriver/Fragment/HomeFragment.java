/*
 * Drives the drivers' home tab. When its view is created it requests the banner list and the
 * order-hall order list at the same time. Only after the order list succeeds does it request the
 * freight index list that feeds the scrolling marquee. Callbacks can arrive after the view has
 * been unbound, so the success handlers check a bound view for null before touching the UI. State
 * shared across methods includes beanList (the adapter's rows), oldlist (the last marquee data,
 * used to skip redundant rebuilds) and the two banner lists. Marquee flipping is started and
 * stopped across onStart, onStop and onHiddenChanged.
 */
package arpa.ntocctms.wiseluckhingdriver.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.BannerBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.EventBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.OrderBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.OrderFreightIndexListBean;
import arpa.ntocctms.wiseluckhingdriver.Main.MainActivity;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.User.FreightActivity;
import arpa.ntocctms.wiseluckhingdriver.User.HuoYuanDetailActivity;
import arpa.ntocctms.wiseluckhingdriver.User.PriceActivity;
import arpa.ntocctms.wiseluckhingdriver.User.UserInfoActivity;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.View.ComplexViewMF;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayWebActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WaybillActivity;
import arpa.ntocctms.wiseluckhingdriver.activity.NotificationMessageActivity;
import arpa.ntocctms.wiseluckhingdriver.adapter.HomeAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.BaseFragment;
import arpa.ntocctms.wiseluckhingdriver.utils.ACache;
import arpa.ntocctms.wiseluckhingdriver.utils.AppUtils;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment {
    @BindView(R.id.rvOffice)
    RecyclerView rvOffice;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.lay_yunjia)
    LinearLayout layYunjia;
    @BindView(R.id.txt_kefu)
    TextView txtKefu;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rb_top_view)
    RelativeLayout rbTopView;
    @BindView(R.id.gdlist_linenodata)
    LinearLayout gdlistLinenodata;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after that every
     * bound view field is null.
     */
    Unbinder unbinder;
    @BindView(R.id.icon02)
    LinearLayout icon02;
    @BindView(R.id.icon05)
    LinearLayout icon05;
    /**
     * Replaced with a fresh factory each time the marquee data changes. It is first assigned in
     * onCreateView and never reset, so the error callback uses null to mean the view was never
     * created.
     */
    ComplexViewMF marqueeFactory;
    private HomeAdapter mAdapter;
    /**
     * Shared by reference with HomeAdapter and clicked rows index into it, so it is cleared and
     * refilled in place rather than reassigned.
     */
    private List<OrderBean.DataBean.RecordsBean> beanList = new ArrayList<>();
    /**
     * One shared Intent field reused by every navigation path; each path overwrites it before
     * starting an activity.
     */
    Intent intent;
    /**
     * The freight records currently shown in the marquee, compared against each new response to
     * decide whether to rebuild.
     */
    List<OrderFreightIndexListBean.DataBean.RecordsBean> oldlist = new ArrayList<>();
    /**
     * Window width in pixels, captured in onCreateView and used only to size the banner.
     */
    private int screen_width;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout params are not applied here.
        View view = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, view);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screen_width = dm.widthPixels;
        marqueeFactory = new ComplexViewMF(getContext());
        // A tap on any marquee item opens the freight price screen, but only when logged in; the
        // tapped item and position are ignored.
        marqueeView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, Object o, int position) {
                if (isLogin()) {
                    intent = new Intent(getActivity(), PriceActivity.class);
                    startActivity(intent);
                }
            }
        });
        swipeRefresh.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_bright);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 1000 ms and runs on the main thread. The view may be destroyed
                // during that wait, which is why swipeRefresh is checked for null first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh == null) {
                            return;
                        }
                        initData();
                        swipeRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        // The banner and order requests start together; the order request in turn starts the
        // freight index request.
        SearchBanner();
        initData();
        // Status bar styling comes from a code: 0 gives the top view a white background, 1 gives
        // it a red one, and 2 hides it. Any other value leaves it unchanged.
        int statusBarColor = MainActivity.StatusBarLightMode(getActivity(), true, false);
        if (statusBarColor == 0) {
            rbTopView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
            rbTopView.setVisibility(View.VISIBLE);
        } else if (statusBarColor == 1) {
            rbTopView.setBackgroundColor(getActivity().getResources().getColor(R.color.colorred));
            rbTopView.setVisibility(View.VISIBLE);
        } else if (statusBarColor == 2) {
            rbTopView.setVisibility(View.GONE);//设备不支持沉浸式
        }
        return view;
    }

    /**
     * Builds a new adapter on every call over the same beanList, then toggles between the list and
     * the empty placeholder.
     */
    private void setAdapter() {
        mAdapter = new HomeAdapter(getActivity(), beanList);
        // A one-column vertical grid, so rows lay out like a plain list.
        rvOffice.setLayoutManager(new GridLayoutManager(getActivity(), 1, LinearLayoutManager.VERTICAL, false));
        rvOffice.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new HomeAdapter.OnHuoYuanItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isLogin()) {
                    // Position indexes beanList directly, which is valid because the adapter was
                    // built over this same list.
                    String order_code = beanList.get(position).getCode();
                    intent = new Intent(getActivity(), HuoYuanDetailActivity.class);
                    intent.putExtra("code", order_code);
                    startActivity(intent);
                }

            }

            @Override
            public void onItemPhoneClick(View view, int position) {
                if (isLogin()) {
                    String mobile = beanList.get(position).getShipperPhone();
                    callPhoneRequestPermission(mobile);
                }
            }
        });
        // An empty response shows the "no data" layout instead of the list.
        if (beanList.size() == 0) {
            gdlistLinenodata.setVisibility(View.VISIBLE);
            rvOffice.setVisibility(View.GONE);
        } else {
            gdlistLinenodata.setVisibility(View.GONE);
            rvOffice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dials only when CALL_PHONE is already granted. Otherwise it asks for the permission with
     * request code 1 and does not dial on this call, so the user must tap again after granting.
     */
    private void callPhoneRequestPermission(String mobile) {
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CALL_PHONE}, 1);
        } else {
            AppUtils.call(getActivity(), mobile);
        }

    }

    //请求标准派货单列表数据
    private void initData() {
        // Without a saved server address no request is made, and the spinner and freight index are
        // never started.
        if(MyPreferenceManager.getString("HTTPURL","").equals("")){
            toast("请输入正确的服务器地址");
            return;
        }
        // The blocking spinner shows only while the list is empty, which covers the first load;
        // refreshes of a filled list rely on the swipe indicator.
        if (beanList.size() <= 0) {
            loading(true);
        }
        HashMap<String, String> map = new HashMap<String, String>();
        // Page number and page size come from the inherited page and pagesize fields; the newest
        // orders come first by creation time.
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + pagesize);
        map.put("sortField", "gmt_created");
        map.put("isFromOrderHall", "1");
        map.put("sortType", "desc");
        OkgoUtils.get(HttpPath.order, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String str) {
                try {
                    // The list is cleared before the view check, so a response that arrives after
                    // the view is gone still empties beanList.
                    beanList.clear();
                    JSONObject jsonobject = new JSONObject(str);
                    OrderBean orderBean = GsonUtil.gsonIntance().gsonToBean(jsonobject.toString(), OrderBean.class);
                    // A null rvOffice means the view was unbound, so the records are not added and
                    // no adapter is built.
                    if (rvOffice != null && orderBean != null) {
                        beanList.addAll(orderBean.getData().getRecords());
                        setAdapter();
                        mAdapter.notifyDataSetChanged();
                    }
                    loading(false);
                    // Chaining here means the marquee refreshes only after a successful order
                    // load, including each pull-to-refresh.
                    SearchFreightIndex();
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
     * Fetches freight index records and rebuilds the marquee only when they differ from what is
     * shown.
     */
    private void SearchFreightIndex() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + pagesize);
        map.put("sortField", "gmt_created");
        map.put("sortType", "desc");
        OkgoUtils.get(HttpPath.OrderFreightIndexList, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String str) {
                try {
                    // A null marquee view means the view is not created yet or already
                    // destroyed, so the response is dropped.
                    if (marqueeView == null) {
                        return;
                    }
                    List<OrderFreightIndexListBean.DataBean.RecordsBean> list = new ArrayList<>();
                    JSONObject json = new JSONObject(str);
                    // Without a "data" key the list stays empty and the marquee keeps its current
                    // content.
                    if (json.has("data")) {
                        JSONObject data = json.getJSONObject("data");
                        JSONArray records = data.getJSONArray("records");
                        Gson gson = new Gson();
                        list = gson.fromJson(records.toString(), new TypeToken<List<OrderFreightIndexListBean.DataBean.RecordsBean>>() {
                        }.getType());
                    }
                    // An empty result never clears the marquee. A rebuild happens when the size
                    // changes or any price differs at the same index. For example, 3 shown records
                    // against 3 new ones whose second price changed triggers a rebuild, while the
                    // same 3 prices leave the marquee untouched.
                    if (list != null && list.size() > 0) {
                        if (oldlist.size() == list.size()) {
                            boolean isSame = true;
                            for (int i = 0; i < list.size(); i++) {
                                if (oldlist.get(i).getPrice() != list.get(i).getPrice()) {
                                    isSame = false;
                                }
                            }
                            if (!isSame) {
                                oldlist = list;
                                // A new factory is built so the marquee gets fresh item views for
                                // the new data.
                                marqueeFactory = new ComplexViewMF(getActivity());
                                marqueeFactory.setData(oldlist);
                                marqueeView.setMarqueeFactory(marqueeFactory);
                                marqueeView.startFlipping();
                            }
                        } else {
                            oldlist = list;
                            marqueeFactory = new ComplexViewMF(getActivity());
                            marqueeFactory.setData(oldlist);
                            marqueeView.setMarqueeFactory(marqueeFactory);
                            marqueeView.startFlipping();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                // No toast before the view was created.
                if (marqueeFactory == null) {
                    return;
                }
                toast(errorBean.msg);
            }
        });
    }

    /**
     * 0 while the fragment is shown and 1 while hidden, so onStart does not restart flipping for a
     * hidden tab.
     */
    private int isfrist;

    @Override
    public void onStart() {
        super.onStart();
        if (isfrist == 0) {
            marqueeView.startFlipping();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops the marquee. Showing reapplies the status bar styling and restarts
        // flipping.
        if (hidden) {
            isfrist = 1;
            marqueeView.stopFlipping();
        } else {
            int statusBarColor = MainActivity.StatusBarLightMode(getActivity(), true, false);
            if (statusBarColor == 0) {
                rbTopView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                rbTopView.setVisibility(View.VISIBLE);
            } else if (statusBarColor == 1) {
                rbTopView.setBackgroundColor(getActivity().getResources().getColor(R.color.colorred));
                rbTopView.setVisibility(View.VISIBLE);
            } else if (statusBarColor == 2) {
                rbTopView.setVisibility(View.GONE);//设备不支持沉浸式
            }
            isfrist = 0;
            marqueeView.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Flipping is stopped whenever the fragment leaves the foreground, and onStart restarts
        // it.
        if (marqueeView.isFlipping()) {
            marqueeView.stopFlipping();
        }
    }

    /**
     * Banner records in the order returned, kept index-aligned with mListImage.
     */
    private ArrayList<BannerBean.DataBean.RecordsBean> bannerRecords = new ArrayList<>();

    //请求轮播
    private void SearchBanner() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", "driver");
        if(!TextUtils.isEmpty(MyPreferenceManager.getString("branchCode",""))){
            map.put("branchCode",MyPreferenceManager.getString("branchCode",""));
        }else{
            map.put("branchCode",ACache.usercode);
        }
        OkgoUtils.getID(HttpPath.search_banner, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String str) {
                try {
                    JSONObject jsonobject = new JSONObject(str);
                    BannerBean bannerBean = GsonUtil.gsonIntance().gsonToBean(jsonobject.toString(), BannerBean.class);
                    // The response is ignored when the view is gone or carries no data, leaving
                    // any previous banner in place.
                    if (banner == null || bannerBean.getData() == null) {
                        return;
                    }
                    // Both lists are cleared together so mListImage stays index-aligned with
                    // bannerRecords.
                    bannerRecords.clear();
                    mListImage.clear();
                    bannerRecords.addAll(bannerBean.getData().getRecords());
                    for (int i = 0; i < bannerRecords.size(); i++) {
                        mListImage.add(bannerRecords.get(i).getImg());
                    }
                    // The width is the screen minus 30dp, and the height keeps a 345:135 ratio
                    // with integer division. For example, with a 1080 px screen and 90 px for
                    // 30dp, the width is 990 and the height is 135*990/345 = 387.
                    banner.setLayoutParams(new LinearLayout.LayoutParams(screen_width - AppUtils.dip2px(30), 135 * (screen_width - AppUtils.dip2px(30)) / 345));
                    banner.setImageLoader(new GlideImageLaoder());
                    banner.setImages(mListImage);
                    // Pages advance every 3000 ms.
                    banner.setDelayTime(3000);
                    banner.setIndicatorGravity(0);
                    banner.start();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Banner failures are silent: no toast, and the banner keeps whatever it showed
            // before.
            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    /**
     * Lets the banner load each image with Glide; the path is passed to Glide as-is, whatever its
     * type.
     */
    public class GlideImageLaoder extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            return imageView;
        }
    }

    /**
     * Image URLs for the banner, rebuilt from bannerRecords on each successful response.
     */
    ArrayList<String> mListImage = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound view field is null, which the pending network callbacks and the
        // refresh runnable check for.
        unbinder.unbind();
    }

    /**
     * A single handler for all home shortcuts. The more link and customer service skip the login
     * check; every other branch opens its screen only when isLogin allows it.
     */
    @OnClick({R.id.icon01, R.id.icon02, R.id.icon03, R.id.icon04, R.id.icon05, R.id.more04, R.id.txt_kefu, R.id.lay_yunjia})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more04:// 派货单点击更多
                // Broadcasts an order-only EventBean with the login and push flags off, for
                // whichever subscriber switches to the order view.
                EventBean bean = new EventBean();
                bean.setLogin(false);
                bean.setOrder(true);
                bean.setPush(false);
                EventBus.getDefault().post(bean);
                break;
            case R.id.lay_yunjia:// 运价
                if (isLogin()) {
                    intent = new Intent(getActivity(), PriceActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.icon02:
                if (isLogin()) {
                    intent = new Intent(getActivity(), UserInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.icon05:
                if (isLogin()) {
                    intent = new Intent(getActivity(), WayWebActivity.class);
                    // Opens the web screen with flag 2, which WayWebActivity reads to choose its
                    // content.
                    intent.putExtra("flag", 2);
                    startActivity(intent);
                }
                break;
            case R.id.txt_kefu:// 联系客服
                // Dials the customer service number saved under "mobilePhone", or an empty string
                // when none is saved, without a login check.
                callPhoneRequestPermission(MyPreferenceManager.getString("mobilePhone",""));
                break;
            case R.id.icon01:// 运单
                if (isLogin()) {
                    intent = new Intent(getActivity(), WaybillActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.icon03:
                if (isLogin()) {
                    intent = new Intent(getActivity(), FreightActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.icon04:// 消息提醒
                if (isLogin()) {
                    intent = new Intent(getActivity(), NotificationMessageActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
