/*
 * Robolectric tests of the interstitial singleton through a recording AdCallback. They cover a
 * cached ad shown once, the wait imposed between shows, a failed show that starts a preload, an ad
 * past its lifetime, a second load during a running one, the dialog held after an ad, and premium
 * users. Each test gets a fresh Throttle unit and resets the shared last-show time.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adcallback.AdCallback;
import adcore.AdFailure;
import adcore.AdLoadResult;
import adcore.BaseAdProvider;
import app.dalvotia.Throttle;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;

/** Job 16, interstitials: load into the cache, show once, the interval between shows, expiry, the loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest {
    /**
     * The singleton outlives each test, so the per-test unit keeps cached ads from mixing between
     * tests.
     */
    private final InterstitialManager manager = InterstitialManager.INSTANCE;
    private final List<String> events = new ArrayList<>();
    /**
     * Records every callback in order, so the tests can compare whole sequences.
     */
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onLoaded(AdLoadResult<InterstitialAd> result) {
            events.add("loaded");
        }

        @Override
        public void onAdShowed() {
            events.add("showed");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onFailed(AdFailure failure) {
            events.add("failed");
        }

        @Override
        public void setDialogShown(boolean shown) {
            events.add("done " + shown);
        }
    };
    private Activity activity;
    private Throttle unit;

    @Before
    public void setUp() {
        // The last-show time is static; reset to 0 it keeps an earlier test's show from holding
        // the first show here.
        BaseAdProvider.lastShownAt = 0L;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        unit = new Throttle("interstitial-unit");
    }

    @After
    public void tearDown() {
        // The premium flag is static as well, so it is reset after each test.
        BaseActivity.vipActive = false;
    }

    private void load() {
        manager.loadAd(activity, new InterstitialRequest(unit), null);
        // Runs the load's main-thread work to its end before the test checks the cache.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show() {
        // No dialog and a 0 ms dialog delay, so "done" follows right after the ad closes.
        manager.showAd(activity, new InterstitialConfig(unit, "test", null, 0L, 0, false), callback);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCachedAdShowsOnceThenTheIntervalHoldsTheNextShow() {
        load();
        assertTrue(manager.isCached(unit));
        InterstitialAd ad = (InterstitialAd) manager.getAd(unit);
        show();
        // A complete show records load, show, close, and then the flow's end with true.
        assertEquals(List.of("loaded", "showed", "closed", "done true"), events);
        assertEquals(1, ad.shows);
        // Dismissing the ad starts the next load at once.
        assertTrue("the next ad is preloaded after the dismiss", manager.hasAd(unit));
        events.clear();
        show();
        // A second show straight after the first fails, because the wait between shows has not
        // passed.
        assertEquals(List.of("failed", "done false"), events);
        // Moving the last show 60001 ms back is enough for the third show to pass.
        BaseAdProvider.lastShownAt -= 60001L;
        events.clear();
        show();
        assertEquals("done true", events.get(events.size() - 1));
    }

    @Test
    public void withoutACachedAdTheShowFailsAndAPreloadStarts() {
        show();
        assertEquals(List.of("failed", "done false"), events);
        // A failed show still leaves a load running for the unit.
        assertTrue(manager.hasAd(unit));
    }

    @Test
    public void anAdOlderThanItsLifetimeIsNoLongerShown() {
        load();
        // 3000000 ms, which is 50 minutes, is the ad's lifetime.
        assertEquals(3000000L, unit.delayMillis);
        // The start is moved back by exactly the lifetime, so an ad of equal age already counts as
        // expired.
        unit.startedAt -= 3000000L;
        assertFalse(manager.hasAd(unit));
        assertFalse(manager.isCached(unit));
    }

    @Test
    public void aLoadWhileOneRunsParksTheListenerForItsResult() {
        List<Object> heard = new ArrayList<>();
        InterstitialRequest request = new InterstitialRequest(unit);
        manager.loadAd(activity, request, null);
        InterstitialRequest second = new InterstitialRequest(unit);
        second.loading = false;
        manager.loadAd(activity, second, new InterstitialSource() {
            @Override
            public void onLoaded(AdLoadResult<InterstitialAd> result) {
                heard.add(result.value);
            }

            @Override
            public void onFailed(AdFailure failure) {
                heard.add(failure);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The second load's listener hears one result, which is the ad from the first load.
        assertEquals(1, heard.size());
        assertTrue(heard.get(0) instanceof InterstitialAd);
        // The parked listener is cleared once it has been served.
        assertNull(manager.loadListener);
    }

    @Test
    public void theDialogAfterTheAdStaysUpForItsDelayThenTheFlowGoesOn() {
        Dialog dialog = new Dialog(activity);
        InterstitialConfig config = new InterstitialConfig(unit, "test", dialog, 1000L, 2, false);
        // setDialogShown(true) shows the config's dialog and holds the flow's end until the 1000
        // ms delay has passed.
        new InterstitialCallback(manager, 2, config, callback).setDialogShown(true);
        assertTrue(dialog.isShowing());
        assertTrue(events.isEmpty());
        // Advances the main looper by the configured delay, after which the dialog must be
        // dismissed and "done true" recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(dialog.isShowing());
        assertEquals(List.of("done true"), events);
    }

    @Test
    public void premiumUsersGetNoInterstitial() {
        load();
        // Set after the load, so the refusal cannot come from an empty cache.
        BaseActivity.vipActive = true;
        show();
        assertEquals(List.of("failed", "done false"), events);
        // The cached ad was never shown.
        assertEquals(0, ((InterstitialAd) manager.getAd(unit)).shows);
    }
}
