// Stand-in for Android-PickerView 4.1.x (not served by Maven Central): the date chosen in a time
// picker; v is the view given to show(View), or null.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
