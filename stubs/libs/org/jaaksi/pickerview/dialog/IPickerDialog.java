// Stand-in for jaaksi pickerview 3.0.x (not served by Maven Central): the dialog hosting a picker.
// onCreate receives the picker once it is built: show picker.view(), call picker.onConfirm() on
// confirm, then dismiss.
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

public interface IPickerDialog {

    void onCreate(BasePicker picker);

    void showDialog();
}
