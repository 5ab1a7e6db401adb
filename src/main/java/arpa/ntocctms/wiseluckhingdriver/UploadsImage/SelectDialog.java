/*
 * Dialog that lists the given names in a ListView and sits at the bottom of the screen at full
 * width. Tapping a row dismisses the dialog and passes the tap's arguments on to the listener,
 * whose position is the index into names. The cancel view only dismisses.
 */
package arpa.ntocctms.wiseluckhingdriver.UploadsImage;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import arpa.ntocctms.wiseluckhingdriver.R;

import java.util.List;

/**
 * 底部选择框（拍照、相册等），点击一项后关闭并回调
 */
public class SelectDialog extends Dialog {

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public SelectDialog(Activity activity, int theme, final SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        setContentView(R.layout.dialog_select);
        ListView list = findViewById(R.id.dialog_list);
        list.setAdapter(new ArrayAdapter<>(activity, R.layout.item_select, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener runs after dismiss, so the dialog is already closing when the
                // chosen action starts.
                dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The window is pinned to the bottom edge, with its height wrapping the list.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
