/*
 * Logs "success_screen_mirror" when DisplayMonitor reports a display ready, after
 * CastClickListener registers it on opening the cast settings.
 */
package app.media;

import analytics.Analytics;
import app.remote3.DisplayMonitor;

public final class CastSuccessListener implements DisplayMonitor.DisplayCallback {
    @Override
    public final void onDisplayReady() {
        Analytics.logEvent("success_screen_mirror");
    }
}
