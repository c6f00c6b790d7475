// Working replacement for AgentWeb (com.just.agentweb, not served): a WebView put into the given
// parent with an indicator on top, built through the calls the app makes, over android.webkit.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class AgentWeb implements WebCreator, WebLifeCycle {
    public enum SecurityType { DEFAULT_CHECK }

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Does nothing here, while AgentWeb's ready applies its web settings before loading.
     */
    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        if (url != null) {
            webView.loadUrl(url);
        }
        return this;
    }

    public WebCreator getWebCreator() {
        return this;
    }

    public WebLifeCycle getWebLifeCycle() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroy() {
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    public static final class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private BaseIndicatorView indicator;
        private android.webkit.WebChromeClient chromeClient;
        private android.webkit.WebViewClient viewClient;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public Builder setCustomIndicator(BaseIndicatorView indicator) {
            this.indicator = indicator;
            return this;
        }

        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder setWebChromeClient(android.webkit.WebChromeClient client) {
            this.chromeClient = client;
            return this;
        }

        public Builder setWebViewClient(android.webkit.WebViewClient client) {
            this.viewClient = client;
            return this;
        }

        /** Builds the WebView, adds it (and the indicator along its top) to the parent. */
        public AgentWeb createAgentWeb() {
            // No WebSettings are changed, so JavaScript stays off, as android.webkit sets by
            // default, unlike AgentWeb's setup, which turns it on.
            WebView webView = new WebView(activity);
            if (viewClient != null) {
                webView.setWebViewClient(viewClient);
            }
            if (chromeClient instanceof WebChromeClient) {
                ((WebChromeClient) chromeClient).indicator = indicator;
            }
            if (chromeClient != null) {
                webView.setWebChromeClient(chromeClient);
            }
            if (parent != null) {
                parent.addView(webView, params);
                if (indicator != null) {
                    parent.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
                }
            }
            return new AgentWeb(webView);
        }
    }
}
