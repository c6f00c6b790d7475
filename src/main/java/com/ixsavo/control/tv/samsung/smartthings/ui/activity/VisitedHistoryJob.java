/*
 * Coroutine body that WebActivity launches from its visited-history hook. It gives the page title
 * and URL to the shared stream detector, whose results go to the activity's listCallback. The
 * WebView, URL and activity are captured at construction. create copies them into a fresh instance
 * for each run, and invoke builds that instance and runs it at once.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import android.webkit.WebView;

import api.VideoSniffer;

import app.sniff.StreamDetector;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ixsavo.control.tv.samsung.smartthings.ui.activity.WebActivity$mWebViewClient$1$doUpdateVisitedHistory$1", f = "WebActivity.kt", l = {}, m = "invokeSuspend")
public final class VisitedHistoryJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WebActivity activity;
    public final WebView view;
    public final String url;

    @Override
    public final Object invoke(final CoroutineScope p1, final Continuation<? super Unit> p2) {
        return ((VisitedHistoryJob)(Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    public VisitedHistoryJob(final WebView view, final String url, final WebActivity activity, final Continuation<? super VisitedHistoryJob> continuation) {
        // Arity 2 matches Function2; WebActivity launches it with a null continuation, and create
        // later supplies the real one.
        super(2, (Continuation)continuation);
        this.view = view;
        this.url = url;
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        // Rethrows if the coroutine resumed with a failure; the body has no suspension points, so
        // it then runs straight through.
        ResultKt.throwOnFailure($result);
        final VideoSniffer detector = StreamDetector.companion.getInstance();
        // A null view or null title both become an empty title, and a null URL becomes empty, so
        // sniff never receives null for these.
        String title = "";
        if (this.view != null) {
            String title2 = this.view.getTitle();
            if (title2 != null) {
                title = title2;
            }
        }
        String url = this.url;
        if (this.url == null) {
            url = "";
        }
        // Passes an empty resource URL, whereas WebActivity's onLoadResource passes the URL of
        // each loaded resource.
        detector.sniff(title, url, "", this.activity.listCallback);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VisitedHistoryJob(this.view, this.url, this.activity, (Continuation) continuation);
    }
}
