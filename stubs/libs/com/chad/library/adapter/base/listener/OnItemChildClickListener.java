// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by Maven Central): added to a
// RecyclerView with addOnItemTouchListener, it watches the touches on the list and reports a tap on
// a row's child view registered with BaseViewHolder.addOnClickListener, with the row's position.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {

    private View mPressedView;
    private BaseViewHolder mPressedHolder;
    private float mDownX;
    private float mDownY;

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                press(rv, e.getX(), e.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
                if (Math.abs(e.getX() - mDownX) > slop || Math.abs(e.getY() - mDownY) > slop) {
                    release();
                }
                break;
            case MotionEvent.ACTION_UP:
                View view = mPressedView;
                BaseViewHolder holder = mPressedHolder;
                release();
                if (view != null && rv.getAdapter() instanceof BaseQuickAdapter
                        && holder.getLayoutPosition() != RecyclerView.NO_POSITION) {
                    onSimpleItemChildClick((BaseQuickAdapter) rv.getAdapter(), view, holder.getLayoutPosition());
                }
                break;
            default:
                release();
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (disallowIntercept) {
            release();
        }
    }

    private void press(RecyclerView rv, float x, float y) {
        release();
        mDownX = x;
        mDownY = y;
        View item = rv.findChildViewUnder(x, y);
        if (item == null || !(rv.getChildViewHolder(item) instanceof BaseViewHolder)) {
            return;
        }
        BaseViewHolder holder = (BaseViewHolder) rv.getChildViewHolder(item);
        Rect rect = new Rect();
        for (int id : holder.getChildClickViewIds()) {
            View child = item.findViewById(id);
            if (child == null || !child.isShown() || !child.isEnabled()) {
                continue;
            }
            child.getDrawingRect(rect);
            rv.offsetDescendantRectToMyCoords(child, rect);
            if (rect.contains((int) x, (int) y)) {
                mPressedView = child;
                mPressedHolder = holder;
                return;
            }
        }
    }

    private void release() {
        mPressedView = null;
        mPressedHolder = null;
    }
}
