/*
 * Editor-action handler of the address bar: it reads the typed text and loads it in the activity's
 * web view.
 */
package listener;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixsavo.control.tv.samsung.smartthings.ui.activity.WebActivity;

/**
 * Address bar: the typed address (a scheme is added when missing) loads in the browser.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final WebActivity activity;

    public SearchActionListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String text = v.getText().toString().trim();
        // Blank text, or a browser not yet built, returns false, which leaves the action to the
        // text view's default handling.
        if (TextUtils.isEmpty(text) || activity.agentWeb == null) {
            return false;
        }
        WebView webView = activity.agentWeb.getWebCreator().getWebView();
        // guessUrl adds a missing scheme, so example.com loads as an http address.
        webView.loadUrl(URLUtil.guessUrl(text));
        return true;
    }
}
