/*
 * Defers one of nine calls behind Runnable, with up to three operands. Kinds 0–6 cast the operands
 * and forward them to helpers. Kind 7 is built by the three-argument constructor: it fetches a web
 * page and finds video formats in it. It passes YouTube URLs through normalizeYoutubeEmbed,
 * downloads the page synchronously with the detector's OkHttp client, and parses formats from the
 * HTML. A non-empty list goes to a DetectCallback; off the main thread it is posted through a
 * Handler created lazily on the main looper, so the callback runs on the main thread either way.
 * Any failure or empty result ends the run without calling the callback.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsSession;

import com.applovin.impl.adview.a_2;
import com.applovin.impl.ce_2;
import com.applovin.impl.d5;
import com.applovin.impl.f9_2;
import com.applovin.impl.q1;
import com.applovin.impl.q5_2;
import com.applovin.impl.ud_2;
import com.applovin.impl.wq;
import com.google.android.gms.common.util.BiConsumer;

import he.l;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.ResponseBody;

import w8.j;

import app.sniff.StreamDetector;

import downloader.VideoUrls;

import downloader.ThreadPools;

import callback.DetectCallback;

public final class WebFetchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object second;
    public final Object third;

    public WebFetchRunnable(Object target, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Declared outside the switch because kind 7 assigns it inside the try. It stays null when
        // the body is absent.
        String html = null;
        switch (kind) {
            case 0:
                a_2.m((a_2) target, (String) second, (String) third);
                return;
            case 1:
                ce_2.a_2.b((ce_2.a_2) target, (ce_2) second, (ud_2) third);
                return;
            case 2:
                d5.d((d5) target, (List) second, (CustomTabsSession) third);
                return;
            case 3:
                q1.a_2.f((q1.a_2) target, (f9_2) second, (q5_2) third);
                return;
            case 4:
                wq.a_2.d((wq.a_2) target, (f9_2) second, (q5_2) third);
                return;
            case 5:
                BiConsumer consumer = (BiConsumer) target;
                String url = (String) second;
                w8.f_2 webDownloadResponse = (w8.f_2) third;
                Pattern pattern = j.e;
                consumer.accept(url, webDownloadResponse);
                return;
            case 6:
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2) target, (he.a_2) second, (l) third);
                return;
            case 7:
                String webUrl = (String) second;
                StreamDetector detector = (StreamDetector) target;
                DetectCallback callback = (DetectCallback) third;
                try {
                    // Only the request uses the rewritten URL. Parsing below still uses the
                    // original webUrl.
                    String requestUrl = VideoUrls.isYoutubeUrl(webUrl) ? VideoUrls.normalizeYoutubeEmbed(webUrl) : webUrl;
                    // execute() blocks until the response arrives. A network or I/O failure throws
                    // and is caught below, so the callback is not called.
                    Response response = detector.getClient().newCall(VideoUrls.buildDownloadRequest(requestUrl)).execute();
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        if (body != null) {
                            html = body.string();
                        }
                        // A missing or empty body ends the run without notifying the callback.
                        if (html != null && html.length() != 0) {
                            ArrayList parsedFormats = VideoUrls.parseFormats(webUrl, html);
                            if (parsedFormats != null && !parsedFormats.isEmpty()) {
                                // Deliver the result on the main thread
                                if (!ThreadPools.isMainThread()) {
                                    ActionRunnable action = new ActionRunnable(8, callback, parsedFormats);
                                    // Creates the shared main-looper Handler on first use, under
                                    // the class lock, so fetches that finish at the same time do
                                    // not each create one.
                                    synchronized (ThreadPools.class) {
                                        if (ThreadPools.mainHandler == null) {
                                            ThreadPools.mainHandler = new Handler(Looper.getMainLooper());
                                        }
                                        ThreadPools.mainHandler.post(action);
                                    }
                                } else if (callback != null) {
                                    callback.onDetected(parsedFormats);
                                }
                            }
                        }
                    } else {
                        // On an unsuccessful status the response is closed and the callback is not
                        // called.
                        response.message();
                        response.close();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            default:
                nd.e_2 owner = (nd.e_2) target;
                f0.e_2.g(third);
                throw null;
        }
    }

    /**
     * Builds the kind 7 fetch. target holds the detector and second the URL, matching the casts in
     * run().
     */
    public WebFetchRunnable(String webUrl, StreamDetector detector, DetectCallback callback) {
        this.kind = 7;
        this.second = webUrl;
        this.target = detector;
        this.third = callback;
    }
}
