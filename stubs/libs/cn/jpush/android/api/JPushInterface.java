// Stand-in for the JPush Android SDK (not served by Maven Central): no push service is run; it only
// keeps the alias, tags and stopped state the app sets.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static boolean debugMode;
    private static boolean initialized;
    private static boolean stopped;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    private JPushInterface() {
    }

    public static synchronized void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        tags = newTags == null ? Collections.<String>emptySet() : new LinkedHashSet<>(newTags);
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        tags = Collections.emptySet();
    }

    public static synchronized boolean isPushStopped(Context context) {
        return stopped;
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
    }
}
