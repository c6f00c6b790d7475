/*
 * A mode picker for web casting with two exclusive options, route and direct, bound to
 * CastManager's localServerEnabled flag. The constructor sizes the window, selects the option
 * matching the flag and gives each option a listener that updates the flag and preference when
 * they differ, calls onRouteChange and dismisses; dismiss then logs the resulting mode.
 */
package app.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.remote3.CastManager;
import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;
import analytics.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.listener.ActionClickListener;

/**
 * 网页融屏方式选择
 */
public class WebRouterModeDialog extends Dialog {

    /**
     * Called by both option listeners before dismissal, including when the chosen mode was already
     * active.
     */
    public final Function0<Unit> onRouteChange;

    public WebRouterModeDialog(BaseActivity activity, Function0<Unit> onRouteChange) {
        super(activity);
        this.onRouteChange = onRouteChange;
        setContentView(R.layout.dialog_web_router_mode);
        final Window window = getWindow();
        WindowManager.LayoutParams p = window != null ? window.getAttributes() : null;
        if (p != null) {
            // Uses system display metrics rather than the activity's; 1080 px wide gives 840 px.
            // Left unchanged when the window or its attributes are missing.
            p.width = (int) ((float) Resources.getSystem().getDisplayMetrics().widthPixels * 0.7777778F);
        }

        // Back presses and outside touches do not cancel the dialog.
        setCancelable(false);
        {
            Window attributesWindow = getWindow();
            if (attributesWindow != null) {
                attributesWindow.setAttributes(p);
            }
        }

        Window backgroundWindow = getWindow();
        if (backgroundWindow != null) {
            backgroundWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }

        View closeView = findViewById(R.id.img_dialog_close);
        if (closeView != null) {
            closeView.setOnClickListener(new ActionClickListener(this, 6));
        }
        TextView routeView = this.findViewById(R.id.tx_route_mode);
        TextView directView = this.findViewById(R.id.tx_direct_mode);
        // Exactly one of the two options is selected, mirroring CastManager's localServerEnabled.
        if (CastManager.getInstance().getLocalServerEnabled()) {//路由模式
            routeView.setSelected(true);
            directView.setSelected(false);
        } else {
            routeView.setSelected(false);
            directView.setSelected(true);
        }
        // Both listeners get the same two views so each can flip the pair's selection.
        routeView.setOnClickListener(new RouteModeClickListener(routeView, directView, this));
        directView.setOnClickListener(new DirectModeClickListener(routeView, directView, this));
    }

    @Override
    public void dismiss() {
        // Logs the mode after every dismissal, including via the close image. Mode clicks update
        // localServerEnabled before dismissing, so the new mode is logged.
        super.dismiss();
        Analytics.logEvent("browser_cast_mode_choose", CastManager.getInstance().getLocalServerEnabled() ? "route" : "direct");
    }
}
