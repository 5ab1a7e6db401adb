// Stand-in for Android-PickerView 4.1.x (not served by Maven Central): lets the app wire the buttons
// of its own picker layout, given as the inflated view.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
