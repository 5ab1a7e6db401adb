// Stand-in for jaaksi pickerview 3.0.x (not served by Maven Central): a wheel-like column that
// draws its items around a centre row; drag or tap a row to select it.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.jaaksi.pickerview.util.Util;

import java.util.ArrayList;
import java.util.List;

public class PickerView extends View {

    public static int sDefaultVisibleItemCount = 5;
    public static int sDefaultItemSize = 50;
    public static boolean sDefaultIsCirculation = false;
    public static int sOutTextSize = 14;
    public static int sCenterTextSize = 16;
    public static int sCenterColor = Color.BLUE;
    public static int sOutColor = Color.GRAY;

    public interface OnSelectedListener {
        void onSelected(PickerView pickerView, int selectedPosition);
    }

    private final List<CharSequence> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DefaultCenterDecoration decoration = new DefaultCenterDecoration();
    private final int itemSize;
    private final boolean circulation;
    private final int touchSlop;
    private int visibleItemCount;
    private int selected;
    private int selectedOnDown;
    private float offset;
    private float downY;
    private float lastY;
    private boolean dragging;
    private OnSelectedListener listener;

    public PickerView(Context context) {
        super(context);
        itemSize = Util.dip2px(context, sDefaultItemSize);
        circulation = sDefaultIsCirculation;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setVisibleItemCount(sDefaultVisibleItemCount);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setVisibleItemCount(int count) {
        count = Math.max(1, count);
        visibleItemCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
        invalidate();
    }

    public void setItems(List<? extends CharSequence> list, int selectedPosition) {
        items.clear();
        items.addAll(list);
        offset = 0;
        selected = items.isEmpty() ? 0 : Math.max(0, Math.min(selectedPosition, items.size() - 1));
        invalidate();
    }

    public int getSelectedPosition() {
        return selected;
    }

    public void setSelectedPosition(int position) {
        if (position >= 0 && position < items.size()) {
            selected = position;
            offset = 0;
            invalidate();
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(Util.dip2px(getContext(), 60), widthMeasureSpec);
        int height = resolveSize(itemSize * visibleItemCount, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = items.size();
        float cx = getWidth() / 2f;
        int cy = getHeight() / 2;
        int half = visibleItemCount / 2;
        for (int i = -half - 1; i <= half + 1; i++) {
            int index = selected + i;
            if (circulation && n > 0) {
                index = ((index % n) + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            float y = cy + i * itemSize + offset;
            boolean center = Math.abs(y - cy) < itemSize / 2f;
            paint.setTextSize(Util.dip2px(getContext(), center ? sCenterTextSize : sOutTextSize));
            paint.setColor(center ? sCenterColor : sOutColor);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(items.get(index).toString(), cx, y - (fm.ascent + fm.descent) / 2, paint);
        }
        decoration.draw(canvas, 0, cy - itemSize / 2, getWidth(), cy + itemSize / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty() || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                selectedOnDown = selected;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    drag(event.getY() - lastY);
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    moveTo(selected + Math.round((event.getY() - getHeight() / 2f) / itemSize));
                    performClick();
                }
                offset = 0;
                invalidate();
                if (selected != selectedOnDown && listener != null) {
                    listener.onSelected(this, selected);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void drag(float dy) {
        offset += dy;
        while (offset >= itemSize / 2f) {
            if (!circulation && selected == 0) {
                offset = Math.min(offset, itemSize / 2f - 1);
                break;
            }
            moveTo(selected - 1);
            offset -= itemSize;
        }
        while (offset <= -itemSize / 2f) {
            if (!circulation && selected == items.size() - 1) {
                offset = Math.max(offset, 1 - itemSize / 2f);
                break;
            }
            moveTo(selected + 1);
            offset += itemSize;
        }
        invalidate();
    }

    private void moveTo(int position) {
        int n = items.size();
        selected = circulation ? ((position % n) + n) % n : Math.max(0, Math.min(position, n - 1));
    }
}
