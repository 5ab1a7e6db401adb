/*
 * Returns the system ANDROID_ID. When that is empty, it returns a dashless random UUID that is
 * generated once and kept under "device_uuid" in preferences, so the fallback stays the same
 * across launches.
 */
package arpa.ntocctms.wiseluckhingdriver.utils;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备标识：作为请求头 deviceId 和登录参数 device_id
 */
public class MacUtils {
    public static String getMacOnly(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (ToolString.isEmpty(id)) {
            id = MyPreferenceManager.getString("device_uuid", "");
            if (ToolString.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                MyPreferenceManager.commitString("device_uuid", id);
            }
        }
        return id;
    }
}
