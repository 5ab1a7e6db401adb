/*
 * Binds freight index records: route, price with unit, goods name and date. While a positive
 * weight is set, it adds an estimated freight per row. setWeight stores the weight and rebinds
 * every row, so the estimate follows the latest weight.
 */
package arpa.ntocctms.wiseluckhingdriver.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.OrderFreightIndexListBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.app.BaseAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.ViewHolder;

import java.util.Locale;

/**
 * 运价指数列表：线路、货物、运价和日期；设置了货物重量时再显示预估运费
 */
public class FreightIndexAdapter extends BaseAdapter<OrderFreightIndexListBean.DataBean.RecordsBean> {
    /**
     * Starts at 0, which hides the estimate until setWeight is called with a positive value.
     */
    private double weight;

    public FreightIndexAdapter(Context context) {
        super(context);
    }

    public void setWeight(double weight) {
        this.weight = weight;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_freight_index;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        OrderFreightIndexListBean.DataBean.RecordsBean bean = getDataList().get(position);
        TextView tv_line = holder.getView(R.id.tv_line);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_goods = holder.getView(R.id.tv_goods);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_freight = holder.getView(R.id.tv_freight);
        tv_line.setText(bean.getShipperAddress() + " → " + bean.getConsigneeAddress());
        // The price is formatted to two decimals, so a price of 120.5 shows "120.50元/" followed by
        // the unit name.
        tv_price.setText(String.format(Locale.CHINA, "%.2f元/%s", bean.getPrice(), bean.getCoalUnitName()));
        tv_goods.setText(bean.getCoalName());
        String time = bean.getGmtCreated();
        // Keeps only the first 10 characters, the date part of a timestamp such as "yyyy-MM-dd
        // HH:mm:ss". Null or short strings pass through unchanged.
        tv_time.setText(time != null && time.length() > 10 ? time.substring(0, 10) : time);
        // Zero or negative weight hides the estimate; the else branch matters because rows are
        // recycled.
        if (weight > 0) {
            tv_freight.setVisibility(View.VISIBLE);
            // Estimate is price times weight, for example 120.5 × 30 = 3615.00.
            tv_freight.setText(String.format(Locale.CHINA, "预估运费：%.2f元", bean.getPrice() * weight));
        } else {
            tv_freight.setVisibility(View.GONE);
        }
    }
}
