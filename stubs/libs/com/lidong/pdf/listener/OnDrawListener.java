// Stand-in for lidong android_pdf 1.0.x (not served by Maven Central): called after a page is drawn.
package com.lidong.pdf.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
