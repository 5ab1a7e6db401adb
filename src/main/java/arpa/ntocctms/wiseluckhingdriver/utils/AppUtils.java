/*
 * Stateless static helpers for screens: device actions such as dialing or hiding the keyboard, dp
 * and version-number arithmetic, a top-activity check, and a plate-number pattern check. The only
 * shared state is the compiled pattern.
 */
package arpa.ntocctms.wiseluckhingdriver.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;
import java.util.regex.Pattern;

public class AppUtils {
    /** 车牌号：省份简称 + 字母 + 5位（新能源6位）字母数字 */
    private static final Pattern CAR_NUMBER = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]$");

    /** 拨打电话 */
    public static void call(Activity activity, String phone) {
        // ACTION_CALL places the call directly instead of opening the dialer, and the system
        // allows it only when the call-phone permission is granted.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    public static int dip2px(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75, 10 dp gives
        // 27.5 + 0.5, which is 28 pixels.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** a 比 b 新返回 1，相同返回 0，较旧返回 -1 */
    public static int compareVersion(String a, String b) {
        // Parts are compared as numbers; missing parts count as 0 and non-numeric ones parse to 0.
        // For example, "1.10" against "1.9" gives 1 because 10 > 9, and "1.0" against "1" gives 0.
        String[] as = (a == null ? "" : a).split("\\.");
        String[] bs = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int x = i < as.length ? toInt(as[i]) : 0;
            int y = i < bs.length ? toInt(bs[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void hideKeyBord(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 前台最上层的界面是否为该类名 */
    public static boolean isActivityTopRunning(Context context, String name) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single topmost task is requested; when none is reported the answer is false.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        // The match is on the text after the last package dot, so name must be the simple class
        // name.
        return top != null && top.getClassName().endsWith("." + name);
    }

    public static boolean is_Car_number_NO(String carNumber) {
        return carNumber != null && CAR_NUMBER.matcher(carNumber).matches();
    }
}
