// Stand-in for MarqueeView 1.1.x (not served by Maven Central): a ViewFlipper over the factory's item
// views, each sliding up in turn; a tap on an item reports its view, data and index.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.List;

public class MarqueeView<T extends View, E> extends ViewFlipper {

    private MarqueeFactory<T, E> mFactory;
    private OnItemClickListener<T, E> mOnItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        if (mFactory != null && mFactory != factory) {
            mFactory.attach(null);
        }
        mFactory = factory;
        factory.attach(this);
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void showNext() {
        if (getChildCount() > 1) {
            super.showNext();
        }
    }

    void refresh() {
        boolean flipping = isFlipping();
        stopFlipping();
        removeAllViews();
        List<T> views = mFactory.getMarqueeViews();
        final List<E> data = mFactory.getData();
        for (int i = 0; i < views.size(); i++) {
            final T view = views.get(i);
            final int position = i;
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClickListener(view, data.get(position), position);
                    }
                }
            });
            addView(view);
        }
        if (flipping) {
            startFlipping();
        }
    }
}
