/*
 * Drives BannerAdManager and NativeAdManager against a FrameLayout tagged "home_ad" inside a plain
 * Activity, recording every callback in heard so that both order and count can be asserted. A
 * banner load must report the same AdView it placed in the container, and destroy must take it out
 * again; a native load must hand its NativeAd to the slot's callback. With BaseActivity.vipActive
 * set, both managers must refuse: the banner listener gets onError, the native callback gets
 * onFailed, and the container is hidden.
 */
package gd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adcore.AdFailure;
import adcore.AdLoadResult;
import app.dalvotia.Throttle;
import app.nativeads.AdSlot;
import app.nativeads.NativeAdCallback;
import app.nativeads.NativeAdManager;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;

/** Job 16, banner and native ads: a tagged container gets the stand-in's ad; premium users get none. */
@RunWith(RobolectricTestRunner.class)
public class AdContainersTest {
    private final List<Object> heard = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        container.setTag("home_ad");
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        // vipActive is static, so it is reset after every test; otherwise the premium test would
        // leave ads blocked for later tests in the same process.
        BaseActivity.vipActive = false;
    }

    private final BannerLoadListener bannerListener = new BannerLoadListener() {
        @Override
        public void onLoaded(BannerResult result) {
            // result.value is the loaded ad object; the banner test compares it by identity with
            // the AdView found in the container.
            heard.add(result.value);
        }

        @Override
        public void onError(AdFailure failure) {
            heard.add("error");
        }

        @Override
        public void onComplete() {
            // Recorded under its own string, so an extra onComplete would push heard past the
            // single entry the tests assert.
            heard.add("house ad");
        }
    };

    private final NativeAdCallback nativeCallback = new NativeAdCallback() {
        @Override
        public void onLoaded(AdLoadResult<NativeAd> result) {
            heard.add(result.value);
        }

        @Override
        public void onFailed(AdFailure failure) {
            heard.add("failed");
        }

        @Override
        public void onSkipped() {
            heard.add("skipped");
        }
    };

    private void requestBanner() {
        BannerAdManager.INSTANCE.requestAd(activity, new BannerRequest(new Throttle("banner-unit"), container, "home"), bannerListener);
        // Draining the main looper lets any callback posted to the main thread run before heard is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AdSlot nativeSlot() {
        AdSlot slot = new AdSlot();
        slot.throttle = new Throttle("native-unit");
        slot.view = container;
        return slot;
    }

    @Test
    public void aBannerFillsItsContainerAndLeavesItOnDestroy() {
        requestBanner();
        assertEquals(1, heard.size());
        AdView banner = BannerAdManager.findAdView(container);
        // == requires the very AdView in the container, not merely an equal object.
        assertTrue(heard.get(0) == banner);
        assertEquals(View.VISIBLE, container.getVisibility());
        BannerAdManager.INSTANCE.destroy(container);
        assertNull(BannerAdManager.findAdView(container));
    }

    @Test
    public void aNativeAdReachesItsSlotsCallback() {
        NativeAdManager.instance.loadAd(activity, nativeSlot(), nativeCallback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
        assertTrue(heard.get(0) instanceof NativeAd);
    }

    @Test
    public void premiumUsersGetNoBannerOrNativeAd() {
        BaseActivity.vipActive = true;
        requestBanner();
        // Only "error" arrives: on the refused path onComplete is not called and no AdView is
        // added.
        assertEquals(List.of("error"), heard);
        assertNull(BannerAdManager.findAdView(container));
        NativeAdManager.instance.loadAd(activity, nativeSlot(), nativeCallback);
        // No looper idle comes between loadAd and this assert, so the premium refusal must reach
        // onFailed synchronously inside loadAd.
        assertEquals(List.of("error", "failed"), heard);
        assertEquals(View.GONE, container.getVisibility());
        // This call, with a fresh BannerSpec and a null listener, comes after every assert, so the
        // test passes only if it does not throw while premium is active.
        BannerAdManager.INSTANCE.requestAd(new BannerSpec(), null);
    }
}
