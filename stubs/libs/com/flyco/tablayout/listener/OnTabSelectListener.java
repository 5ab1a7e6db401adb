// Stand-in for FlycoTabLayout 2.1.x (not served by Maven Central): a tap on a tab; onTabSelect when
// it moves to another tab, onTabReselect when the tab was already selected.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
