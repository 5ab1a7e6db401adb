// Stand-in for MarqueeView 1.1.x (not served by Maven Central): makes one item view per data entry;
// new data rebuilds the marquee that shows this factory.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    protected List<T> mViews = new ArrayList<>();
    protected List<E> datas = new ArrayList<>();
    private MarqueeView mMarqueeView;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        this.datas = datas == null ? new ArrayList<E>() : datas;
        mViews = new ArrayList<>();
        for (E data : this.datas) {
            mViews.add(generateMarqueeItemView(data));
        }
        if (mMarqueeView != null) {
            mMarqueeView.refresh();
        }
    }

    List<T> getMarqueeViews() {
        return mViews;
    }

    List<E> getData() {
        return datas;
    }

    void attach(MarqueeView marqueeView) {
        mMarqueeView = marqueeView;
    }
}
