// Stand-in for Android-PickerView 4.1.x (not served by Maven Central): one to three linked columns of
// options; each column lists the children of the row chosen in the column before it.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker picker1;
    private NumberPicker picker2;
    private NumberPicker picker3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int textSize) {
        super(context, title, textSize, 0, null);
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        if (picker1 == null) {
            picker1 = addColumn();
            if (options2Items != null) {
                picker2 = addColumn();
            }
            if (options3Items != null) {
                picker3 = addColumn();
            }
        }
        setColumn(picker1, labels(options1Items), picker1.getValue());
        refresh(1);
    }

    @Override
    protected void onColumnChanged(NumberPicker column) {
        if (column != picker3) {
            refresh(column == picker1 ? 1 : 2);
        }
    }

    private void refresh(int from) {
        int index1 = picker1.getValue();
        if (picker2 != null && from <= 1) {
            setColumn(picker2, labels(child(options2Items, index1)), picker2.getValue());
        }
        if (picker3 != null && options2Items != null) {
            setColumn(picker3, labels(child(child(options3Items, index1), picker2.getValue())), picker3.getValue());
        }
    }

    private static <E> List<E> child(List<List<E>> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    private static String[] labels(List<?> items) {
        String[] labels = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            labels[i] = item == null ? "" : item.toString();
        }
        return labels;
    }

    @Override
    protected void onSubmit() {
        if (listener != null && options1Items != null && !options1Items.isEmpty()) {
            refresh(1);
            listener.onOptionsSelect(picker1.getValue(), picker2 == null ? 0 : picker2.getValue(),
                    picker3 == null ? 0 : picker3.getValue(), null);
        }
    }
}
