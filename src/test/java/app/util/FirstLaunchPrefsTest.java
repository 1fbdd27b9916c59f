/*
 * Checks that the first-launch flag starts true and that clearing it is written to the app's
 * preferences.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixririo.yyds.core.Env;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchPrefsTest {

    @Test
    public void firstLaunchIsRecordedInTheAppPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        // Confirms that the test runs on the app's own manifest and resources.
        assertEquals("yyds", app.getString(app.getApplicationInfo().labelRes));
        // FirstLaunchPrefs reaches the preferences through Env, so the application must be set
        // there before the first read.
        Env.Companion.getInstance().setApplication(app);

        assertTrue(FirstLaunchPrefs.INSTANCE.isFirstLaunch());
        FirstLaunchPrefs.INSTANCE.setFirstLaunch(false);
        assertFalse(FirstLaunchPrefs.INSTANCE.isFirstLaunch());
        // Reads the package-named preference file directly with a default of true, so false proves
        // the value was stored under first_launcher.
        assertFalse(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("first_launcher", true));
    }
}
