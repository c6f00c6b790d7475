/*
 * An interstitial-specific show request whose fields (throttle, placement, dialog, delayMillis,
 * mode, immersive) InterstitialManager, DismissTask and InterstitialCallback read directly.
 */
package app.ads;

import android.app.Dialog;

import adcore.AdShowRequest;

import app.dalvotia.Throttle;

/**
 * Passes all six settings unchanged to AdShowRequest.
 */
public final class InterstitialConfig extends AdShowRequest {
    public InterstitialConfig(Throttle throttle, String placement, Dialog dialog, long delayMillis, int mode, boolean immersive) {
        super(throttle, placement, dialog, delayMillis, mode, immersive);
    }
}
