/*
 * Keeps at most one static progress dialog: loading closes any open one before showing a new
 * non-cancelable one, and closeLoading dismisses it and drops the reference.
 */
package arpa.ntocctms.wiseluckhingdriver.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import arpa.ntocctms.wiseluckhingdriver.app.BaseApp;

public class ToolAlert {
    private static ProgressDialog dialog;

    public static void loading(Context context) {
        closeLoading();
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void closeLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public static void toastShort(String msg) {
        // The application context lets a toast be shown without an activity at hand.
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
