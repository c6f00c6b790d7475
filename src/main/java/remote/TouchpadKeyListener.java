/*
 * Gesture key listener that keeps the TV link passed at construction in its public controller
 * field.
 */
package remote;

import app.remote3.GestureHandler;
import tv.TvConnectionManager;

/** Hands the touchpad's keys to the TV link. */
public final class TouchpadKeyListener implements GestureHandler.RemoteKeyListener {
    public final TvConnectionManager controller;

    public TouchpadKeyListener(TvConnectionManager controller) {
        this.controller = controller;
    }
}
