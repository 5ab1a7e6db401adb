// Stand-in for jaaksi pickerview 3.0.x (not served by Maven Central): makes the dialog for every picker.
package org.jaaksi.pickerview.dialog;

import android.content.Context;

public interface IGlobalDialogCreator {

    IPickerDialog create(Context context);
}
