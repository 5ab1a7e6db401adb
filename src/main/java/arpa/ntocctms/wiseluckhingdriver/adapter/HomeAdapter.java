/*
 * RecyclerView adapter over a list the caller owns, one row per cargo record. Each bind fills in
 * route, goods with the remaining amount, price or "竞价", shipper and time. Both the row click and
 * the call button go to one listener with the adapter position read at click time.
 */
package arpa.ntocctms.wiseluckhingdriver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.OrderBean;
import arpa.ntocctms.wiseluckhingdriver.R;

import java.util.List;

/**
 * 首页最新货源：出发地、目的地、货物与剩余量、运费、货主和发布时间；点击行看详情，点“联系货主”打电话
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private Context context;
    /**
     * Stored by reference, so the caller changes this list and must then notify the adapter.
     */
    private List<OrderBean.DataBean.RecordsBean> list;
    private OnHuoYuanItemClickListener onItemClickListener;

    public HomeAdapter(Context context, List<OrderBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * One listener handles both actions. onItemClick is for the whole row and onItemPhoneClick is
     * for the call button.
     */
    public interface OnHuoYuanItemClickListener {
        void onItemClick(View view, int position);

        void onItemPhoneClick(View view, int position);
    }

    public void setOnItemClickListener(OnHuoYuanItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_order, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        OrderBean.DataBean.RecordsBean bean = list.get(position);
        holder.tv_start.setText(bean.getShipperAddress());
        holder.tv_end.setText(bean.getConsigneeAddress());
        // When coalNumber is "0", the remainder is shown by weight and unit, such as lastWeight 25
        // giving "剩余25" plus the unit. Any other value, including null, shows notReceivedCount as
        // trucks, such as 3 giving "剩余3车".
        String left = "0".equals(bean.getCoalNumber()) ? "剩余" + bean.getLastWeight() + bean.getCoalUnitName()
                : "剩余" + bean.getNotReceivedCount() + "车";
        holder.tv_goods.setText(bean.getCoalName() + " | " + left);
        // A fixed price appears only when isQuote is "0" and price is non-empty, as the price
        // followed by isTrunkName. Every other case shows "竞价".
        if ("0".equals(bean.getIsQuote()) && !TextUtils.isEmpty(bean.getPrice())) {
            holder.tv_price.setText(bean.getPrice() + bean.getIsTrunkName());
        } else {
            holder.tv_price.setText("竞价");
        }
        holder.tv_shipper.setText(bean.getShipperName());
        holder.tv_time.setText(bean.getGmtCreated());
        // Listeners are set again on every bind and replace the ones from the previous row held by
        // this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition() is read at click time, so it stays correct after
                    // insertions or removals. It can be RecyclerView.NO_POSITION (-1) while the
                    // item is being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemPhoneClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the seven row views once per inflated row, so binding does no findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_start;
        TextView tv_end;
        TextView tv_goods;
        TextView tv_price;
        TextView tv_shipper;
        TextView tv_time;
        TextView tv_call;

        ViewHolder(View itemView) {
            super(itemView);
            tv_start = itemView.findViewById(R.id.tv_start);
            tv_end = itemView.findViewById(R.id.tv_end);
            tv_goods = itemView.findViewById(R.id.tv_goods);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_shipper = itemView.findViewById(R.id.tv_shipper);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_call = itemView.findViewById(R.id.tv_call);
        }
    }
}
