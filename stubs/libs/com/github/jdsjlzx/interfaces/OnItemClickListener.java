// Stand-in for LRecyclerView 1.5.x (not served by Maven Central): a click on a row of the wrapped
// adapter; position is the index in the wrapped adapter's data.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
