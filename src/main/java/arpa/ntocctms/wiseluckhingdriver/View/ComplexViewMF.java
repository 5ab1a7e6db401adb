/*
 * Builds one marquee row per freight-index record for the marquee library, showing the route from
 * shipper to consignee, the goods name and the price per unit.
 */
package arpa.ntocctms.wiseluckhingdriver.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.OrderFreightIndexListBean;
import arpa.ntocctms.wiseluckhingdriver.R;

import com.gongwen.marqueen.MarqueeFactory;

import java.util.Locale;

/**
 * 首页运价指数跑马灯：每条一行，线路、货物和运价
 */
public class ComplexViewMF extends MarqueeFactory<LinearLayout, OrderFreightIndexListBean.DataBean.RecordsBean> {
    private final LayoutInflater inflater;

    public ComplexViewMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public LinearLayout generateMarqueeItemView(OrderFreightIndexListBean.DataBean.RecordsBean data) {
        // Inflated with a null parent, so the root layout params in the XML are ignored and the
        // marquee container sizes the row.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.item_marquee_freight, null);
        ((TextView) view.findViewById(R.id.tv_line)).setText(data.getShipperAddress() + " → " + data.getConsigneeAddress() + "  " + data.getCoalName());
        ((TextView) view.findViewById(R.id.tv_price)).setText(String.format(Locale.CHINA, "%.2f元/%s", data.getPrice(), data.getCoalUnitName()));
        return view;
    }
}
