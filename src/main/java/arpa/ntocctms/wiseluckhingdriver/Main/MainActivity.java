/*
 * Runs a three-tab screen whose bottom bar swaps fragments inside one frame, and routes push
 * messages to detail screens by their type, whether they come in the launch intent or later as
 * EventBus events. On create it stores a branch code and contact phone in preferences from the
 * server, then checks runtime permissions. Once nothing is missing, it checks for an app update
 * through one of two channels and starts AMap track gathering using ids read from preferences. A
 * downloaded package must match this app's package name and signatures before it is installed. The
 * track service is stopped and the EventBus subscription dropped when the activity is destroyed.
 */
package arpa.ntocctms.wiseluckhingdriver.Main;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import arpa.ntocctms.wiseluckhingdriver.Bean.AboutBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.AppInfoBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.EventBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.PushMessageBean;
import arpa.ntocctms.wiseluckhingdriver.Fragment.HomeFragment;
import arpa.ntocctms.wiseluckhingdriver.Fragment.HuoYuanFragment;
import arpa.ntocctms.wiseluckhingdriver.Fragment.PersonalFragment;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.User.HuoYuanDetailActivity;
import arpa.ntocctms.wiseluckhingdriver.User.YunDanActivity;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.View.MyDialog;
import arpa.ntocctms.wiseluckhingdriver.View.SimpleOnTrackLifecycleListener;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WaybillActivity;
import arpa.ntocctms.wiseluckhingdriver.activity.NotificationMessageActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.ACache;
import arpa.ntocctms.wiseluckhingdriver.utils.AppUtils;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    /**
     * The same id names the channel created in createNotification and the builder bound to it, so
     * the notification lands in that channel.
     */
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.mframe)
    FrameLayout frameLayout;
    HomeFragment homeFragment;
    HuoYuanFragment huoyuanFragment;
    PersonalFragment personalFragment;
    /**
     * Holds the tab fragments in bottom-bar order, so index 0, 1 and 2 match the tab positions
     * passed to onTabSelected and onTabUnselected.
     */
    private ArrayList<Fragment> list;
    /**
     * Index in list of the fragment now shown; onTabSelected hides list.get(tag) before showing
     * the new one and then moves tag to the new position.
     */
    int tag=0;
    AlertDialog mAlertDialog;
    /**
     * Created once in onCreate and used by startTrack, the track callbacks and onDestroy.
     */
    private AMapTrackClient aMapTrackClient;
    /**
     * Set by the start and stop callbacks of the track listener; onDestroy stops the track service
     * only while this is true.
     */
    private boolean isServiceRunning;
    private boolean isGatherRunning;
    /**
     * These three ids stay 0 until read from preferences; startTrackIfKnown treats 0 in any of
     * them as not yet known and skips tracking.
     */
    private long serviceId =0;
    private long terminalId=0;
    private long trackId =0;
    private static final String TAG = "MainActivity";
    int id=9999;
    ProgressDialog progressDialog;
    private static final int REQUEST_CODE_PERMISSION = 1;
    private MyDialog loginOutDialog;
    private int postionsss;
    /**
     * The order of steps matters: the track client must exist before requestPermissionsIfAboveM,
     * which can start tracking at once, and the fragment list must exist before the default
     * fragment is shown and before the tab listener is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        serviceId = MyPreferenceManager.getLong(
                "serviceId", 0);
        terminalId = MyPreferenceManager.getLong(
                "terminalId", 0);
        trackId = MyPreferenceManager.getLong(
                "trackId", 0);
        // Built on the application context rather than the activity, and set up with its interval
        // and location mode before any track is started.
        aMapTrackClient = new AMapTrackClient(this.getApplicationContext());
        aMapTrackClient.setInterval(2,20);
        aMapTrackClient.setLocationMode(1);
        // When every permission is already granted, or on systems below M, this call runs the
        // update check and startTrackIfKnown right away; otherwise they wait for
        // onRequestPermissionsResult.
        requestPermissionsIfAboveM();
        bottomNavigationBar.setActiveColor(R.color.white)//选中颜色 图标和文字
                .setInActiveColor(R.color.black)//默认未选择颜色
                .setBarBackgroundColor(R.color.colorred);//默认背景色
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_RIPPLE);
        bottomNavigationBar.setAutoHideEnabled(true);
        // The three items are added in the same order that getFragments fills the list, and tab 0
        // is selected first to match the fragment placed by setDefaultFragment.
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.mipmap.icon_home_pre, "首页").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.icon_home)))
                .addItem(new BottomNavigationItem(R.mipmap.icon_classify_pre, "货源").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.icon_classify)))
                .addItem(new BottomNavigationItem(R.mipmap.icon_me_pre, "我的").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.icon_me)))
                .setFirstSelectedPosition(0).initialise();

        // getFragments assigns homeFragment, which setDefaultFragment then places in the frame, so
        // these two calls cannot swap places.
        list = getFragments();
        setDefaultFragment();
        bottomNavigationBar.setTabSelectedListener(this);


        // With no stored branch code the code is fetched from the server; only when one is stored
        // and the user is logged in is the contact phone refreshed under that code.
        if (TextUtils.isEmpty(MyPreferenceManager.getString("branchCode",""))){
            GetBranchCode();
        }else {
            if (isLogin()){
                gettelphone();
            }
        }
        // A push that opened the app carries its text in pushecontent and optional JSON in
        // pushextras; nothing is routed unless the text is non-empty.
        Intent intent = getIntent();
        String extras=intent.getStringExtra("pushextras");
        String content = intent.getStringExtra("pushecontent");
        if (!TextUtils.isEmpty(content)){
            // An empty bean is used when there are no extras, so the type checks below fail and
            // the fallback opens the notification list.
            PushMessageBean pushMessageBean=new PushMessageBean();
            if (!TextUtils.isEmpty(extras)){
                pushMessageBean=GsonUtil.gsonIntance().gsonToBean(extras,PushMessageBean.class);
            }
            pushMessageBean.setContent(content);
            if (!isLogin()){
                toast("您有新的消息，请登陆后查看");
            }else {
                // Params are split on "=" and the second part is passed as the code; for example
                // "code=AB12" gives parts ["code","AB12"] and starts the detail screen with
                // "AB12", while "a=b=c" would pass "b".
                if (!TextUtils.isEmpty(pushMessageBean.getType())&&pushMessageBean.getType().equals("114324") && !TextUtils.isEmpty(pushMessageBean.getParams())){
                    String parts[] = pushMessageBean.getParams().split("=");
                    // Params with no "=" give a single part, and then no screen is started at all.
                    if (parts.length>1){
                        Intent detailIntent = new Intent(this, HuoYuanDetailActivity.class);
                        detailIntent.putExtra("code",parts[1]);
                        startActivity(detailIntent);
                    }

                }else if (!TextUtils.isEmpty(pushMessageBean.getType())&&pushMessageBean.getType().equals("1007")){
                    Intent waybillIntent = new Intent(this, WaybillActivity.class);
                    waybillIntent.putExtra("flag",6);
                    startActivity(waybillIntent);
                }else if (!TextUtils.isEmpty(pushMessageBean.getType())&&pushMessageBean.getType().equals("1008")) {
                    startActivity(new Intent(this, WaybillActivity.class));
                }else if (!TextUtils.isEmpty(pushMessageBean.getType())&&pushMessageBean.getType().equals("1006") && !TextUtils.isEmpty(pushMessageBean.getParams())){
                    String parts[] = pushMessageBean.getParams().split("=");
                    if (parts.length>1){
                        Intent detailIntent = new Intent(this, YunDanActivity.class);
                        detailIntent.putExtra("code",parts[1]);
                        startActivity(detailIntent);
                    }

                }else {
                    startActivity(new Intent(this, NotificationMessageActivity.class));
                }
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs each time the activity returns to the foreground, so the check keeps the
        // activity from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

    }

    /**
     * MAIN thread mode delivers events on the UI thread, so the handler can select tabs and start
     * activities directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean eventBean) {
        // Passing true to selectTab also calls the tab listener, so the second fragment is
        // actually shown, not just highlighted.
        if (eventBean.isOrder()) {
            bottomNavigationBar.selectTab(1, true);
        }else if(eventBean.isLogin()){
            // Repeating the permission check after a login lets startTrackIfKnown read the ids
            // that the login has just stored.
            requestPermissionsIfAboveM();
        }else if(eventBean.isPush()){
            if (!isLogin()){
                toast("您有新的消息，请登陆后查看");
            }else {
                // Same routing as the launch-intent push in onCreate, with an extra null check
                // because the event may carry no message bean.
                if (eventBean.getPushMessageBean() != null && !TextUtils.isEmpty(eventBean.getPushMessageBean().getType())&&eventBean.getPushMessageBean().getType().equals("114324") && !TextUtils.isEmpty(eventBean.getPushMessageBean().getParams())){
                    String parts[] = eventBean.getPushMessageBean().getParams().split("=");
                    if (parts.length>1){
                        Intent intent = new Intent(this, HuoYuanDetailActivity.class);
                        intent.putExtra("code",parts[1]);
                        startActivity(intent);
                    }

                }else if (eventBean.getPushMessageBean() != null && !TextUtils.isEmpty(eventBean.getPushMessageBean().getType())&&eventBean.getPushMessageBean().getType().equals("1007")){
                    Intent intent = new Intent(this, WaybillActivity.class);
                    intent.putExtra("flag",6);
                    startActivity(intent);
                }else if (eventBean.getPushMessageBean() != null && !TextUtils.isEmpty(eventBean.getPushMessageBean().getType())&&eventBean.getPushMessageBean().getType().equals("1008")) {
                    startActivity(new Intent(this, WaybillActivity.class));
                }else if (eventBean.getPushMessageBean() != null && !TextUtils.isEmpty(eventBean.getPushMessageBean().getType())&&eventBean.getPushMessageBean().getType().equals("1006") && !TextUtils.isEmpty(eventBean.getPushMessageBean().getParams())){
                    String parts[] = eventBean.getPushMessageBean().getParams().split("=");
                    if (parts.length>1){
                        Intent intent = new Intent(this, YunDanActivity.class);
                        intent.putExtra("code",parts[1]);
                        startActivity(intent);
                    }

                }else {
                    startActivity(new Intent(this, NotificationMessageActivity.class));
                }
            }

        }
    }
    /**
     * Asks the server for the default party group and stores its code as branchCode and its
     * telephone as mobilePhone, also keeping the code in ACache.usercode.
     */
    private void GetBranchCode() {
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.getID(HttpPath.PartyGroupGetDefault, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {
                try {
                    JSONObject root = new JSONObject(json);
                    // getJSONObject throws JSONException when "data" is missing, so that case ends
                    // in the catch block and takes the fallback.
                    JSONObject data=root.getJSONObject("data");
                    if (data!=null){
                        if (data.has("code")){
                            // optString gives an empty string when telephone is missing, and that
                            // empty value is still stored.
                            String branch=data.optString("code");
                            String mobilePhone=data.optString("telephone");
                            MyPreferenceManager.commitString("branchCode", branch);
                            MyPreferenceManager.commitString("mobilePhone", mobilePhone);
                            ACache.usercode=branch;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On parse or request failure, branchCode is filled from ACache.usercode so
                    // later launches skip this fetch if that value is non-empty.
                    MyPreferenceManager.commitString("branchCode", ACache.usercode);
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
                MyPreferenceManager.commitString("branchCode", ACache.usercode);
            }
        });
    }




    /**
     * Fetches the about data for the stored branch code and refreshes mobilePhone from it; request
     * errors are ignored and the old value stays.
     */
    private void gettelphone(){
        HashMap<String, String> map = new HashMap<>();
        // The branch code is appended as a path segment, so this call expects GetBranchCode or a
        // prior launch to have stored it.
        OkgoUtils.get(HttpPath.mine_guanyu+"/"+MyPreferenceManager.getString("branchCode",""), map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {
                try {
                    JSONObject root = new JSONObject(json);
                    AboutBean aboutBean = GsonUtil.gsonIntance().gsonToBean(root.toString(), AboutBean.class);
                    // mobilePhone is overwritten only when the response carries a data object.
                    if (aboutBean.getData()!=null){
                        MyPreferenceManager.commitString("mobilePhone", aboutBean.getData().getMobilePhone());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onTransformError(ErrorBean error) {

            }
        });
    }


    /**
     * Picks the update channel from the server's app info: openUpdate 0 goes to updateForPGYer,
     * any other value to updateForYYB.
     */
    private void GetAppInfoNew() {
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.getID(HttpPath.AppInfoNew, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {
                try {
                    JSONObject root = new JSONObject(json);
                    AppInfoBean infoBean = GsonUtil.gsonIntance().gsonToBean(root.toString(), AppInfoBean.class);
                    if (infoBean.getData()!=null){
                        if (infoBean.getData().getOpenUpdate()==0){
                            updateForPGYer(infoBean);
                        }else {
                            updateForYYB(infoBean);
                        }
                    }else {
                        // With no data in the reply, a default bean with forceUpdate 0 is sent
                        // down the updateForPGYer path, so declining that update never closes the
                        // screen.
                        AppInfoBean defaultInfoBean =new AppInfoBean();
                        defaultInfoBean.getData().setForceUpdate(0);
                        updateForPGYer(defaultInfoBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {

            }
        });
    }
    /**
     * Offers an update from the link in the server's app info and downloads it with OkGo, then
     * installs it only after the package check passes.
     */
    private void updateForYYB(final AppInfoBean infoBean) {
        // The progress dialog is built before the version check so the download callbacks below
        // can use it; it cannot be cancelled by the user.
        progressDialog=new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载新版本");
        progressDialog.setCancelable(false);
        String nowVersion=AppUtils.getVersion(this);
        // The dialog appears only when AppUtils.compareVersion returns 1 for the server version
        // against the installed one; any other result shows nothing.
        if (AppUtils.compareVersion(infoBean.getData().getVersion(),nowVersion)==1){
            mAlertDialog = new AlertDialog.Builder(this)
                    .setTitle("更新提示")
                    .setMessage(infoBean.getData().getContent())
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // When forceUpdate is 1, declining closes this activity as
                                    // well as the dialog.
                                    if (infoBean.getData().getForceUpdate()==1){
                                        mAlertDialog.dismiss();
                                        finish();
                                    }else {
                                        mAlertDialog.dismiss();
                                    }
                                }
                            })
                    .setPositiveButton("更新",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // The file is fetched from the link in the app info; onStart
                                    // shows the progress dialog and onSuccess closes it.
                                    OkGo.<File>get(infoBean.getData().getLink())//请求方式和请求url
                                            .execute(new FileCallback() {
                                                @Override
                                                public void onSuccess(Response<File> response) {
                                                    progressDialog.dismiss();
                                                    // A file that fails matchesInstalledPackage is not
                                                    // installed, and the screen stays open even under a
                                                    // forced update.
                                                    if (!matchesInstalledPackage(response.body())) {
                                                        toast("安装包校验失败");
                                                        return;
                                                    }
                                                    toast("下载成功");
                                                    PgyUpdateManager.installApk(response.body());
                                                    // After a forced update starts installing, the
                                                    // activity is finished.
                                                    if (infoBean.getData().getForceUpdate()==1){
                                                        finish();
                                                    }
                                                }

                                                @Override
                                                public void onStart(Request<File, ? extends Request> request) {
                                                    super.onStart(request);
                                                    progressDialog.show();
                                                    progressDialog.setMax(100);
                                                }

                                                @Override
                                                public void downloadProgress(Progress progress) {
                                                    super.downloadProgress(progress);
                                                    // The percent is currentSize times 100 over
                                                    // totalSize; for example 512000 of 2048000 bytes
                                                    // gives 25.
                                                    progressDialog.setProgress((int)(progress.currentSize*100.0F/progress.totalSize));
                                                }
                                            });
                                }
                            }).setCancelable(false).create();
            mAlertDialog.show();
        }
    }

    /**
     * Lets the PgyUpdateManager check for an update, shows a dialog with its release note,
     * downloads through the same manager and installs only a package that passes
     * matchesInstalledPackage.
     */
    private void updateForPGYer(final AppInfoBean infoBean) {
        progressDialog=new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载新版本");
        progressDialog.setCancelable(false);

        // register() starts the check; the listeners set on the builder receive its results and
        // the download events.
        new PgyUpdateManager.Builder()
                .setUserCanRetry(true)  // false 点击手机"返回键"退出升级提示;  true 再次提示升级
                .setDeleteHistroyApk(true)  // 检查更新前是否删除本地历史 apk
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                    }

                    @Override
                    public void onUpdateAvailable(final AppBean appBean) {
                        // 显示更新框
                        mAlertDialog = new AlertDialog.Builder(MainActivity.this)
                                .setTitle("更新提示")
                                .setMessage(appBean.getReleaseNote())
                                .setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (infoBean.getData().getForceUpdate()==1){
                                                    mAlertDialog.dismiss();
                                                    finish();
                                                }else {
                                                    mAlertDialog.dismiss();
                                                }
                                            }
                                        })
                                .setPositiveButton("更新",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                // The max is set to 100 because onProgressUpdate
                                                // feeds percent values.
                                                progressDialog.setMax(100);
                                                progressDialog.show();
                                                PgyUpdateManager.downLoadApk(appBean.getDownloadURL());
                                            }
                                        }).setCancelable(false).create();
                        mAlertDialog.show();
                    }
                    @Override
                    public void checkUpdateFailed(Exception e) {
                        // 更新检测失败回调
                    }
                }).setDownloadFileListener(new DownloadFileListener() {
            @Override
            public void downloadFailed() {
                // A failed download only logs, and the progress dialog stays on screen.
                Log.e("pgyer", "download apk failed");
            }

            @Override
            public void downloadSuccessful(File file) {
                progressDialog.dismiss();
                // The file is checked before install just as in updateForYYB; a mismatch shows a
                // message and returns.
                if (!matchesInstalledPackage(file)) {
                    toast("安装包校验失败");
                    return;
                }
                PgyUpdateManager.installApk(file);
                if (infoBean.getData().getForceUpdate()==1){
                    finish();
                }
            }

            @Override
            public void onProgressUpdate(Integer... integers) {
                // Only the first value passed in is used as the progress.
                progressDialog.setProgress(integers[0]);
            }
        }).register();
    }

    /**
     * Returns true only when the archive parses, names the same package as this app, has at least
     * one signature, and its signature array equals the installed app's array element by element
     * in order; a null file or a missing package gives false.
     */
    private boolean matchesInstalledPackage(File apk) {
        if (apk == null) {
            return false;
        }
        try {
            PackageManager pm = getPackageManager();
            // GET_SIGNATURES asks the package manager to fill in the signatures of the archive and
            // of the installed app.
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)
                    || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Creates the three fragments and stores them in fields as well as in the returned list, in
     * tab order.
     */
    private ArrayList<Fragment> getFragments() {
        homeFragment = HomeFragment.newInstance();
        huoyuanFragment = HuoYuanFragment.newInstance();
        personalFragment = PersonalFragment.newInstance();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(huoyuanFragment);
        fragments.add(personalFragment);
        return fragments;
    }
    /**
     * Only the home fragment is placed at start; the others are added to the frame the first time
     * their tab is selected.
     */
    private void setDefaultFragment() {
        android.support.v4.app.FragmentManager fragmentManager =
                getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction transaction =
                fragmentManager.beginTransaction();
        transaction.replace(R.id.mframe, homeFragment);
        // commitAllowingStateLoss commits even after the state has been saved, at the cost of the
        // change being lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }
    /**
     * Hides the fragment at tag and shows the new one, adding it to the frame on first use; for
     * example going from 0 to 2 the first time hides the home fragment and adds the personal one.
     */
    @Override
    public void onTabSelected(int position) {
        // Tab 0 is left out here, so switching back to it keeps whatever status bar mode was last
        // set.
        if (position!=0){
            StatusBarLightMode(this,false);
        }
        if (list != null) {
            // Positions past the list are ignored, and tag is left unchanged for them.
            if (position < list.size()) {
                android.support.v4.app
                        .FragmentManager fm = getSupportFragmentManager();
                android.support.v4.app
                        .FragmentTransaction ft = fm.beginTransaction();
                fm.findFragmentById(R.id.mframe);
                Fragment newFragment = list.get(position);
                Fragment oldFragment = list.get(tag);
                // A fragment added once stays in the frame and is only hidden or shown after that,
                // so its view is kept between tab switches.
                if (newFragment.isAdded()) {
                    ft.hide(oldFragment).show(newFragment);
                } else {
                    ft.hide(oldFragment).add(R.id.mframe, newFragment);
                }
                ft.commitAllowingStateLoss();
                tag = position;
            }
        }
    }

    /**
     * Hides the fragment of the tab being left, in its own transaction separate from
     * onTabSelected.
     */
    @Override
    public void onTabUnselected(int position) {
        if (list != null) {
            if (position < list.size()) {
                android.support.v4.app
                        .FragmentTransaction ft = getSupportFragmentManager()
                        .beginTransaction();
                ft.hide(list.get(position));
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet.
     */
    private long exitTime = 0;

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back must be pressed twice within 2000 ms to finish: a press at 10000 ms shows the hint
        // and stores 10000, and a press at 11500 ms gives 1500, which is not over 2000, so the
        // activity finishes.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

            if ((System.currentTimeMillis() - exitTime) > 2000) {

                Toast.makeText(getApplicationContext(), "再按一次退出程序",

                        Toast.LENGTH_SHORT).show();

                exitTime = System.currentTimeMillis();

            } else {

                finish();

            }

            // Returning true consumes the back press, so the default back action never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onTabReselected(int position) {

    }

    /**
     * Shared by startTrack and startGather; it tracks service and gather state through status
     * codes.
     */
    private OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() {
        @Override
        public void onBindServiceCallback(int status, String msg) {
            Log.w(TAG, "onBindServiceCallback, status: " + status + ", msg: " + msg);
        }

        @Override
        public void onStartTrackCallback(int status, String msg) {
            // On status 2005 or 2006 the service is marked running, and only then are the track id
            // and gathering started, because gathering needs the service to be up; on 2007 it is
            // marked running without starting gathering.
            if (status == 2005 || status == 2006) {
                //服务启动后开始采集
                isServiceRunning = true;
                aMapTrackClient.setTrackId(trackId);
                aMapTrackClient.startGather(onTrackListener);
            } else if (status == 2007) {
                isServiceRunning = true;
            }
        }

        @Override
        public void onStopTrackCallback(int status, String msg) {
            // Only status 2014 clears both flags; other stop statuses leave them as they are.
            if (status == 2014) {
                isServiceRunning = false;
                isGatherRunning = false;
            }
        }

        @Override
        public void onStartGatherCallback(int status, String msg) {
            // Either status 2010 or 2009 marks gathering as running.
            if (status == 2010) {
                isGatherRunning = true;
            } else if (status == 2009) {
                isGatherRunning = true;
            }
        }

        @Override
        public void onStopGatherCallback(int status, String msg) {
            if (status == 2013) {
                isGatherRunning = false;
            }
        }
    };

    /**
     * Starts the track service with the stored service and terminal ids; gathering starts later,
     * from onStartTrackCallback.
     */
    private void startTrack() {
        TrackParam trackParam = new TrackParam(serviceId, terminalId);
        // From Android O the service needs a notification to run in the foreground, so one is
        // attached only there.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = createNotification();
            trackParam.setNotification(notification);
        }
        trackParam.setTrackId(trackId);
        aMapTrackClient.startTrack(trackParam, onTrackListener);
    }

    //适配Android O服务建立前台服务
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private Notification createNotification() {
        // On O and later a low-importance channel is created before the builder is tied to its id;
        // older systems use a builder with no channel.
        String CHANNEL_ONE_NAME = "定位轨迹服务";
        Notification.Builder builder = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID_SERVICE_RUNNING,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(getApplicationContext(),
                    CHANNEL_ID_SERVICE_RUNNING);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        // CLEAR_TOP together with SINGLE_TOP makes a tap on the notification bring back an
        // existing MainActivity instead of stacking a new one.
        Intent nfIntent = new Intent(this, MainActivity.class);
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0))
                .setSmallIcon(R.mipmap.ic_launcher_small)
                .setContentTitle("定位中")
                .setContentText("智运兴大司机定位中");
        return builder.build();
    }

    /**
     * android 6.0以上需要动态申请权限
     */
    private void requestPermissionsIfAboveM() {
        // Below M, permissions are granted at install, so the update check and tracking run
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Map<String, String> permissionMap = new HashMap<>();
            permissionMap.put(android.Manifest.permission.ACCESS_FINE_LOCATION, "定位");
            permissionMap.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");
            permissionMap.put(android.Manifest.permission.READ_PHONE_STATE,"读取设备信息");
            permissionMap.put(android.Manifest.permission.READ_EXTERNAL_STORAGE,"读取设备信息");
            permissionMap.put(android.Manifest.permission.CALL_PHONE,"拨打电话");
            permissionMap.put(android.Manifest.permission.CAMERA,"拍照");
            permissionMap.put(android.Manifest.permission.ACCESS_COARSE_LOCATION,"定位");
            // Each permission not yet granted is copied with its label into permissionHintMap,
            // which onRequestPermissionsResult later reads to name the denied ones.
            for (String key : permissionMap.keySet()) {
                if (checkSelfPermission(key)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionHintMap.put(key, permissionMap.get(key));
                }
            }

            // The request array is built from permissionHintMap, which only ever gains entries, so
            // a permission missing once is still in the array on later requests.
            if (!permissionHintMap.isEmpty()) {
                String[] permissionArray = permissionHintMap.keySet().toArray(new String[0]);
                requestPermissions(permissionArray, REQUEST_CODE_PERMISSION);
            } else {
                GetAppInfoNew();
                startTrackIfKnown();
            }
        } else {
            GetAppInfoNew();
            startTrackIfKnown();
        }
    }

    /**
     * Tracking starts once the permissions are granted and the track ids stored at login are known;
     * they are read again because a login after onCreate stores new ones.
     */
    private void startTrackIfKnown() {
        // The ids are read again here because a login after onCreate may have stored new ones.
        serviceId = MyPreferenceManager.getLong("serviceId", 0);
        terminalId = MyPreferenceManager.getLong("terminalId", 0);
        trackId = MyPreferenceManager.getLong("trackId", 0);
        // A missing id reads as the default 0, so tracking starts only after all three have been
        // stored.
        if (serviceId != 0 && terminalId != 0 && trackId != 0) {
            startTrack();
        }
    }

    /**
     * Collects every result that was not granted, shows a dialog naming them with a button that
     * opens this app's details in the system settings, and runs the update check and tracking only
     * when nothing was denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        List<String> noPermissions = new LinkedList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // grantResults and permissions are parallel arrays, so index i in one matches
                // index i in the other.
                noPermissions.add(permissions[i]);
            }
        }
        if (!noPermissions.isEmpty()) {
            // A new dialog is built only when none is on screen, so repeated results never stack
            // dialogs.
            if (loginOutDialog == null || !loginOutDialog.isShowing()) {
                StringBuilder noPermissionText = new StringBuilder();
                for (String noPermission : noPermissions) {
                    noPermissionText.append(permissionHintMap.get(noPermission));
                    noPermissionText.append("、");
                }
                // Each label is followed by a separator and the last one is dropped; two labels A
                // and B give "A、B".
                noPermissionText.deleteCharAt(noPermissionText.length() - 1);
                String text = "未授予必要权限: " + noPermissionText.toString() + "，请前往设置页面开启权限";
                loginOutDialog = new MyDialog(MainActivity.this, R.style.CustomDialog, "操作提醒",
                        text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loginOutDialog.dismiss();
                        Intent intent = new Intent();
                        // The data Uri names this app's package, so the settings page opened is
                        // this app's own details page.
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
                loginOutDialog.show();
            }
        } else {
            // The update check and tracking run only once every requested permission has been granted.
            GetAppInfoNew();
            startTrackIfKnown();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The track service is stopped only if a start callback marked it running.
        if (isServiceRunning) {
            TrackParam trackParam = new TrackParam(serviceId, terminalId);
            aMapTrackClient.stopTrack(trackParam, new SimpleOnTrackLifecycleListener());
        }
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Maps each permission that was found missing to the label shown in the denial dialog.
     */
    private Map<String, String> permissionHintMap = new HashMap<>();

    /**
     * Left empty, so this one-argument status bar hook does nothing for this screen.
     */
    @Override
    public void StatusBarLightMode(Activity activity) {

    }
    /**
     * From Lollipop on, the layout is made to draw behind the status bar and the bar color is set
     * to 0, which is fully transparent, whatever statusColor holds; on KitKat a translucent status
     * bar flag is used instead.
     */
    @Override
    public void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            //添加 Flag 把状态栏设置为可绘制模式
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(0);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
