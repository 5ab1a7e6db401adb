/*
 * Keeps two static strings shared across the app, plus a lazily made singleton whose directory is
 * an "ACache" folder under the app's cache directory, created on the first get.
 */
package arpa.ntocctms.wiseluckhingdriver.utils;

import android.content.Context;

import java.io.File;

/**
 * 缓存：机构编码、油卡支付方式，以及应用缓存目录
 */
public class ACache {
    public static String usercode = "";
    public static String qika = "";
    private static ACache instance;
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static synchronized ACache get(Context ctx) {
        if (instance == null) {
            File dir = new File(ctx.getCacheDir(), "ACache");
            dir.mkdirs();
            instance = new ACache(dir);
        }
        return instance;
    }
}
