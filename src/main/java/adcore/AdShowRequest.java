/*
 * Bundles what one full-screen show needs into final fields set at construction; only isStartup
 * can change afterwards.
 */
package adcore;

import android.app.Dialog;

import app.dalvotia.Throttle;

/**
 * One show request of a full-screen ad: the unit, the placement, the loading dialog with the time
 * it stays up, the show mode (0 at once, 1 dialog before, 2 dialog after) and immersive mode.
 */
public class AdShowRequest {
    public final Throttle throttle;
    public final String placement;
    public final Dialog dialog;
    /**
     * How long the loading dialog stays up, in milliseconds; the short constructor sets it to 0.
     */
    public final long delayMillis;
    public final int mode;
    public final boolean immersive;
    /** Set on a request made by the splash. */
    public boolean isStartup;

    public AdShowRequest(Throttle throttle, String placement, Dialog dialog, long delayMillis, int mode, boolean immersive) {
        this.throttle = throttle;
        this.placement = placement;
        this.dialog = dialog;
        this.delayMillis = delayMillis;
        this.mode = mode;
        this.immersive = immersive;
    }

    /**
     * Shows at once with no dialog and an empty placement: mode 0, delay 0, dialog null.
     */
    public AdShowRequest(Throttle throttle, boolean immersive) {
        this(throttle, "", null, 0L, 0, immersive);
    }
}
