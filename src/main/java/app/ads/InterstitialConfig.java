package app.ads;

import android.app.Dialog;

import adcore.AdConfig2;

import app.dalvotia.Throttle;

/**
 * Passes all six settings unchanged to AdConfig2.
 */
public final class InterstitialConfig extends AdConfig2 {
    public InterstitialConfig(Throttle throttle, String placement, Dialog dialog, long delayMillis, int mode, boolean immersive) {
        super(throttle, placement, dialog, delayMillis, mode, immersive);
    }
}
