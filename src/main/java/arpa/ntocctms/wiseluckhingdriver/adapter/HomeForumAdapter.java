/*
 * Binds cargo records through the shared BaseAdapter: route, goods with the remaining amount and
 * distance, price or "竞价", shipper and publish time. It has no click handling of its own.
 */
package arpa.ntocctms.wiseluckhingdriver.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.OrderBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.app.BaseAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.ViewHolder;

/**
 * 货源列表：出发地、目的地、货物与剩余量、运费（报价货源显示“竞价”）、货主、发布时间
 */
public class HomeForumAdapter extends BaseAdapter<OrderBean.DataBean.RecordsBean> {

    public HomeForumAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_huoyuan;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        OrderBean.DataBean.RecordsBean bean = getDataList().get(position);
        TextView start = holder.getView(R.id.tv_start);
        TextView end = holder.getView(R.id.tv_end);
        TextView goods = holder.getView(R.id.tv_goods);
        TextView price = holder.getView(R.id.tv_price);
        TextView shipper = holder.getView(R.id.tv_shipper);
        TextView time = holder.getView(R.id.tv_time);
        start.setText(bean.getShipperAddress());
        end.setText(bean.getConsigneeAddress());
        // When coalNumber is "0", the remainder is shown by weight and unit. Otherwise it is shown
        // as the count of trucks not yet received.
        String left = "0".equals(bean.getCoalNumber()) ? "剩余" + bean.getLastWeight() + bean.getCoalUnitName()
                : "剩余" + bean.getNotReceivedCount() + "车";
        // For example, three trucks left over 12 km gives the goods name, then " | 剩余3车 | 12公里".
        goods.setText(bean.getCoalName() + " | " + left + " | " + bean.getDistance() + "公里");
        // The price shows only when isQuote is "0" and price is non-empty; any other case shows
        // "竞价".
        if ("0".equals(bean.getIsQuote()) && !TextUtils.isEmpty(bean.getPrice())) {
            price.setText(bean.getPrice() + bean.getIsTrunkName());
        } else {
            price.setText("竞价");
        }
        shipper.setText(bean.getShipperName());
        time.setText(bean.getGmtCreated());
    }
}
