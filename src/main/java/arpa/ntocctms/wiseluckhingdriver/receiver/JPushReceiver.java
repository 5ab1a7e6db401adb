/*
 * Handles JPush broadcasts in two cases. When a notification arrives, it builds a message from the
 * JSON extras and the alert text and stamps it with the current minute. It prepends the message to
 * the list kept as JSON under the "pushbean" preference and posts an EventBean on the default
 * EventBus. When a notification is opened, it launches StartActivity with the raw extras and alert
 * text as intent extras.
 */
package arpa.ntocctms.wiseluckhingdriver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import arpa.ntocctms.wiseluckhingdriver.Bean.EventBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.PushDataBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.PushMessageBean;
import arpa.ntocctms.wiseluckhingdriver.StartPage.StartActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 极光推送：收到通知时存入消息列表（pushbean）并通知首页；点击通知从启动页打开，带上推送内容
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        String content = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            PushMessageBean pushMessageBean = new PushMessageBean();
            if (!TextUtils.isEmpty(extras)) {
                // With no extras the bean stays a new empty one; otherwise Gson builds it from the
                // extras JSON, and the content and time set next overwrite any such fields from
                // it.
                pushMessageBean = GsonUtil.gsonIntance().gsonToBean(extras, PushMessageBean.class);
            }
            pushMessageBean.setContent(content);
            pushMessageBean.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            List<PushMessageBean> list = new ArrayList<>();
            String json = MyPreferenceManager.getString("pushbean", "");
            if (!TextUtils.isEmpty(json)) {
                PushDataBean pushDataBean = GsonUtil.gsonIntance().gsonToBean(json, PushDataBean.class);
                if (pushDataBean.list != null) {
                    list.addAll(pushDataBean.list);
                }
            }
            // Index 0 keeps the newest message first; the whole stored list is read, extended and
            // written back, so it grows by one entry per notification.
            list.add(0, pushMessageBean);
            MyPreferenceManager.commitString("pushbean", new Gson().toJson(new PushDataBean(list)));
            EventBean eventBean = new EventBean();
            // The push flag lets subscribers tell this event from other EventBean posts.
            eventBean.setPush(true);
            eventBean.setPushMessageBean(pushMessageBean);
            EventBus.getDefault().post(eventBean);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Intent start = new Intent(context, StartActivity.class);
            start.putExtra("pushextras", extras);
            start.putExtra("pushecontent", content);
            // A receiver's context is not an activity, so starting an activity from it needs the
            // new-task flag.
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(start);
        }
    }
}
