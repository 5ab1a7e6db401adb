package arpa.ntocctms.wiseluckhingdriver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.login.LoginActivity;

import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/** Helpers shared by the tests: the back-end stand-in, idling, waiting for a request. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the stand-in once per JVM and stores its address before HttpPath is read. */
    public static String startBackend() {
        String url = BackendServer.start();
        MyPreferenceManager.commitString("HTTPURL", url);
        return url;
    }

    /**
     * Gives a stand-in area (backend.XxxApi, whose register() only routes) its own handlers back after a
     * test replaced one with BackendServer.route.
     */
    public static void restoreRoutes(String area) {
        try {
            Method register = Class.forName("backend." + area).getDeclaredMethod("register");
            register.setAccessible(true);
            register.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks and idles, so ButterKnife's debounce lets the next click through. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Taps the view as a finger would: a down and an up at its centre, sent through its window's root
     * view (RecyclerView touch listeners such as BRVAH's OnItemChildClickListener see it), then idles.
     */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in through the login screen and waits until it closes; returns it. */
    public static LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        return login;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (requests answer on a background thread). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Adds one album photo in a photo grid (UploadsImage.ImagePickerAdapter): taps its add cell, picks
     * "相册" in the dialog and answers the image picker with a small PNG file.
     */
    public static void pickPhoto(Activity activity, int gridId) throws IOException {
        RecyclerView grid = (RecyclerView) activity.findViewById(gridId);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        idle();
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        shadowOf(choices).performItemClick(1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = new File(activity.getFilesDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(activity).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        idle();
    }

    /** The texts of each laid-out row of a list, in order, one string per row (LRecyclerView's header skipped). */
    public static List<String> listRows(Activity activity, int id) {
        idle();
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        int first = list.getAdapter() instanceof LRecyclerViewAdapter ? 1 : 0;
        List<String> rows = new ArrayList<>();
        for (int position = first; position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                StringBuilder text = new StringBuilder();
                appendTexts(holder.itemView, text);
                rows.add(text.toString().trim());
            }
        }
        return rows;
    }

    private static void appendTexts(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                appendTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Clicks a picker row until its picker is built (its options may come from a request) and
     * confirms the picker's current choice, until the row's text shows it.
     */
    public static void choose(Activity activity, int row, int text) {
        waitFor(() -> {
            click(activity, row);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                viewWithText(dialog.getWindow().getDecorView(), "确定").performClick();
                idle();
            }
            return ((TextView) activity.findViewById(text)).length() > 0;
        });
    }

    /** Confirms the latest View.MyDialog. */
    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        idle();
    }

    public static View viewWithText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks a photo row of a form, and on the photo screen it starts (Authen/*Activity) picks an
     * album image, uploads it and hands the result back to the form.
     */
    public static void uploadPhoto(Activity form, int row) throws Exception {
        click(form, row);
        Intent photoIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        Class<? extends Activity> cls = Class.forName(photoIntent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity photo = Robolectric.buildActivity(cls, photoIntent).setup().get();
        click(photo, R.id.sure);
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        shadowOf(choices).performItemClick(1);
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        File file = new File(photo.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(photo).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        waitFor(photo::isFinishing);
        shadowOf(form).receiveResult(photoIntent, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
    }

    public static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        idle();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Rows shown by the LRecyclerView R.id.lRrcyclerView (without its refresh header). */
    public static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.lRrcyclerView)).getAdapter().getItemCount() - 1;
    }

    /** The row view at this data index of R.id.lRrcyclerView (its position 0 is the refresh header). */
    public static View row(Activity activity, int index) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.lRrcyclerView);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index + 1);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Answers the latest picker dialog (com.bigkoo.pickerview): sets its columns, left to right, to these
     * row indexes (the columns after them keep their rows) and presses 确定.
     */
    public static void pickInLatestPicker(int... rows) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> columns = new ArrayList<>();
        collect(root, columns);
        for (int i = 0; i < rows.length; i++) {
            columns.get(i).setValue(rows[i]);
        }
        viewWithText(root, "确定").performClick();
        idle();
    }

    private static void collect(View view, List<NumberPicker> columns) {
        if (view instanceof NumberPicker) {
            columns.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), columns);
            }
        }
    }
}
