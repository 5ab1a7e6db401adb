/*
 * Hosts a pickerview-library picker in a full-width dialog pinned to the bottom, with a title,
 * cancel and OK. The library calls onCreate once with the picker and later showDialog, so the
 * dialog field is set before it is shown. OK forwards to picker.onConfirm and then dismisses.
 * Cancel only dismisses, and touching outside follows the picker's own setting.
 */
package arpa.ntocctms.wiseluckhingdriver.Utils_head;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.picker.BasePicker;

/**
 * 选择器底部弹窗：标题、取消、确定，中间放选择器
 */
public class PickerDialog implements IPickerDialog {
    private Dialog dialog;
    private TextView titleView;

    @Override
    public void onCreate(final BasePicker picker) {
        dialog = new Dialog(picker.getContext(), R.style.transparentFrameWindowStyle);
        dialog.setContentView(R.layout.dialog_picker);
        dialog.setCanceledOnTouchOutside(picker.isCanceledOnTouchOutside());
        titleView = dialog.findViewById(R.id.picker_title);
        View pickerView = picker.view();
        // A View can have only one parent, so the picker view is detached from any earlier
        // container first; otherwise addView would throw IllegalStateException.
        if (pickerView.getParent() != null) {
            ((ViewGroup) pickerView.getParent()).removeView(pickerView);
        }
        ((FrameLayout) dialog.findViewById(R.id.picker_container)).addView(pickerView);
        dialog.findViewById(R.id.picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.picker_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is delivered only through OK; cancelling discards it.
                picker.onConfirm();
                dialog.dismiss();
            }
        });
        // The window is set up after setContentView, so the dialog opens at the bottom edge, spans
        // the screen width and is as tall as its content.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void showDialog() {
        dialog.show();
    }

    /**
     * Returns null until onCreate has run.
     */
    public TextView getTitleView() {
        return titleView;
    }
}
