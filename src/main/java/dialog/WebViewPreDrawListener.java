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

    public WebViewPreDrawListener(MDRootLayout mDRootLayout, View view, boolean adjustTop) {
        this.layout = mDRootLayout;
        this.view = view;
        this.adjustTop = adjustTop;
        this.adjustBottom = true;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        View view = this.view;
        // Waits until the view has been measured. The listener stays registered until a pass sees
        // a non-zero height.
        if (view.getMeasuredHeight() != 0) {
            WebView webView = (WebView) view;
            int i = MDRootLayout.v;
            float measuredHeight = webView.getMeasuredHeight();
            float scale = webView.getScale();
            float contentHeight = webView.getContentHeight();
            boolean scrollable = true;
            // Content scrolls when the scaled content height exceeds the view height. For example,
            // height 400, scale 1.5 and content 300 give 450, so it scrolls.
            if (measuredHeight >= scale * contentHeight) {
                scrollable = false;
            }
            boolean bottom = this.adjustBottom;
            boolean top = this.adjustTop;
            MDRootLayout mDRootLayout = this.layout;
            // adjustBottom is always true, so g is cleared whenever the content fits.
            if (!scrollable) {
                if (top) {
                    mDRootLayout.f = false;
                }
                if (bottom) {
                    mDRootLayout.g = false;
                }
            } else {
                mDRootLayout.b((ViewGroup) view, top, bottom);
            }
            // Removed after the first measured pass, so the check runs once per registration.
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true lets the current frame draw.
        return true;
    }
}
