// Stand-in for jaaksi pickerview 3.0.x (not served by Maven Central): the two lines around a
// PickerView's centre item; the margins move them in (positive) or out (negative).
package org.jaaksi.pickerview.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class DefaultCenterDecoration {

    public static float sDefaultLineWidth = 1;
    public static int sDefaultLineColor = Color.BLUE;
    public static Rect sDefaultMarginRect = new Rect();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    void draw(Canvas canvas, int left, int top, int right, int bottom) {
        Rect margin = sDefaultMarginRect == null ? new Rect() : sDefaultMarginRect;
        paint.setColor(sDefaultLineColor);
        paint.setStrokeWidth(sDefaultLineWidth);
        float l = left + margin.left;
        float r = right - margin.right;
        float t = top + margin.top;
        float b = bottom - margin.bottom;
        canvas.drawLine(l, t, r, t, paint);
        canvas.drawLine(l, b, r, b, paint);
    }
}
