/*
 * A load request for one throttle that always passes true as the base class's second argument.
 */
package app.ads;

import adcore.FullScreenLoadRequest;

import app.dalvotia.Throttle;

public final class InterstitialRequest
extends FullScreenLoadRequest {
    public InterstitialRequest(Throttle throttle) {
        super(throttle, true);
    }
}
