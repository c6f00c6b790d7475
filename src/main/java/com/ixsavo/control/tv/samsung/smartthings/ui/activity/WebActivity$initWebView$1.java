package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import com.just.agentweb.WebChromeClient;

/**
 * AgentWeb's default chrome client with nothing overridden.
 */
public final class WebActivity$initWebView$1 extends WebChromeClient {}
