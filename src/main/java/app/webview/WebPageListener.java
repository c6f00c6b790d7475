/*
 * Callback that receives a WebView through onPageFinished.
 */
package app.webview;

import android.webkit.WebView;

public interface WebPageListener {
   void onPageFinished(WebView view);
}
