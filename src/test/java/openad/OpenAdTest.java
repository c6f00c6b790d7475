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

import java.time.Duration;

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
import app.sdk.SdkConfig;

/** Job 16, the app-open ad: when the user comes back to the app it shows after its loading dialog, never on excluded screens. */
@RunWith(RobolectricTestRunner.class)
public class OpenAdTest {
    private InterstitialAd ad;

    @Before
    public void setUp() {
        BaseAdProvider.lastShownAt = 0L;
        ShadowDialog.reset();
        shadowOf(Looper.getMainLooper()).idle();
        AdLoadListener.instance.load(RuntimeEnvironment.getApplication(), "open-unit");
        shadowOf(Looper.getMainLooper()).idle();
        ad = (InterstitialAd) InterstitialManager.INSTANCE.getAd(AdLoadListener.instance.throttle);
    }

    private ActivityController<Activity> leaveAndReturn() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screen.pause().stop();
        screen.start().resume();
        return screen;
    }

    @Test
    public void returningToTheAppShowsTheLoadingDialogThenTheOpenAd() {
        SdkConfig sdk = AdManager.INSTANCE.getSettings().sdk;
        leaveAndReturn();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, ad.shows);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(sdk.delayMillis));
        assertFalse(dialog.isShowing());
        assertEquals(1, ad.shows);
    }

    @Test
    public void anExcludedScreenGetsNoOpenAd() {
        AdManager.INSTANCE.getSettings().sdk.excludedActivities.add(Activity.class);
        try {
            leaveAndReturn();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        } finally {
            AdManager.INSTANCE.getSettings().sdk.excludedActivities.remove(Activity.class);
        }
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ad.shows);
    }
}
