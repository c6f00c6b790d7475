package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dalvotia.ActivityTracker;
import appbase.AppHolder;
import device.PrefsUtils;

/** Job 1: the splash, once consent and ad init let it, opens the device screen or the IR remote by the stored choice. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

    static Intent routeFromSplash() {
        AppHolder app = (AppHolder) RuntimeEnvironment.getApplication();
        // the tracker is added by the first start of the process only
        if (app.listeners.stream().noneMatch(l -> l instanceof ActivityTracker)) {
            app.listeners.add(new ActivityTracker());
        }
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        splash.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        shadowOf(Looper.getMainLooper()).idle();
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
        PrefsUtils.putBooleanPref(RuntimeEnvironment.getApplication(), "last_use_remote_is_ir", true);
        assertEquals(IrRemoteActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }
}
