/*
 * ViewHolder base that adds nothing to RecyclerView.ViewHolder beyond passing the item view up.
 */
package arpa.ntocctms.wiseluckhingdriver.Interface;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表ViewHolder基类
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
