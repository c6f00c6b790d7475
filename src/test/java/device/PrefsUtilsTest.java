/*
 * Checks that PrefsUtils falls back to the given default for an absent key, returns a stored value
 * over the default, and writes into the SharedPreferences file named after the package, opened in
 * private mode (0).
 */
package device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsUtilsTest {

    @Test
    public void storedValuesWinOverDefaultsInThePackagePrefsFile() {
        Context context = RuntimeEnvironment.getApplication();
        // getIntPref takes the default before the key, the reverse of getBooleanPref; the key is
        // unset here, so 7 comes back.
        assertEquals(7, PrefsUtils.getIntPref(context, 7, "app_cool_start_count"));
        PrefsUtils.putBooleanPref(context, "route_mode", false);
        assertEquals(false, PrefsUtils.getBooleanPref(context, "route_mode", true));
        assertTrue(context.getSharedPreferences(context.getPackageName(), 0).contains("route_mode"));
    }
}
