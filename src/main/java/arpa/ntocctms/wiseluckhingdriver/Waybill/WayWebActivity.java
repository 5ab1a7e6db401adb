/*
 * Shows a web page in a WebView, chosen by the "flag" extra. Flag 1 and any other value load the
 * "tupian" extra URL directly under different titles, while flag 2 first asks the server for an H5
 * address and loads that. intdataWebview sets up the WebView: tel: links go to the dialer, other
 * links stay in the view, and a loading indicator covers each page load.
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WayWebActivity extends BaseActivity {
    @BindView(R.id.activity_txt)
    WebView activity_web;
    /**
     * Defaults to 0 when the extra is absent, which takes the generic website branch.
     */
    int flag = 0;
    String pageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        flag = getIntent().getIntExtra("flag", 0);
        pageUrl = getIntent().getStringExtra("tupian");
        if (flag == 1) {
            setTitle("协议详情");
            intdataWebview();
        } else if (flag == 2) {//在线招游
            setTitle("在线油气");
            intdataUrl();
        } else {
            setTitle("网站地址");
            intdataWebview();
        }
    }




    //webview 的加载设置，包括js/phone拨打等
    private void intdataWebview() {
        WebSettings settings = activity_web.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from Lollipop on; on that level and above, HTTP
            // content inside an HTTPS page is blocked.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        // JavaScript and DOM storage are on, while file access stays off.
        settings.setAllowFileAccess(false);
        activity_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links are handed to the system as an ACTION_VIEW intent, so the dialer
                // opens instead of the WebView.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // NEW_TASK lets the dialer start outside this activity's task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    //如果不需要其他对点击链接事件的处理返回true，否则返回false
                    view.loadUrl(url);
                    return true;
                }
                // Returning true in both branches means the WebView never tries to load a tel: URL
                // itself.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start raises the indicator and onPageFinished lowers it, including for
                // followed links.
                loading(true);
                super.onPageStarted(view, url, favicon);
            }

            // 页面加载完成,关闭进度条
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loading(false);
            }
        });

        activity_web.loadUrl(pageUrl);
    }

    /**
     * Reads data.res.reqestH5Address and loads it; if any key is missing, or the JSON fails to
     * parse, nothing loads.
     */
    private void intdataUrl() {
        loading(true);
        // The request sends no parameters.
        HashMap<String  ,String>map=new HashMap<>();
        OkgoUtils.get(HttpPath.ZhaoYouH5, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String content) {
                // The indicator is cleared before parsing, because intdataWebview raises it again
                // once the page starts.
                loading(false);
                try {
                    JSONObject json=new JSONObject(content);
                    if(json.has("data")){
                        JSONObject data=json.getJSONObject("data");

                        if(data.has("res")) {
                            JSONObject res = data.getJSONObject("res");
                            if (res.has("reqestH5Address")) {
                                String url = res.getString("reqestH5Address");
                                // The server address replaces any "tupian" extra before the
                                // WebView is set up, so flag 2 never loads the extra.
                                pageUrl = url;
                                intdataWebview();
                            }
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    toast("解析失败");
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
            }
        });

    }

}
