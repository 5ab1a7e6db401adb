// Stand-in for LRecyclerView 1.5.x (not served by Maven Central): called when the list is pulled down
// past its header.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {

    void onRefresh();
}
