/*
 * Handles a tap on the route option of the web router mode dialog, enabling the shared cast
 * local-server setting when it is off, then notifying and closing the dialog.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import app.remote3.CastManager;
import device.PrefsUtils;
import util.ClickGuard;

public final class RouteModeClickListener implements View.OnClickListener {

    public final TextView routeView;
    public final TextView directView;
    public final WebRouterModeDialog dialog;

    public RouteModeClickListener(TextView routeView, TextView directView, WebRouterModeDialog dialog) {
        this.routeView = routeView;
        this.directView = directView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Returns before any change or dismissal when ClickGuard.check() is false, leaving the
        // dialog open.
        if (!ClickGuard.check()) {
            return;
        }

        // Only acts when the local server is off; if route mode is already active nothing changes,
        // but the callback and dismissal still run.
        if (!CastManager.getInstance().getLocalServerEnabled()) {
            routeView.setSelected(true);
            directView.setSelected(false);
            CastManager.getInstance().setLocalServerEnabled(true);
            // Persists the choice under the route_mode preference.
            PrefsUtils.putBooleanPref(dialog.getContext(), "route_mode", true);
        }

        dialog.onRouteChange.invoke();
        dialog.dismiss();

    }
}
