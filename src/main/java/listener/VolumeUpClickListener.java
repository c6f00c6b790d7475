/*
 * Click handler that asks CastManager for one volume step and records a volume+ event.
 */
package listener;

import android.view.View;

import analytics.Analytics;
import app.remote3.CastManager;
import util.ClickGuard;

/** Video/music control screen: volume up one step (the counterpart of app.media.VolumeDownClickListener). */
public final class VolumeUpClickListener implements View.OnClickListener {
    public final int kind;

    public VolumeUpClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Both the volume change and its analytics event happen only when ClickGuard.check()
        // passes.
        if (ClickGuard.check()) {
            CastManager.getInstance().adjustVolume(false);
            Analytics.logEvent("volume+");
        }
    }
}
