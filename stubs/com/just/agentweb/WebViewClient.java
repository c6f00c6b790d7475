// Working replacement for AgentWeb's WebViewClient (com.just.agentweb, not served): the
// android.webkit client the app overrides.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
