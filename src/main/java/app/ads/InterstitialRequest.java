package app.ads;

import adcore.AdDelegate;

import app.dalvotia.Throttle;

public final class InterstitialRequest
extends AdDelegate {
    /**
     * Each request wraps one Throttle, which LoadCallback later reads back as its ad unit.
     */
    public InterstitialRequest(Throttle throttle) {
        super(throttle, true);
    }
}
