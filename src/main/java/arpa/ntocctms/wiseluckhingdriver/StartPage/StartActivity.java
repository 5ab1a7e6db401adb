/*
 * Launch screen that prepares shared settings and then either forwards to MainActivity or asks for
 * agreement first. onCreate stores a default server base in HTTPURL when none is saved, registers
 * push alias and tags when a code is stored, and keeps the push extras from the launching intent.
 * The isfirst preference picks the path: when it is 1 a background thread waits one second and
 * opens MainActivity with those extras. Otherwise StartAgreementDialog is shown, and accepting it
 * sets isfirst to 1 so later launches skip it.
 */
package arpa.ntocctms.wiseluckhingdriver.StartPage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import arpa.ntocctms.wiseluckhingdriver.Main.MainActivity;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.View.StartAgreementDialog;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayWebActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import cn.jpush.android.api.JPushInterface;

import java.util.HashSet;

public class StartActivity extends BaseActivity {


    @Override
    public void StatusBarLightMode(Activity activity) {

    }

    @Override
    public void setStatusBarColor(Activity activity, int statusColor) {


        // From LOLLIPOP on, the bar is made fully transparent with content laid out under it; on
        // KITKAT only the translucent flag is available; below KITKAT nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            //设置透明状态栏,这样才能让 ContentView 向上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //需要清除这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//内容延伸到状态栏下
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Kept as a field so the decline and accept listeners can dismiss it.
     */
    StartAgreementDialog startAgreementDialog;
    String pushextras;
    String pushecontent;


    private String user;
    boolean isStart = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // The default is written only when HTTPURL is empty, so a value saved elsewhere is kept;
        // the agreement pages below are built on it.
        if (TextUtils.isEmpty(MyPreferenceManager.getString("HTTPURL", ""))) {
            MyPreferenceManager.commitString("HTTPURL", "https://203.0.113.10");
        }
        // Runs before the branch, so alias and tags are refreshed on every launch with a stored
        // code.
        setALiasAndTags();
        Intent intent = getIntent();
        // getStringExtra returns null when an extra is absent; the extras reach MainActivity only
        // on the isfirst path, not through the accept button.
        pushextras = intent.getStringExtra("pushextras");
        pushecontent = intent.getStringExtra("pushecontent");
        if (MyPreferenceManager.getInt("isfirst", 0) == 1) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The wait runs off the main thread, so the start layout stays on screen
                        // for about a second without blocking the UI.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // If the screen was closed during the wait, the forward is skipped.
                    if (isFinishing()) {
                        return;
                    }
                    startActivity(new Intent(StartActivity.this, MainActivity.class).putExtra("pushextras", pushextras).putExtra("pushecontent", pushecontent));
                    finish();
                }
            }).start();
        } else {
            startAgreementDialog = new StartAgreementDialog(StartActivity.this, R.style.CustomDialog,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //服务协议
                            Intent intent = new Intent(StartActivity.this, WayWebActivity.class);
                            intent.putExtra("tupian", MyPreferenceManager.getString
                                    ("HTTPURL", "") + "/agreement/userUseDriverAgreement.html");
                            intent.putExtra("flag", 1);
                            startActivity(intent);

                        }
                    }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //隐私协议
                    Intent intent = new Intent(StartActivity.this, WayWebActivity.class);
                    intent.putExtra("tupian", MyPreferenceManager.getString
                            ("HTTPURL", "") + "/agreement/privacyAgreement.html");
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining closes the dialog and the screen without writing isfirst, so the
                    // dialog shows again on the next launch.
                    startAgreementDialog.dismiss();
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startAgreementDialog.dismiss();
                    // Only this accept path writes isfirst, so only accepting ends the dialog on
                    // later launches.
                    MyPreferenceManager.commitInt("isfirst", 1);
                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                    finish();
                }
            });
            startAgreementDialog.show();
        }

    }

    /**
     * 设置极光推送的别名和标签，code 为空时不设置
     */
    public void setALiasAndTags() {
        if (!TextUtils.isEmpty(MyPreferenceManager.getString("code", ""))) {
            // Push is resumed first if it was stopped, so the alias and tags are set with the
            // service running.
            if (JPushInterface.isPushStopped(this)) {
                JPushInterface.resumePush(this);
            }
            // 设置别名
            int aliasSequence = 101;
            String alias = MyPreferenceManager.getString("code", "");
            // The alias and tag calls use different sequence values, letting their results be told
            // apart.
            JPushInterface.setAlias(this, aliasSequence, alias);
            // 设置标签
            int tagSequence = 102;
            HashSet<String> tags = new HashSet<>();
            // The tag set holds one entry, the stored branchCode.
            tags.add(MyPreferenceManager.getString("branchCode", ""));
            JPushInterface.setTags(this, tagSequence, tags);
        }
    }
}
