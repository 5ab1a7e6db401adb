/*
 * Binds push messages with BaseQuickAdapter. It maps the type code to a heading, fills content and
 * time, and shows a tappable tv_look view only for cargo and waybill headings.
 */
package arpa.ntocctms.wiseluckhingdriver.adapter;

import android.content.Context;

import arpa.ntocctms.wiseluckhingdriver.Bean.PushMessageBean;
import arpa.ntocctms.wiseluckhingdriver.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 消息通知列表：类型、内容和收到时间；货源和运单消息可点“查看详情”
 */
public class NotificationMessageAdapter extends BaseQuickAdapter<PushMessageBean, BaseViewHolder> {

    public NotificationMessageAdapter(Context context, List<PushMessageBean> data) {
        super(R.layout.item_notification_message, data);
        // The context is assigned to the inherited mContext field because this super constructor
        // takes only the layout and data.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PushMessageBean item) {
        String type = item.getType();
        String title;
        // "114324" maps to cargo and 1006–1008 map to waybill. A null or unknown type falls to the
        // system heading.
        if ("114324".equals(type)) {
            title = "货源消息";
        } else if ("1006".equals(type) || "1007".equals(type) || "1008".equals(type)) {
            title = "运单消息";
        } else {
            title = "系统消息";
        }
        // setGone with true keeps tv_look visible, so only system messages hide it.
        // addOnClickListener passes its taps to the adapter's child-click listener, and a null
        // time is shown as an empty string.
        helper.setText(R.id.tv_title, title)
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getTime() == null ? "" : item.getTime())
                .setGone(R.id.tv_look, !"系统消息".equals(title))
                .addOnClickListener(R.id.tv_look);
    }
}
