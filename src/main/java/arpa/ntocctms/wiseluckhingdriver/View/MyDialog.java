/*
 * Confirmation dialog whose title, message and OK action all come from the caller; the cancel
 * button only dismisses.
 */
package arpa.ntocctms.wiseluckhingdriver.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

/**
 * 确认对话框：标题、内容、取消和确定
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int themeResId, String title, String message, View.OnClickListener onConfirm) {
        super(context, themeResId);
        setContentView(R.layout.dialog_my);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
        // The caller's listener is attached as is, and nothing here dismisses the dialog on OK, so
        // that listener must dismiss it if the dialog should close.
        findViewById(R.id.dialog_ok).setOnClickListener(onConfirm);
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
