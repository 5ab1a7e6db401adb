// Stand-in for lidong android_pdf 1.0.x (not served by Maven Central): lets the app draw over the
// page just drawn.
package com.lidong.pdf.listener;

import android.graphics.Canvas;

public interface OnDrawListener {

    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
