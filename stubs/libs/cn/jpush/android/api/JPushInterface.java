// Stand-in for the JPush Android SDK (not served by Maven Central): no push service is run; it keeps
// the alias, tags and stopped state the app sets, and deliver() plays the service receiving a
// notification for this device: as the SDK does, it broadcasts NOTIFICATION_RECEIVED to the app's
// receivers, shows the notification, and broadcasts NOTIFICATION_OPENED when it is tapped.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static final String CHANNEL_ID = "JPush";

    private static boolean debugMode;
    private static boolean initialized;
    private static boolean stopped;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();
    private static int notificationId;

    private JPushInterface() {
    }

    public static synchronized void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * This only records the call. The JPush SDK's init starts its push service and registers the
     * device, which this stub never does.
     */
    public static synchronized void init(Context context) {
        initialized = true;
    }

    /**
     * The alias is set at once with no result callback, where the SDK sets it asynchronously and
     * reports the outcome to a receiver.
     */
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

    /**
     * A notification arrives for this device, with its extras (JSON) and its text; nothing arrives while
     * push is stopped. Returns the notification's id, or 0 when it was not delivered.
     */
    public static int deliver(Context context, String extras, String content) {
        int id;
        synchronized (JPushInterface.class) {
            if (stopped) {
                return 0;
            }
            id = ++notificationId;
        }
        Context app = context.getApplicationContext();
        app.sendBroadcast(appIntent(app, ACTION_NOTIFICATION_RECEIVED, extras, content, id));
        PendingIntent opened = PendingIntent.getBroadcast(app, id,
                appIntent(app, ACTION_NOTIFICATION_OPENED, extras, content, id),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(app, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(app);
        }
        builder.setSmallIcon(app.getApplicationInfo().icon)
                .setContentTitle(app.getApplicationInfo().loadLabel(app.getPackageManager()))
                .setContentText(content)
                .setContentIntent(opened)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
        return id;
    }

    private static Intent appIntent(Context app, String action, String extras, String content, int id) {
        return new Intent(action)
                .addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra(EXTRA_EXTRA, extras)
                .putExtra(EXTRA_ALERT, content)
                .putExtra(EXTRA_NOTIFICATION_ID, id);
    }
}
