// Stand-in for MarqueeView 1.1.x (not served by Maven Central): a tap on one item of the marquee,
// with the item's view, its data and its index.
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {

    void onItemClickListener(V mView, E mData, int mPosition);
}
