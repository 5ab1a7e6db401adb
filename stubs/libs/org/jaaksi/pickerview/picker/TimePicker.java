// Stand-in for jaaksi pickerview 3.0.x (not served by Maven Central): date/time picker with one
// PickerView per field named in the type bits; each column's range follows the columns before it.
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePicker extends BasePicker {

    public static final int TYPE_YEAR = 0x01;
    public static final int TYPE_MONTH = 0x02;
    public static final int TYPE_DAY = 0x04;
    public static final int TYPE_HOUR = 0x08;
    public static final int TYPE_MINUTE = 0x10;

    private static final int[] TYPES = {TYPE_YEAR, TYPE_MONTH, TYPE_DAY, TYPE_HOUR, TYPE_MINUTE};

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    public interface Formatter {
        CharSequence format(TimePicker picker, int type, int minValue, long value);
    }

    public static class DefaultFormatter implements Formatter {
        @Override
        public CharSequence format(TimePicker picker, int type, int minValue, long value) {
            switch (type) {
                case TYPE_YEAR:
                    return value + "年";
                case TYPE_MONTH:
                    return value + "月";
                case TYPE_DAY:
                    return value + "日";
                case TYPE_HOUR:
                    return value + "时";
                default:
                    return String.format(Locale.getDefault(), "%02d分", value);
            }
        }
    }

    private final int mType;
    private final OnTimeSelectListener mListener;
    private Formatter mFormatter = new DefaultFormatter();
    private int mMinuteOffset = 1;
    private final int[] mStart = new int[5];
    private final int[] mEnd = new int[5];
    private final int[] mValue = new int[5];
    private final int[] mColumnMin = new int[5];
    private final PickerView[] mViews = new PickerView[5];

    private TimePicker(Context context, int type, OnTimeSelectListener listener) {
        super(context);
        mType = type;
        mListener = listener;
    }

    @Override
    public void onConfirm() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mValue[0], mValue[1] - 1, mValue[2], mValue[3], mValue[4], 0);
        if (mListener != null) {
            mListener.onTimeSelect(this, calendar.getTime());
        }
    }

    private void init(long start, long end) {
        if ((mType & 0x1f) == 0) {
            throw new IllegalArgumentException("type has no field: " + mType);
        }
        fill(mStart, start, true);
        fill(mEnd, end, false);
        if (compare(mStart, mEnd) > 0) {
            throw new IllegalArgumentException("no selectable time between start and end");
        }
        long now = Math.max(start, Math.min(end, System.currentTimeMillis()));
        fill(mValue, now, true);
        if (compare(mValue, mEnd) > 0) {
            System.arraycopy(mEnd, 0, mValue, 0, 5);
        }
        for (int i = 0; i < 5; i++) {
            if ((mType & TYPES[i]) == 0) {
                continue;
            }
            final int column = i;
            mViews[i] = createPickerView(TYPES[i], i == 0 ? 1.3f : 1f);
            mViews[i].setOnSelectedListener(new PickerView.OnSelectedListener() {
                @Override
                public void onSelected(PickerView pickerView, int position) {
                    mValue[column] = mColumnMin[column] + position * step(column);
                    refresh(column + 1);
                }
            });
        }
        refresh(0);
    }

    private void refresh(int from) {
        for (int i = from; i < 5; i++) {
            int min = bound(i, mStart, naturalMin(i));
            int max = bound(i, mEnd, naturalMax(i));
            int step = step(i);
            int value = Math.max(min, Math.min(max, mValue[i]));
            value = min + (value - min) / step * step;
            mValue[i] = value;
            mColumnMin[i] = min;
            if (mViews[i] != null) {
                List<CharSequence> labels = new ArrayList<>();
                for (int v = min; v <= max; v += step) {
                    labels.add(mFormatter.format(this, TYPES[i], min, v));
                }
                mViews[i].setItems(labels, (value - min) / step);
            }
        }
    }

    private int bound(int column, int[] limit, int natural) {
        for (int k = 0; k < column; k++) {
            if (mValue[k] != limit[k]) {
                return natural;
            }
        }
        return limit[column];
    }

    private int naturalMin(int column) {
        return column == 0 ? mStart[0] : column <= 2 ? 1 : 0;
    }

    private int naturalMax(int column) {
        switch (column) {
            case 0:
                return mEnd[0];
            case 1:
                return 12;
            case 2:
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(mValue[0], mValue[1] - 1, 1);
                return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59 - 59 % mMinuteOffset;
        }
    }

    private int step(int column) {
        return column == 4 ? mMinuteOffset : 1;
    }

    private void fill(int[] out, long millis, boolean roundUp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        int minute = calendar.get(Calendar.MINUTE);
        int rounded = roundUp ? (minute + mMinuteOffset - 1) / mMinuteOffset * mMinuteOffset
                : minute / mMinuteOffset * mMinuteOffset;
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.MINUTE, rounded);
        out[0] = calendar.get(Calendar.YEAR);
        out[1] = calendar.get(Calendar.MONTH) + 1;
        out[2] = calendar.get(Calendar.DAY_OF_MONTH);
        out[3] = calendar.get(Calendar.HOUR_OF_DAY);
        out[4] = calendar.get(Calendar.MINUTE);
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 5; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    public static class Builder {
        private final Context mContext;
        private final int mType;
        private final OnTimeSelectListener mListener;
        private long mStart;
        private long mEnd;
        private int mMinuteOffset = 1;
        private Interceptor mInterceptor;
        private Formatter mFormatter;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            mContext = context;
            mType = type;
            mListener = listener;
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            calendar.clear();
            calendar.set(year - 50, Calendar.JANUARY, 1);
            mStart = calendar.getTimeInMillis();
            calendar.set(year + 50, Calendar.DECEMBER, 31, 23, 59, 59);
            mEnd = calendar.getTimeInMillis();
        }

        public Builder setRangDate(long startDate, long endDate) {
            if (startDate > endDate) {
                throw new IllegalArgumentException("startDate > endDate");
            }
            mStart = startDate;
            mEnd = endDate;
            return this;
        }

        public Builder setTimeMinuteOffset(int offset) {
            if (offset < 1 || offset > 30) {
                throw new IllegalArgumentException("minute offset must be 1..30");
            }
            mMinuteOffset = offset;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            mInterceptor = interceptor;
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            mFormatter = formatter;
            return this;
        }

        public TimePicker create() {
            TimePicker picker = new TimePicker(mContext, mType, mListener);
            picker.mMinuteOffset = mMinuteOffset;
            picker.mInterceptor = mInterceptor;
            if (mFormatter != null) {
                picker.mFormatter = mFormatter;
            }
            picker.init(mStart, mEnd);
            picker.initDialog();
            return picker;
        }
    }
}
