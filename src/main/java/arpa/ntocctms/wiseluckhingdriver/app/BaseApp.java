/*
 * Application subclass that prepares process-wide state at startup: default picker styling, the
 * preference store, the default uncaught-exception handler, a cache, push messaging and the image
 * picker. It publishes the application context through static fields so other classes can reach it
 * without an activity. It also keeps a stack of weak activity references, filled through pushTask
 * and removeTask, so it can finish every live activity or return the newest one.
 */
package arpa.ntocctms.wiseluckhingdriver.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;

import arpa.ntocctms.wiseluckhingdriver.UploadsImage.GlideImageLoader;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.PickerDialog;
import arpa.ntocctms.wiseluckhingdriver.utils.ACache;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import cn.jpush.android.api.JPushInterface;

import com.lzy.imagepicker.ImagePicker;

import java.lang.ref.WeakReference;
import java.util.Stack;

import org.jaaksi.pickerview.dialog.IGlobalDialogCreator;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

public class BaseApp extends Application {
	/**
	 * Assigned in onCreate; it is null until then, and gainContext casts it to BaseApp.
	 */
	public static Context context;
	
	public static final int MSG_SET_ALIAS = 1001;
	/** 设置标签 */
	public static final int MSG_SET_TAGS = 1002;
	
	public static int state = 0;


	public static final int LablePrinterPort = 1;	
	private int LablePrinterVersion = 0;
	
	/**打印机ip地址*/
	public String lablePrinterHost = "192.168.216.156";
	
	/**打印机端口*/
	public String port = "9100";

	/**
	 * Weak references stop this stack from keeping finished activities in memory, and the top of
	 * the stack is treated as the current page.
	 */
	private final Stack<WeakReference<Activity>> activitys = new Stack<WeakReference<Activity>>();

	private ACache mCache;

	private boolean isupdate = false;

	private static Context sContext;
	
	public static boolean firstLogin = true;

	private int printerType = 0;

	private String priceIn;

	public static String imei;
	/**
	 * Passed to ImagePicker as the selection limit in initImagePicker.
	 */
	private int maxImgCount = 3; //最多选择3张

	@Override
	public void onCreate() {
		super.onCreate();
        // The picker defaults are static fields that pickers read when they are built, so they are
        // set first, before anything else in startup can create one.
        initDefaultPicker();
		MyPreferenceManager.init(this);
		context = getApplicationContext();
		//异常处理
		Thread.setDefaultUncaughtExceptionHandler(AppException.getAppExceptionHandler());
		sContext = getApplicationContext();
		// Sets up the disk cache that mCache holds for this application.
		init();
		//极光推送
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
		
		///图片填充  
		initImagePicker();
	}

	/**
	 * 图片填充
	 */
	private void initImagePicker() {
		ImagePicker imagePicker = ImagePicker.getInstance();
		imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
		imagePicker.setShowCamera(true);                      //显示拍照按钮
		imagePicker.setCrop(false);                            //不裁剪
		imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
	}

	//初始化默认的PickerView配置
	private void initDefaultPicker() {
		//PickerView配置
		PickerView.sDefaultVisibleItemCount = 5;
		PickerView.sDefaultItemSize = 50;
		PickerView.sDefaultIsCirculation = false;
		PickerView.sOutTextSize = 18;
		PickerView.sCenterTextSize = 18;
		PickerView.sCenterColor = Color.RED;
		PickerView.sOutColor = Color.GRAY;

		//BasePicker配置
		BasePicker.sDefaultPaddingRect = new Rect(Util.dip2px(this, 20), Util.dip2px(this, 20),
				Util.dip2px(this, 20), Util.dip2px(this, 20));
		BasePicker.sDefaultPickerBackgroundColor = Color.WHITE;
		BasePicker.sDefaultCanceledOnTouchOutside = false; //全局所有BasePicker是否点击外部消失，具体设置具体的picker  picker.setCanceledOnTouchOutside
		// Any BasePicker that is not given its own dialog creator falls back to this one and opens
		// a PickerDialog.
		BasePicker.sDefaultDialogCreator = new IGlobalDialogCreator() {
			@Override
			public IPickerDialog create(Context context) {
				return new PickerDialog();
			}
		}; //全局默认dialogcreator

		//DefaultCenterDecoration的配置
		DefaultCenterDecoration.sDefaultLineWidth = 1;
		DefaultCenterDecoration.sDefaultLineColor = Color.RED;
		// The top and bottom margins are negative, 2dp converted to pixels, so the center
		// decoration lines reach slightly past the item's vertical bounds.
		DefaultCenterDecoration.sDefaultMarginRect = new Rect(Util.dip2px(this, 10), -Util.dip2px(this, 2), Util.dip2px(this, 10), -Util.dip2px(this, 2));
	}

	public synchronized static BaseApp gainContext() {
		// The cast holds because context comes from getApplicationContext, which returns this
		// Application instance.
		return ((BaseApp) context);
	}

	/**
	 * 初始化配置信息
	 */
	private void init(){
		mCache=ACache.get(this);
	}

	public static Context getContext() {
		return sContext;
	}

	public void pushTask(WeakReference<Activity> task) {
		activitys.push(task);
	}
	
	/**
	 * 将任务中指定的activity移除
	 */
	public void removeTask(WeakReference<Activity> task) {
		activitys.remove(task);
	}

	/**
	 * 结束所有未结束的activity
	 */
	public void removeAll() {
		// Entries whose activity has already been collected, or is already finishing, are skipped;
		// the stack itself is not emptied.
		for (WeakReference<Activity> task : activitys) {
			Activity ac = task.get();
			if (ac != null && !ac.isFinishing())
				ac.finish();
		}
	}

	/**
	 * 获取当前activity页面
	 */
	public Activity currentActivity() {
		// Vector.lastElement throws NoSuchElementException on an empty stack, and get() returns
		// null if the top activity was collected.
		return activitys.lastElement().get();
	}

	public void exit() {
		removeAll();
		// Ends the process after finish has been requested on the live activities.
		System.exit(0);
	}


	public PackageInfo getPackageInfo() {
		PackageInfo pi = null;

		try {
			PackageManager pm = getPackageManager();
			// On success the method returns here, so the fallback below is reached only after an
			// exception.
			pi = pm.getPackageInfo(getPackageName(), 0);

			return pi;
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}

		// Returns an empty PackageInfo instead of null, so callers can read its fields without a
		// null check.
		return pi == null ? new PackageInfo() : pi;
	}
}
