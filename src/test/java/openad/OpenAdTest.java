/*
 * Checks the app-open ad driven by OpenAdLifecycleListener: no ad while the app's screens are
 * first started; on a return from the background, a loading dialog and then the ad once the
 * dialog's delay has passed; nothing on a second return within the interval; and never on a screen
 * in the excluded list. The listener and the last-shown time are process-wide, so setUp resets
 * them before each test. Ads are looked up in InterstitialManager under the listener's throttle,
 * and each InterstitialAd counts how often it was shown.
 */
package openad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MainActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.StartActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.SubOneActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import adcore.BaseAdProvider;
import app.ads.InterstitialManager;
import app.dalvotia.AdManager;
import tv.DeviceConnectTest;

/** Job 16, the app-open ad: when the user comes back to the app, and the interval since the last full-screen ad has passed, it shows after its loading dialog; never on excluded screens. */
@RunWith(RobolectricTestRunner.class)
public class OpenAdTest {

    @Before
    public void setUp() throws Exception {
        // A lastShownAt of 0 makes the interval since the last full-screen ad count as already
        // passed when each test starts.
        BaseAdProvider.lastShownAt = 0L;
        ShadowDialog.reset();
        // the count is the process's; screens of earlier tests stay started
        OpenAdLifecycleListener.instance.started = 0;
        // With leftApp false no return from the background is pending, so the first screens this
        // test starts count as a first start.
        OpenAdLifecycleListener.instance.leftApp = false;
        System.setProperty("connectsdk.ssdp.host", "127.0.0.1");
        // Discovery started by screens such as DeviceActivity is pointed at a free loopback port
        // where nothing listens.
        System.setProperty("connectsdk.ssdp.port", String.valueOf(DeviceConnectTest.freePort()));
        // Runs work left posted by earlier tests before this test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The test's unit, given as the app's ad init gives its own; the ad it loaded. */
    private static InterstitialAd giveUnit() {
        OpenAdLifecycleListener.instance.load(RuntimeEnvironment.getApplication(), "open-unit");
        shadowOf(Looper.getMainLooper()).idle();
        return loaded();
    }

    private static InterstitialAd loaded() {
        // Reads whatever ad is cached for the throttle at that moment; after a show it returns the
        // next ad loaded, which the first test relies on.
        return (InterstitialAd) InterstitialManager.INSTANCE.getAd(OpenAdLifecycleListener.instance.throttle);
    }

    /** Home, then back to the screen: the loading dialog that shows, or null. */
    private static Dialog homeAndBack(ActivityController<?> screen) {
        ShadowDialog.reset();
        // Pause and stop bring the started count to zero, which the listener takes as leaving the
        // app; restart and resume are the return.
        screen.pause().stop();
        screen.restart().resume();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aFirstStartShowsNoOpenAdAndAReturnShowsItOncePerInterval() {
        ActivityController<?> screen = Robolectric.buildActivity(StartActivity.class).setup();
        InterstitialAd ad = giveUnit();
        // Each next screen is set up before the covered one stops, so the started count never
        // falls to zero and no return is detected.
        for (Class<? extends Activity> next : List.of(DeviceActivity.class, SubOneActivity.class, MainActivity.class)) {
            ActivityController<?> covered = screen;
            screen = Robolectric.buildActivity(next).setup();
            covered.pause().stop();
        }
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ad.shows);

        Dialog dialog = homeAndBack(screen);
        assertTrue(dialog.isShowing());
        // The dialog shows first; the ad itself waits for delayMillis to pass on the looper.
        assertEquals(0, ad.shows);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdManager.INSTANCE.getSettings().openAd.delayMillis));
        assertFalse(dialog.isShowing());
        assertEquals(1, ad.shows);

        InterstitialAd next = loaded();
        // The first show set the last-shown time, so this return, within the interval, gets
        // neither a dialog nor an ad, even after 2 s.
        assertNull(homeAndBack(screen));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, next.shows);
    }

    @Test
    public void anExcludedScreenGetsNoOpenAd() {
        InterstitialAd ad = giveUnit();
        AdManager.INSTANCE.getSettings().openAd.excludedActivities.add(Activity.class);
        try {
            homeAndBack(Robolectric.buildActivity(Activity.class).setup());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        } finally {
            // excludedActivities belongs to the shared settings, so the finally removes
            // Activity.class even when the block throws, keeping later tests unaffected.
            AdManager.INSTANCE.getSettings().openAd.excludedActivities.remove(Activity.class);
        }
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ad.shows);
    }
}
