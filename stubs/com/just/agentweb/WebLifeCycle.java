// Working replacement for AgentWeb's WebLifeCycle (com.just.agentweb, not served): ends the WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onDestroy();
}
