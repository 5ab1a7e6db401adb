package arpa.ntocctms.wiseluckhingdriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (not part of the test run): starts the back-end stand-in, then the launcher activity or the
 * one named by -Dactivity, and each activity that the app starts next, printing each screen and saving a
 * PNG of it (and of a dialog it shows) under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String url = TestSupport.startBackend();
        System.out.println("back end: " + url);
        // An empty "activity" property starts the launcher activity.
        Intent intent = firstIntent(System.getProperty("activity", ""));
        // Stops after 20 screens, so activities that start each other cannot loop forever.
        for (int i = 0; intent != null && i < 20; i++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            TestSupport.idle();
            System.out.println("screen: " + cls.getName());
            save(activity.getWindow().getDecorView(), cls.getSimpleName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                save(dialog.getWindow().getDecorView(), cls.getSimpleName() + "_dialog");
            }
            intent = next(activity);
        }
    }

    /**
     * The app's activity it starts next (a system screen such as the permission prompt is passed over); a start
     * made a moment later (the start page waits a second) is waited for.
     */
    private static Intent next(Activity activity) throws InterruptedException {
        // Polls every 50 ms for up to 3 seconds.
        long end = System.currentTimeMillis() + 3000;
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity takes each intent off the queue, so one without a component is
        // dropped and the next is read.
        while ((next == null || next.getComponent() == null) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            TestSupport.idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next == null || next.getComponent() == null ? null : next;
    }

    private static Intent firstIntent(String name) throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        if (!name.isEmpty()) {
            // A name without the package is prefixed, e.g. "StartPage.StartActivity" becomes pkg +
            // ".StartPage.StartActivity".
            return new Intent().setClassName(pkg, name.startsWith(pkg) ? name : pkg + "." + name);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Takes the first launcher match; none throws IndexOutOfBoundsException.
        return new Intent().setClassName(pkg, found.get(0).activityInfo.name);
    }

    private static void save(View decor, String name) throws Exception {
        // At least 1x1, since createBitmap throws on a zero width or height for a view not yet
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved: " + file.getAbsolutePath());
    }
}
