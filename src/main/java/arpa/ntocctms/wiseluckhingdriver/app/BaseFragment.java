/*
 * Base fragment that checks runtime permissions on every resume, shows and hides the shared
 * loading dialog through ToolAlert, and reads the saved login token. On Android 6.0 or later with
 * a target SDK of at least 6.0, onResume collects the listed permissions that still need asking
 * and requests them with request code 0, finding the fragment's permission methods by reflection.
 * page and pagesize give subclasses paging defaults of page 1 and 10 items per page.
 */
package arpa.ntocctms.wiseluckhingdriver.app;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;
import arpa.ntocctms.wiseluckhingdriver.utils.ToolAlert;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {

	private static final int PERMISSION_REQUESTCODE = 0;
	protected int page = 1;
	protected int pagesize = 10;

	/**
	 * The set checked on each resume; subclasses can replace or extend this array.
	 */
	protected String[] needPermissions = new String[]{

			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.READ_PHONE_STATE
	};

	private boolean isNeedCheck = true;


	@Override
	public void onResume() {
		super.onResume();
		// The runtime permission model applies only when both the device and the app's target SDK
		// are at least Android 6.0.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
			if (isNeedCheck) {
				checkPermissions(needPermissions);
			}
		}
	}

	public void loading(boolean show) {
		if (show) {
			// Showing is skipped while the host activity is finishing, and the hide branch also
			// checks getActivity() for null.
			if (!getActivity().isFinishing()) {
				ToolAlert.loading(getActivity());
			}
		} else {
			if (getActivity() != null && !getActivity().isFinishing()) {
				ToolAlert.closeLoading();
			}
		}
	}
	
	protected String getUserToken(){
		// The token is stored under the key "token", and the empty default means no user is logged
		// in.
		return MyPreferenceManager.getString("token", "");
	}

	protected boolean isLogin() {
		// Same check as isLoginNotost, but it also shows a "please log in" toast when the token is
		// empty.
		if("".equals(getUserToken())) {
			Toast.makeText(getActivity(),"请先登录",Toast.LENGTH_SHORT).show();
			return false;
		}else {
			return true;
		}
	}
	protected boolean isLoginNotost() {
		if("".equals(getUserToken())) {
			return false;
		}else {
			return true;
		}
	}
	public void toast(String message){
		ToolAlert.toastShort(message);
	}


	@Override
	public void onStop() {
		super.onStop();
		// Closes any loading dialog when the fragment stops, so it does not stay open over the
		// next screen.
		ToolAlert.closeLoading();
	}

	/**
	 * 通过反射申请尚未授予的权限
	 */
	private void checkPermissions(String... permissions) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
				// An empty list means nothing is requested; the null check adds a guard on top of
				// that.
				List<String> needRequestPermissionList = findDeniedPermissions(permissions);
				if (null != needRequestPermissionList
						&& needRequestPermissionList.size() > 0) {
					String[] array = needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]);
					// requestPermissions is found by reflection on the runtime class, and any
					// failure is swallowed by the catch below, so the request is silently skipped.
					Method method = getClass().getMethod("requestPermissions", new Class[]{String[].class, int.class});
					method.invoke(this, (Object) array, PERMISSION_REQUESTCODE);
				}
			}

		} catch (Throwable e) {

		}
	}

	/**
	 * 获取权限集中需要申请权限的列表
	 */
	private List<String> findDeniedPermissions(String[] permissions) {
		List<String> needRequestPermissionList = new ArrayList<String>();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
			try {
				for (String perm : permissions) {
					// Both methods are looked up again for each permission; if one lookup or
					// invoke throws, the loop stops and the permissions gathered so far are
					// returned.
					Method checkSelfMethod = getClass().getMethod("checkSelfPermission", new Class[]{String.class});
					Method shouldShowRequestPermissionRationaleMethod = getClass().getMethod("shouldShowRequestPermissionRationale",
							new Class[]{String.class});
					// A permission is added if it is not granted, or if the system says a
					// rationale should be shown; e.g. a granted permission with no rationale is
					// left out.
					if ((Integer) checkSelfMethod.invoke(this, new Object[]{perm}) != PackageManager.PERMISSION_GRANTED
							|| (Boolean) shouldShowRequestPermissionRationaleMethod.invoke(this, new Object[]{perm})) {
						needRequestPermissionList.add(perm);
					}
				}
			} catch (Throwable e) {
			}
		}
		return needRequestPermissionList;
	}

	/**
	 * 检测是否所有的权限都已经授权
	 */
	private boolean verifyPermissions(int[] grantResults) {
		// Returns true for an empty results array, and false as soon as one result is not
		// PERMISSION_GRANTED.
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 启动应用的设置
	 */
	private void startAppSettings() {
		Intent intent = new Intent(
				Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// The "package:" URI opens the system details page for this app, where the user can grant
		// permissions by hand.
		intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
		startActivity(intent);
	}
}
