// Stand-in for SmartRefreshLayout 1.1.x (not served by Maven Central): hosts its content view and
// keeps whether pull-to-refresh and load-more are on; the app turns both off and sets no listener.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }
}
