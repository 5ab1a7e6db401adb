// Stand-in for Android-PickerView 4.1.x (not served by Maven Central): year, month, day, hour, minute
// and second columns, shown as the type flags say; the day column follows the month.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar date = Calendar.getInstance();
    private View clickView;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, int textSize,
                          int layoutRes, CustomListener customListener) {
        super(context, null, textSize, layoutRes, customListener);
        this.listener = listener;
        for (int i = 0; i < 6; i++) {
            if (i < type.length && type[i]) {
                pickers[i] = addColumn();
            }
        }
        fillColumns();
    }

    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        fillColumns();
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    public void returnData() {
        readColumns();
        if (listener != null) {
            listener.onTimeSelect(date.getTime(), clickView);
        }
    }

    @Override
    protected void onSubmit() {
        returnData();
    }

    @Override
    protected void onColumnChanged(NumberPicker column) {
        readColumns();
        if (pickers[2] != null && pickers[2].getMaxValue() != max(2) - 1) {
            fill(2);
        }
    }

    private int value(int column) {
        int value = date.get(FIELDS[column]);
        return column == 1 ? value + 1 : value;
    }

    private int min(int column) {
        return column == 0 ? START_YEAR : column <= 2 ? 1 : 0;
    }

    private int max(int column) {
        switch (column) {
            case 0:
                return END_YEAR;
            case 1:
                return 12;
            case 2:
                return date.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private void readColumns() {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = pickers[i] == null ? value(i) : min(i) + pickers[i].getValue();
        }
        date.set(values[0], values[1] - 1, 1, values[3], values[4], values[5]);
        date.set(Calendar.DAY_OF_MONTH, Math.min(values[2], date.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void fillColumns() {
        for (int i = 0; i < 6; i++) {
            fill(i);
        }
    }

    private void fill(int column) {
        if (pickers[column] == null) {
            return;
        }
        String[] labels = new String[max(column) - min(column) + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = (min(column) + i) + UNITS[column];
        }
        setColumn(pickers[column], labels, value(column) - min(column));
    }
}
