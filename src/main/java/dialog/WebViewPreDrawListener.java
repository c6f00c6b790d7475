/*
 * Runs before the first draw at which the view has a measured height and checks whether the
 * WebView's scaled content is taller than the view. If it is not, it clears layout flags f and g
 * for the chosen edges; otherwise it passes the view and both edge flags to the layout's b method.
 */
package dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.afollestad.materialdialogs.internal.MDRootLayout;

public final class WebViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final boolean adjustBottom;
    public final boolean adjustTop;
    public final MDRootLayout layout;
    public final View view;

    public WebViewPreDrawListener(MDRootLayout layout, View view, boolean adjustTop) {
        this.layout = layout;
        this.view = view;
        this.adjustTop = adjustTop;
        // The bottom edge is always included; only the top edge is chosen by the caller.
        this.adjustBottom = true;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        if (view.getMeasuredHeight() != 0) {
            WebView webView = (WebView) view;
            float measuredHeight = webView.getMeasuredHeight();
            float scale = webView.getScale();
            float contentHeight = webView.getContentHeight();
            boolean scrollable = true;
            // E.g. height 800, scale 1.5 and content 500 give 750, which fits, so nothing scrolls.
            if (measuredHeight >= scale * contentHeight) {
                scrollable = false;
            }
            if (!scrollable) {
                if (adjustTop) {
                    layout.f = false;
                }
                if (adjustBottom) {
                    layout.g = false;
                }
            } else {
                layout.b((ViewGroup) view, adjustTop, adjustBottom);
            }
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true lets every draw pass proceed, including those before the view is
        // measured.
        return true;
    }
}
