// Stand-in for jaaksi pickerview 3.0.x (not served by Maven Central): a row of PickerViews plus the
// dialog that hosts them. The dialog gets the picker in IPickerDialog.onCreate, shows view(), and
// calls onConfirm() when the user confirms.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.dialog.IGlobalDialogCreator;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

public abstract class BasePicker {

    public static Rect sDefaultPaddingRect;
    public static int sDefaultPickerBackgroundColor = Color.WHITE;
    public static boolean sDefaultCanceledOnTouchOutside = true;
    public static IGlobalDialogCreator sDefaultDialogCreator;

    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }

    protected final Context mContext;
    protected Interceptor mInterceptor;
    private final LinearLayout mContainer;
    private final boolean mCanceledOnTouchOutside = sDefaultCanceledOnTouchOutside;
    private IPickerDialog mDialog;

    protected BasePicker(Context context) {
        mContext = context;
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mContainer.setBackgroundColor(sDefaultPickerBackgroundColor);
        if (sDefaultPaddingRect != null) {
            mContainer.setPadding(sDefaultPaddingRect.left, sDefaultPaddingRect.top,
                    sDefaultPaddingRect.right, sDefaultPaddingRect.bottom);
        }
    }

    public Context getContext() {
        return mContext;
    }

    public View view() {
        return mContainer;
    }

    public IPickerDialog dialog() {
        return mDialog;
    }

    public boolean isCanceledOnTouchOutside() {
        return mCanceledOnTouchOutside;
    }

    public void show() {
        if (mDialog == null) {
            throw new IllegalStateException("BasePicker.sDefaultDialogCreator is not set");
        }
        mDialog.showDialog();
    }

    public abstract void onConfirm();

    protected PickerView createPickerView(Object tag, float weight) {
        PickerView pickerView = new PickerView(mContext);
        pickerView.setTag(tag);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
        if (mInterceptor != null) {
            mInterceptor.intercept(pickerView, params);
        }
        mContainer.addView(pickerView, params);
        return pickerView;
    }

    protected void initDialog() {
        if (sDefaultDialogCreator != null) {
            mDialog = sDefaultDialogCreator.create(mContext);
            mDialog.onCreate(this);
        }
    }
}
