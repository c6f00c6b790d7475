/*
 * Runs StartActivity under Robolectric up to the screen it routes to; the purchase test then skips
 * through the device screen to what follows. routeFromSplash makes sure an ActivityTracker is
 * registered, idles the main looper, fires the first pre-draw by hand and idles again. This way
 * the routing, which waits on consent and ad init, has run before the started intent is read.
 * tearDown empties the billing client's owned purchases and clears the premium flag.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.ixsavo.control.tv.samsung.smartthings.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dalvotia.ActivityTracker;
import appbase.AppHolder;
import device.PrefsUtils;
import tv.DeviceConnectTest;

/** The splash, once consent and ad init let it, opens the device screen or the IR remote by the stored choice. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

    @After
    public void tearDown() {
        BillingClient.ownedPurchases.clear();
        BaseActivity.vipActive = false;
    }

    static Intent routeFromSplash() {
        AppHolder app = (AppHolder) RuntimeEnvironment.getApplication();
        // the tracker is added by the first start of the process only
        if (app.listeners.stream().noneMatch(l -> l instanceof ActivityTracker)) {
            app.listeners.add(new ActivityTracker());
        }
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Runs posted start-up work before the first draw.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric does not draw, so the pre-draw callback is dispatched by hand, and the idle
        // after it runs what it posts.
        splash.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        shadowOf(Looper.getMainLooper()).idle();
        // The splash starts its next screen for a result, so the for-result queue is read.
        return shadowOf(splash).getNextStartedActivityForResult().intent;
    }

    @Test
    public void firstStartOpensTheDeviceScreen() {
        Intent next = routeFromSplash();
        assertEquals(DeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("StartActivity", next.getBundleExtra("bundle").getString("is_start_from"));
    }

    @Test
    public void storedIrChoiceOpensTheIrRemote() {
        // Stored before the splash opens, so routing finds the choice when the splash starts.
        PrefsUtils.putBooleanPref(RuntimeEnvironment.getApplication(), "last_use_remote_is_ir", true);
        assertEquals(IrRemoteActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    /** Skip on the device screen the splash opened (its TV search goes to a free port on this machine): the next screen. */
    private static Intent skipDevice(Intent device) throws Exception {
        System.setProperty("connectsdk.ssdp.host", "127.0.0.1");
        // A free port with nothing listening, so discovery finds no TV and skip is the only way
        // on.
        System.setProperty("connectsdk.ssdp.port", String.valueOf(DeviceConnectTest.freePort()));
        DeviceActivity screen = Robolectric.buildActivity(DeviceActivity.class, device).setup().get();
        screen.findViewById(R.id.tv_device_skip).performClick();
        // Lets the work posted by skip start the next screen.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aPurchaseTheStoreOwnsMakesTheStartPremiumWithoutThePaywall() throws Exception {
        // Without a purchase, skipping leads to the paywall.
        assertEquals(SubOneActivity.class.getName(), skipDevice(routeFromSplash()).getComponent().getClassName());

        BillingClient.ownedPurchases.add(new Purchase(List.of("premium_yearly")));
        // onCreate runs again so start-up sees the newly owned purchase.
        RuntimeEnvironment.getApplication().onCreate();
        Intent next = skipDevice(routeFromSplash());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The premium badge on the touchpad is hidden.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_remote_touchpad_vip).getVisibility());
        // Cleared so the click below is the only thing that could start a screen.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.v_remote_touchpad).performClick();
        // A premium tap on the touchpad opens no paywall.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
