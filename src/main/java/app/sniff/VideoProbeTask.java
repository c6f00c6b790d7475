package app.sniff;

import kotlin.text.StringsKt;

import callback.DetectCallback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Checks one request URL by its response headers. Run it off the main thread, because execute()
 * blocks.
 */
public final class VideoProbeTask implements Runnable {

    public final String resourceUrl;

    public final StreamDetector detector;

    public final String title;

    public final String webUrl;

    public final DetectCallback callback;

    public VideoProbeTask(String resourceUrl, StreamDetector detector, String title, String webUrl, DetectCallback callback) {
        this.resourceUrl = resourceUrl;
        this.detector = detector;
        this.title = title;
        this.webUrl = webUrl;
        this.callback = callback;
    }

    // Sends a HEAD request and reports the URL when the server says it is video content.
    @Override
    public final void run() {
        try {
            Request request = new Request.Builder()
                .url(resourceUrl)
                .head()
                .build();
            // HEAD asks only for headers, so no media body is downloaded. The shared client's
            // 20-second timeouts bound the wait.
            Response response = detector.getClient().newCall(request).execute();
            // Only the status and headers are read, and they stay readable once the response is
            // closed, which hands its connection back.
            response.close();
            if (response.isSuccessful()) {
                // A missing header reads as "", which the check below treats as no content type.
                String contentType = response.header("content-type", "");
                boolean hasContentType = true;
                if (contentType == null || contentType.length() == 0) {
                    hasContentType = false;
                }
                // The match is case-sensitive, so "Video/mp4" is not reported. webUrl is passed on
                // as the page URL.
                if (hasContentType && StringsKt.contains(contentType, "video", false)) {
                    StreamDetector.deliverResult(title, webUrl, resourceUrl, callback);
                    return;
                }
                return;
            }
            // Failures and non-success responses are dropped silently. The listener hears only
            // about matches.
            response.message();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
