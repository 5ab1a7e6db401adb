// Stand-in for FlycoTabLayout 2.1.x (not served by Maven Central): a scrolling row of tabs titled by
// the ViewPager adapter's page titles, the selected one in red over a red line; tapping a tab moves
// the pager to its page and tells the listener; showMsg puts a count badge on a tab.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = 0xffe53935;
    private static final int UNSELECTED_COLOR = 0xff666666;
    private static final int MSG_COLOR = 0xfff44336;

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    private int mCurrentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        setMinimumHeight(dp(40));
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setViewPager(ViewPager vp) {
        mViewPager = vp;
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentTab = position;
                updateTabSelection();
            }
        });
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            mTabsContainer.addView(newTab(i, title == null ? "" : title),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        mCurrentTab = vp.getCurrentItem();
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentTab);
        }
        updateTabSelection();
    }

    /** Shows num on the tab's badge (99+ above 99, a bare dot for num <= 0). */
    public void showMsg(int position, int num) {
        TextView msg = getMsgView(position);
        if (msg == null) {
            return;
        }
        ViewGroup.LayoutParams lp = msg.getLayoutParams();
        if (num <= 0) {
            msg.setText("");
            lp.width = dp(8);
            lp.height = dp(8);
        } else {
            msg.setText(num > 99 ? "99+" : String.valueOf(num));
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.height = dp(16);
        }
        msg.setVisibility(VISIBLE);
        msg.requestLayout();
    }

    /** Moves the tab's badge to leftPadding dp right of its title's top right corner and bottomPadding dp up. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TabView tab = getTab(position);
        if (tab != null) {
            tab.mMsgLeft = dp(leftPadding);
            tab.mMsgBottom = dp(bottomPadding);
            tab.requestLayout();
        }
    }

    public void hideMsg(int position) {
        TextView msg = getMsgView(position);
        if (msg != null) {
            msg.setVisibility(GONE);
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public TextView getTitleView(int tab) {
        TabView view = getTab(tab);
        return view == null ? null : view.mTitle;
    }

    public TextView getMsgView(int position) {
        TabView view = getTab(position);
        return view == null ? null : view.mMsg;
    }

    private TabView getTab(int position) {
        if (position < 0 || position >= mTabsContainer.getChildCount()) {
            return null;
        }
        return (TabView) mTabsContainer.getChildAt(position);
    }

    private TabView newTab(final int position, CharSequence title) {
        TabView tab = new TabView(getContext());
        tab.mTitle.setText(title);
        tab.mTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager != null && mViewPager.getCurrentItem() != position) {
                    mViewPager.setCurrentItem(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView title = ((TabView) mTabsContainer.getChildAt(i)).mTitle;
            title.setTextColor(i == mCurrentTab ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        scrollToCurrentTab();
        invalidate();
    }

    private void scrollToCurrentTab() {
        post(new Runnable() {
            @Override
            public void run() {
                View tab = mTabsContainer.getChildAt(mCurrentTab);
                if (tab != null) {
                    scrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            int inset = dp(10);
            canvas.drawRect(tab.getLeft() + inset, getHeight() - dp(2), tab.getRight() - inset, getHeight(),
                    mIndicatorPaint);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** One tab: its title filling it, and a badge placed from the title's top right corner. */
    private class TabView extends FrameLayout {
        final TextView mTitle;
        final TextView mMsg;
        int mMsgLeft;
        int mMsgBottom;

        TabView(Context context) {
            super(context);
            mTitle = new TextView(context);
            mTitle.setGravity(Gravity.CENTER);
            mTitle.setSingleLine();
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTitle.setPadding(dp(20), 0, dp(20), 0);
            addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mMsg = new TextView(context);
            mMsg.setGravity(Gravity.CENTER);
            mMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            mMsg.setTextColor(0xffffffff);
            mMsg.setMinWidth(dp(16));
            mMsg.setPadding(dp(4), 0, dp(4), 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(MSG_COLOR);
            badge.setCornerRadius(dp(8));
            mMsg.setBackground(badge);
            mMsg.setVisibility(GONE);
            addView(mMsg, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16)));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (mMsg.getVisibility() == GONE) {
                return;
            }
            int textWidth = (int) mTitle.getPaint().measureText(mTitle.getText().toString());
            int textTop = (getHeight() - mTitle.getLineHeight()) / 2;
            int x = Math.min(getWidth() / 2 + textWidth / 2 + mMsgLeft, getWidth() - mMsg.getMeasuredWidth());
            int y = Math.max(0, textTop - mMsgBottom - mMsg.getMeasuredHeight() / 2);
            mMsg.layout(x, y, x + mMsg.getMeasuredWidth(), y + mMsg.getMeasuredHeight());
        }
    }
}
