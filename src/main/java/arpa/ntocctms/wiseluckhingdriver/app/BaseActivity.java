/*
 * Every screen that extends this gets a white status bar with dark icons in onCreate. onStop
 * closes the shared loading dialog so it cannot outlive a screen that is no longer visible. The
 * toast, loading and login helpers delegate to ToolAlert and MyPreferenceManager. setTitle works
 * only after the content view contains the shared title views.
 */
package arpa.ntocctms.wiseluckhingdriver.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;
import arpa.ntocctms.wiseluckhingdriver.utils.ToolAlert;

/**
 * Base activity: paging fields, toasts, loading dialog, login check, the shared title bar
 * (layout_title) and the status bar style.
 */
public class BaseActivity extends AppCompatActivity {

	/**
	 * These paging values are for subclasses' list requests. Paging starts at page 1 with 10 items
	 * per page.
	 */
	protected int page = 1;
	protected int pagesize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
		StatusBarLightMode(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Closing the dialog here also covers requests whose callbacks arrive after the user has
		// left the screen.
		ToolAlert.closeLoading();
	}

	public void toast(String message) {
		ToolAlert.toastShort(message);
	}

	public void toast(int resId) {
		toast(getString(resId));
	}

	public void loading(boolean show) {
		if (show) {
			// No dialog is shown for an activity that is already finishing.
			if (!isFinishing()) {
				ToolAlert.loading(this);
			}
		} else {
			ToolAlert.closeLoading();
		}
	}

	protected boolean isLogin() {
		// A missing token defaults to "", so logged-in means a non-empty stored token.
		return !"".equals(MyPreferenceManager.getString("token", ""));
	}

	public boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A null active network, as in airplane mode, counts as not connected.
		return info != null && info.isConnected();
	}

	public void overlay(Class<? extends Activity> cls) {
		startActivity(new Intent(this, cls));
	}

	public void finishMe() {
		finish();
	}

	/** 标题栏：布局中有 layout_title 时填写标题，返回键关闭页面 */
	public void setTitle(String title) {
		// This also sets the window title, then fills the shared title views if this layout has
		// them. Call it after setContentView, because before that the lookups return null and the
		// title bar is left unset.
		super.setTitle(title);
		TextView titleText = findViewById(R.id.title_text);
		if (titleText != null) {
			titleText.setText(title);
		}
		View back = findViewById(R.id.title_back);
		if (back != null) {
			// The back arrow only closes this activity; it does not set a result.
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	public void setTitleWithRightText(String title, String rightText, View.OnClickListener listener) {
		setTitle(title);
		// The right-hand action only appears when the layout includes title_right; otherwise the
		// text and listener are ignored.
		TextView right = findViewById(R.id.title_right);
		if (right != null) {
			right.setText(rightText);
			right.setVisibility(View.VISIBLE);
			right.setOnClickListener(listener);
		}
	}

	/** 默认：白色状态栏配深色图标 */
	public void StatusBarLightMode(Activity activity) {
		StatusBarLightMode(activity, true);
	}

	public void StatusBarLightMode(Activity activity, boolean dark) {
		StatusBarLightMode(activity, dark, false);
	}

	/**
	 * 设置状态栏图标深浅。返回 0：已设为深色图标（配白色背景）；1：只能用浅色图标（配红色背景）；
	 * 2：设备不支持沉浸式状态栏
	 */
	public static int StatusBarLightMode(Activity activity, boolean dark, boolean fullscreen) {
		// On API 23 and later, setSystemUiVisibility replaces all flags. For example, dark without
		// fullscreen sets only the light-status-bar flag and returns 0, while dark false returns
		// 1. API 19 to 22 changes nothing and returns 1, and older versions return 2.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			View decor = activity.getWindow().getDecorView();
			int flags = fullscreen ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE : 0;
			if (dark) {
				flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			}
			decor.setSystemUiVisibility(flags);
			return dark ? 0 : 1;
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			return 1;
		}
		return 2;
	}

	public void setStatusBarColor(Activity activity, int color) {
		// The status bar color is applied only on API 21 and later; earlier versions keep the
		// theme color.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			activity.getWindow().setStatusBarColor(color == 0 ? Color.TRANSPARENT : color);
		}
	}
}
