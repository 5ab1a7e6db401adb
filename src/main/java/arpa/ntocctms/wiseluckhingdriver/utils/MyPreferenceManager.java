/*
 * Wraps one private SharedPreferences file in static getters and setters. init must run before any
 * other call, because sp stays null until then.
 */
package arpa.ntocctms.wiseluckhingdriver.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置存储
 */
public class MyPreferenceManager {
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("wiseluckhingdriver", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void commitString(String key, String value) {
        // commit writes on the calling thread and returns once the value is stored, unlike apply,
        // which writes in the background; every setter here does the same.
        sp.edit().putString(key, value).commit();
    }

    public static long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public static void commitLong(String key, long value) {
        sp.edit().putLong(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static void commitInt(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }
}
