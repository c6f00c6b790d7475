/*
 * Drives MirrorActivity's two routes under Robolectric. With the static premium flag on, the cast
 * button opens the system cast settings, and a display added afterwards must appear in
 * DisplayMonitor's list. Without the flag the same button opens SubOneActivity, and the other
 * button closes the screen. tearDown clears the flag so each test starts as a non-premium user.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.view.Display;

import java.time.Duration;

import app.remote3.DisplayMonitor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplayManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MirrorActivityTest {

    @After
    public void tearDown() {
        BaseActivity.vipActive = false;
    }

    @Test
    public void aPremiumUserGetsTheSystemCastSettingsAndTheNewDisplayIsWatched() {
        BaseActivity.vipActive = true;
        MirrorActivity activity = Robolectric.buildActivity(MirrorActivity.class).setup().get();
        activity.binding.imageView2.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.CAST_SETTINGS", intent.getAction());

        // The qualifier string sets only the new display's size.
        int id = ShadowDisplayManager.addDisplay("w320dp-h480dp");
        // 900 ms of main-looper time lets the display callbacks and any delayed work reach
        // DisplayMonitor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        Display display = activity.getSystemService(DisplayManager.class).getDisplay(id);
        assertTrue(DisplayMonitor.INSTANCE.getDisplayIds().contains(display.getDisplayId()));
    }

    @Test
    public void aNewUserMeetsThePaywallAndBackCloses() {
        MirrorActivity activity = Robolectric.buildActivity(MirrorActivity.class).setup().get();
        activity.binding.imageView2.performClick();
        assertEquals(SubOneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // This button finishes the screen instead of starting another.
        activity.binding.imageView1.performClick();
        assertTrue(activity.isFinishing());
    }
}
