/*
 * Replays the process start by calling MyApplication.onCreate on the Robolectric application. It
 * checks the cold-start counter in shared preferences, the cast and ad singletons, and the ad
 * SDK's init. restart() first clears AdManager's three flags and the static listener list, so each
 * call behaves like the first start of a fresh process. The SDK init is posted rather than run
 * inline, so tests idle the main looper before checking it, and tearDown clears the static premium
 * flag that one test sets.
 */
package com.ixsavo.control.tv.samsung.smartthings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dalvotia.ActivityTracker;
import app.dalvotia.AdManager;
import app.dalvotia.ReadyCallback;
import app.remote3.CastManager;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;

/** The process start: MyApplication.onCreate, the ad SDK's consent and init that it starts. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() {
        BaseActivity.vipActive = false;
    }

    private static MyApplication restart() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        AdManager.INSTANCE.initialized.set(false);
        AdManager.INSTANCE.initStarted.set(false);
        AdManager.INSTANCE.shown.set(false);
        MyApplication.listeners.clear();
        app.onCreate();
        return app;
    }

    @Test
    public void eachStartCountsOneColdStartAndConfiguresTheSingletons() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
        // commit writes synchronously, so onCreate reads these values.
        prefs.edit().putInt("app_cool_start_count", 7).putBoolean("route_mode", false).commit();
        app.onCreate();
        // The field holds the count read at start, 7, while the stored value is raised to 8.
        assertEquals(7, MyApplication.coolStartCount);
        assertEquals(8, prefs.getInt("app_cool_start_count", 0));
        // With route_mode stored as false, the local server is expected to be off.
        assertFalse(CastManager.getInstance().getLocalServerEnabled());
        // A delta of 0 demands exactly 0.3f.
        assertEquals(0.3f, AdManager.INSTANCE.getSettings().scale, 0f);
        assertTrue(AdManager.INSTANCE.isAllowed());
    }

    @Test
    public void startInitialisesTheAdsSdkOnTheMainLooperWithoutAThrow() {
        restart();
        // Still false straight after onCreate, because the init waits on the main looper.
        assertFalse(AdManager.INSTANCE.initialized.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdManager.INSTANCE.initialized.get());
        // The listeners were cleared in restart, so exactly one tracker means onCreate adds it
        // once.
        assertEquals(1, MyApplication.listeners.stream().filter(l -> l instanceof ActivityTracker).count());
    }

    @Test
    public void aWaitingScreenHearsOnReadyOnceOnItsFirstDraw() {
        AdManager.INSTANCE.initialized.set(false);
        AdManager.INSTANCE.initStarted.set(false);
        ReadyActivity activity = Robolectric.buildActivity(ReadyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric does not draw, so the pre-draw pass is dispatched by hand, and one pass must
        // produce exactly one onReady.
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(1, activity.ready);
    }

    @Test
    public void premiumStartSkipsTheAdsSdk() {
        BaseActivity.vipActive = true;
        restart();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdManager.INSTANCE.isAllowed());
        // Idling the looper did not start the init either.
        assertFalse(AdManager.INSTANCE.initialized.get());
    }

    public static class ReadyActivity extends Activity implements ReadyCallback {
        /**
         * Counts onReady calls; the test reads it directly.
         */
        int ready;

        @Override
        public void onReady() {
            ready++;
        }
    }
}
