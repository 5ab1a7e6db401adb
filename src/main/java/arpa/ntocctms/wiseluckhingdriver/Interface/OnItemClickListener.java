/*
 * Callback for a tapped list item, given its view and data index.
 */
package arpa.ntocctms.wiseluckhingdriver.Interface;

import android.view.View;

/**
 * 列表条目点击回调，position 为数据下标
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
