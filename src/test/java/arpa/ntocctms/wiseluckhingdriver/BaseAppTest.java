/*
 * Checks that the running application is BaseApp, and that its start-up installed AppException as
 * the default uncaught-exception handler and set the image picker's selection limit to three.
 */
package arpa.ntocctms.wiseluckhingdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import arpa.ntocctms.wiseluckhingdriver.app.AppException;
import arpa.ntocctms.wiseluckhingdriver.app.BaseApp;

import com.lzy.imagepicker.ImagePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseAppTest {

    @Test
    public void applicationStartsWithItsDefaults() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApp);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof AppException);
        assertEquals(3, ImagePicker.getInstance().getSelectLimit());
    }
}
