/*
 * An AdCallback with every event left empty, carrying a kind number fixed at construction.
 */
package ads;

import adcallback.AdCallback;

/**
 * Listener of the app-open ad's events in the ad settings.
 */
public final class OpenAdListener extends AdCallback {
    public final int kind;

    public OpenAdListener(int kind) {
        this.kind = kind;
    }
}
