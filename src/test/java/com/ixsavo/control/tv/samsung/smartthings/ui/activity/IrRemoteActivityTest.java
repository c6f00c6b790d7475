/*
 * Opens IrRemoteActivity under Robolectric with ConsumerIrManager replaced by ShadowIr, which
 * reports an emitter and records the last transmit in static fields. Codes go into the static
 * IrRemoteActivity.irCodes map before the screen opens, keyed by button name, each value a carrier
 * frequency followed by the pulse pattern. open() idles the main looper so the pager's fragments
 * are attached before keypad() searches them. tearDown empties the map and the recorder so no test
 * sees another's codes or transmits.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.IrRemoteFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = IrRemoteActivityTest.ShadowIr.class)
public class IrRemoteActivityTest {

    /** The IR blaster: records what is transmitted. */
    @Implements(ConsumerIrManager.class)
    public static class ShadowIr {
        /**
         * Static because Robolectric creates shadow instances itself; tearDown resets count and
         * pattern, and frequency is read only after a transmit has set it.
         */
        static int frequency;
        static int[] pattern;
        static int count;

        /** The framework's constructor looks up a system IR service that the host has not. */
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected boolean hasIrEmitter() {
            // Always true, so the screen acts as if the device has a blaster.
            return true;
        }

        @Implementation
        protected void transmit(int carrierFrequency, int[] pattern) {
            frequency = carrierFrequency;
            // Keeps the caller's array itself, not a copy.
            ShadowIr.pattern = pattern;
            count++;
        }
    }

    @After
    public void tearDown() {
        IrRemoteActivity.irCodes.clear();
        ShadowIr.count = 0;
        ShadowIr.pattern = null;
    }

    private IrRemoteActivity open() {
        ActivityController<IrRemoteActivity> controller = Robolectric.buildActivity(IrRemoteActivity.class).setup();
        // Lets posted work run so the pager's pages exist before a test looks them up.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static IrRemoteFragment keypad(IrRemoteActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IrRemoteFragment) {
                return (IrRemoteFragment) f;
            }
        }
        // Fails the test outright when no keypad page is attached.
        throw new AssertionError("no keypad page");
    }

    @Test
    public void theTvButtonOpensTheDeviceListWithTheScreensOrigin() {
        Bundle bundle = new Bundle();
        bundle.putString("is_start_from", "StartActivity");
        // The origin travels as a bundle under the "bundle" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IrRemoteActivity.class).putExtra("bundle", bundle);
        IrRemoteActivity remote = Robolectric.buildActivity(IrRemoteActivity.class, intent).setup().get();
        remote.binding.wifiButton.performClick();
        Intent device = shadowOf(remote).getNextStartedActivity();
        assertEquals(DeviceActivity.class.getName(), device.getComponent().getClassName());
        // The device list receives the origin unchanged.
        assertEquals("StartActivity", device.getBundleExtra("bundle").getString("is_start_from"));
    }

    @Test
    public void tabsSwitchThePagerAndTheTitle() {
        IrRemoteActivity activity = open();
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        activity.binding.settingsTab.performClick();
        // The settings tab is page index 1 and puts the settings string in the title.
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        assertEquals(activity.getString(R.string.settings), activity.binding.titleText.getText().toString());
        activity.binding.firstTab.performClick();
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        assertEquals(activity.getString(R.string.samsung_remote), activity.binding.titleText.getText().toString());
    }

    @Test
    public void aKeyWithACodeIsTransmittedThroughTheBlaster() {
        // The separators mix ", ", "," and a bare space, and all three split, so 38000 becomes the
        // frequency and {9000, 4500, 560} the pattern.
        IrRemoteActivity.irCodes.put("POWER", "38000, 9000,4500 560");
        IrRemoteActivity activity = open();
        keypad(activity).requireView().findViewById(R.id.ir_power).performClick();
        assertEquals(1, ShadowIr.count);
        assertEquals(38000, ShadowIr.frequency);
        assertArrayEquals(new int[] {9000, 4500, 560}, ShadowIr.pattern);
    }

    @Test
    public void aKeyWithoutACodeSendsNothing() {
        // Only POWER has a code, so pressing mute finds none.
        IrRemoteActivity.irCodes.put("POWER", "38000,9000,4500");
        IrRemoteActivity activity = open();
        keypad(activity).requireView().findViewById(R.id.ir_mute).performClick();
        assertEquals(0, ShadowIr.count);
        // tearDown nulled the pattern, so null here shows that nothing was transmitted in this
        // test.
        assertNull(ShadowIr.pattern);
    }
}
