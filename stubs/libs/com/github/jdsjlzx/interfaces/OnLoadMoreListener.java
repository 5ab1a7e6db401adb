// Stand-in for LRecyclerView 1.5.x (not served by Maven Central): called when the list is scrolled to
// its last item.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {

    void onLoadMore();
}
