/*
 * Binds extra-fee records: name, amount with the currency suffix, an optional remark line and
 * creation time.
 */
package arpa.ntocctms.wiseluckhingdriver.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.OtherBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.app.BaseAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.ViewHolder;

/**
 * 运单其他费用列表：费用名称、金额、备注、时间
 */
public class OtherAdapter extends BaseAdapter<OtherBean.DataBean.RecordsBean> {

    public OtherAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_other;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        OtherBean.DataBean.RecordsBean bean = getDataList().get(position);
        TextView name = holder.getView(R.id.tv_fee_name);
        TextView amount = holder.getView(R.id.tv_fee_amount);
        TextView remark = holder.getView(R.id.tv_fee_remark);
        TextView time = holder.getView(R.id.tv_fee_time);
        name.setText(bean.getFeeName());
        // The amount is concatenated as given, so 50.5 shows "50.5元" with no rounding.
        amount.setText(bean.getAmount() + "元");
        // Null or empty remarks hide the line. The else branch sets VISIBLE again because a
        // recycled row may have been hidden before.
        if (TextUtils.isEmpty(bean.getRemark())) {
            remark.setVisibility(View.GONE);
        } else {
            remark.setVisibility(View.VISIBLE);
            remark.setText("备注：" + bean.getRemark());
        }
        time.setText(bean.getGmtCreated());
    }
}
