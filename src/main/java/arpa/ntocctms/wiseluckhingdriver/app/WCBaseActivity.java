/*
 * Gives activities a shared static helper that formats a Date as year-month-day hour:minute text
 * in the China locale.
 */
package arpa.ntocctms.wiseluckhingdriver.app;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 带时间格式工具的基类
 */
public class WCBaseActivity extends BaseActivity {

    /**
     * 精确到分钟，如 2025-06-05 18:30
     */
    public static String getTimeMinute(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
