/*
 * Finds the video stream URLs among the network requests a page makes and reports each match to a
 * DetectCallback. sniff sends YouTube and Fox News pages to fetchManifest, which hands the page
 * URL to a WebFetchRunnable. Every other request goes to dispatch, which picks a filter by the
 * page URL. Each filter and dispatch branch first asks acceptUrl, which uses lastUrl and seenUrls
 * to drop requests already seen on the current page. Matches go through deliverResult, which
 * builds a VideoFormat and delivers it on the main thread.
 */
package app.sniff;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import api.VideoSniffer;
import callback.DetectCallback;
import model.VideoFormat;

import downloader.ThreadPools;
import downloader.VideoUrls;

import app.ads2.PairDispatchRunnable;
import app.dispatch.WebFetchRunnable;

import okhttp3.OkHttpClient;

public final class StreamDetector implements VideoSniffer {
    public static final Companion companion = new Companion();
    /**
     * Created lazily by Companion.getInstance and then shared by every caller of it.
     */
    public static VideoSniffer sharedSniffer;
    /**
     * Built on first use by getClient and reused for every later probe request.
     */
    public OkHttpClient client;
    /**
     * The most recent fetch started by fetchManifest. It is kept so reset or a later fetch can ask
     * the executor to remove it.
     */
    public WebFetchRunnable task;
    /**
     * The page that seenUrls belongs to. After fetchManifest it may hold a manifest URL instead.
     * It starts empty, so the first non-empty page always counts as new.
     */
    public String lastUrl = "";
    /**
     * Holds full request URLs and the range-free Google Video stream keys for the current page.
     * Lookups are linear, and the list grows until the page changes or reset runs.
     */
    public final ArrayList<String> seenUrls = new ArrayList<>();

    public static final class Companion {

        /**
         * Being synchronized keeps two threads from each building their own instance on the first
         * call.
         */
        public final synchronized VideoSniffer getInstance() {
            if (sharedSniffer == null) {
                sharedSniffer = new StreamDetector();
            }
            return sharedSniffer;
        }
    }

    @Override
    public final void sniff(String title, String baseUrl, String requestUrl, DetectCallback callback) {
        // The empty check guards the regex match. For these sites the page URL itself is fetched,
        // so the requestUrl is ignored. Because fetchManifest acts only on a URL change, repeated
        // calls for one page start one fetch.
        if (VideoUrls.isYoutubeUrl(baseUrl) || (baseUrl.length() == 0 ? false : VideoUrls.FOXNEWS.matches(baseUrl))) {
            fetchManifest(baseUrl, callback);
        } else {
            dispatch(title, baseUrl, requestUrl, callback);
        }
    }

    @Override
    public final void reset() {
        // Clearing lastUrl makes the next acceptUrl call treat any page as new.
        this.lastUrl = "";
        this.seenUrls.clear();
        try {
            if (this.task != null) {
                ThreadPools.getExecutor().remove(this.task);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    // Starts a fresh seen list when the page changes; otherwise rejects request URLs already seen.
    public final boolean acceptUrl(String baseUrl, String requestUrl) {
        // A new page clears the list and records requestUrl as its first seen request.
        if (!Intrinsics.areEqual(lastUrl, baseUrl)) {
            lastUrl = baseUrl;
            seenUrls.clear();
            seenUrls.add(requestUrl);
            return true;
        } else if (seenUrls.contains(requestUrl)) {
            return false;
        } else {
            seenUrls.add(requestUrl);
            return true;
        }
    }

    public final void checkDailymotion(String title, String baseUrl, String requestUrl, DetectCallback callback) {
        if (!acceptUrl(baseUrl, requestUrl)) {
            return;
        }
        // Only an m3u8 URL qualifies here. It also needs the codec marker or the listed CDN host.
        if (StringsKt.contains(requestUrl, ".m3u8", true) && (StringsKt.contains(requestUrl, "mp4_h264_aac", true) || StringsKt.startsWith(requestUrl, "https://vod3.cf.dmcdn.net", true))) {
            deliverResult(title, baseUrl, requestUrl, callback);
        }
    }

    public final void checkEspn(String title, String baseUrl, String requestUrl, DetectCallback callback) {
        if (!acceptUrl(baseUrl, requestUrl)) {
            return;
        }
        // The "m3u" test also matches every "m3u8" URL. The URL must also come from the listed
        // host or end in playlist.m3u8.
        if ((StringsKt.contains(requestUrl, ".mp4", true) || StringsKt.contains(requestUrl, "m3u8", true) || StringsKt.contains(requestUrl, "m3u", true)) && (StringsKt.startsWith(requestUrl, "https://service-pkgespn.akamaized.net", true) || StringsKt.endsWith(requestUrl, "playlist.m3u8", true))) {
            deliverResult(title, baseUrl, requestUrl, callback);
        }
    }

    public final void checkGoogleVideo(String title, String baseUrl, String requestUrl, DetectCallback callback) {
        String streamKey;
        if (!acceptUrl(baseUrl, requestUrl)) {
            return;
        }
        try {
            // Both a media extension and a range or pathsig marker are required, or nothing is
            // reported.
            if ((!StringsKt.contains(requestUrl, ".m3u8", true) && !StringsKt.contains(requestUrl, ".mp4", true)) || (!StringsKt.contains(requestUrl, "&range", true) && !StringsKt.contains(requestUrl, "?pathsig=", true))) {
                return;
            }
            // Segment requests such as "...?id=x&range=0-1000" and "...?id=x&range=1000-2000" both
            // cut to "...?id=x", so one stream is reported once. A URL with only "?pathsig="
            // returns here, because lastIndexOf gives -1.
            int rangeStart = requestUrl.lastIndexOf("&range=");
            if (rangeStart > 0) {
                streamKey = requestUrl.substring(0, rangeStart);
            } else {
                return;
            }
        } catch (Exception e) {
            e.getMessage();
            return;
        }
        try {
            // This is a second dedupe on the stream key, on top of acceptUrl's check of the full
            // URL.
            if (this.seenUrls.contains(streamKey)) {
                return;
            }
            this.seenUrls.add(streamKey);
            String unescaped = VideoUrls.unescapeHtml(streamKey);
            // HTML entities are replaced first, then percent-escapes are decoded. The decoded URL,
            // not requestUrl, is the one delivered.
            String decodedUrl = URLDecoder.decode(unescaped, "utf-8");
            // The "r=" parameter carries Base64 text naming the serving region.
            int regionStart = decodedUrl.lastIndexOf("r=");
            // Everything after the last "r=" to the end of the string is treated as Base64. Bad
            // Base64 throws and is swallowed below, so nothing is reported.
            if (regionStart > 0) {
                String regionParam = decodedUrl.substring(regionStart + 2);
                byte[] region = Base64.decode(regionParam, Base64.DEFAULT);
                if (!StringsKt.contains(new String(region, Charsets.UTF_8), "east1", true)) {
                    return;
                }
                deliverResult(title, baseUrl, decodedUrl, callback);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void checkMp4(String title, String baseUrl, String requestUrl, DetectCallback callback) {
        if (!acceptUrl(baseUrl, requestUrl)) {
            return;
        }
        // Any request on the page that contains one of these markers is reported, whatever its
        // host.
        if (StringsKt.contains(requestUrl, ".mp4", true) || StringsKt.contains(requestUrl, "m3u8", true) || StringsKt.contains(requestUrl, "m3u", true)) {
            deliverResult(title, baseUrl, requestUrl, callback);
        }
    }

    public final void checkMp4Guarded(String title, String baseUrl, String requestUrl, DetectCallback callback) {
        if (!acceptUrl(baseUrl, requestUrl)) {
            return;
        }
        try {
            if (StringsKt.contains(requestUrl, ".mp4", true) || StringsKt.contains(requestUrl, "m3u8", true) || StringsKt.contains(requestUrl, "m3u", true)) {
                deliverResult(title, baseUrl, requestUrl, callback);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void checkTwitch(String title, String baseUrl, String requestUrl, DetectCallback callback) {
        if (!acceptUrl(baseUrl, requestUrl)) {
            return;
        }
        try {
            if (StringsKt.contains(requestUrl, ".mp4", true) || StringsKt.contains(requestUrl, "m3u8", true) || StringsKt.contains(requestUrl, "m3u", true)) {
                // The last path segment of the page URL is the channel name; a trailing "/" is
                // dropped first, so "https://www.twitch.tv/name/" gives "name".
                String pageUrl = StringsKt.removeSuffix(baseUrl, "/");
                int indexOf = pageUrl.lastIndexOf("/");
                // A base URL with no "/" after the first character yields no channel, so nothing
                // is reported.
                if (indexOf > 0) {
                    String channel = pageUrl.substring(indexOf + 1);
                    // Matching the channel name keeps playlists for other channels on the same
                    // page out.
                    if (StringsKt.contains(requestUrl, channel, true) && StringsKt.startsWith(requestUrl, "https://usher.ttvnw.net/", true)) {
                        deliverResult(title, baseUrl, requestUrl, callback);
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void dispatch(String title, String baseUrl, String requestUrl, DetectCallback callback) {
        try {
            // An empty page or request URL ends the call with no effect.
            if (!(baseUrl.length() == 0) && !(requestUrl.length() == 0)) {
                // Static resources return before acceptUrl, so they never enter seenUrls.
                if (VideoUrls.isStaticResource(requestUrl)) {
                    return;
                }
                if (StringsKt.contains(requestUrl, "youtube.com/embed", true)) {
                    if (acceptUrl(baseUrl, requestUrl)) {
                        // Passing the embed URL makes it the fetch target and resets lastUrl. The
                        // restore below undoes that.
                        fetchManifest(requestUrl, callback);
                        // fetchManifest leaves the embed URL in lastUrl; the page URL goes back, so
                        // the page's next request is not taken for a new page.
                        lastUrl = baseUrl;
                    }
                } else if (VideoUrls.isFacebookUrl(baseUrl) || (baseUrl.length() == 0 ? false : VideoUrls.IMDB.matches(baseUrl))) {
                    checkMp4(title, baseUrl, requestUrl, callback);
                } else if ((baseUrl.length() == 0 ? false : VideoUrls.VIMEO.matches(baseUrl))) {
                    checkGoogleVideo(title, baseUrl, requestUrl, callback);
                } else if ((baseUrl.length() == 0 ? false : VideoUrls.BUZZVIDEOS.matches(baseUrl))) {
                    checkDailymotion(title, baseUrl, requestUrl, callback);
                } else if ((baseUrl.length() == 0 ? false : VideoUrls.TWITCH.matches(baseUrl))) {
                    checkTwitch(title, baseUrl, requestUrl, callback);
                } else if (VideoUrls.isInstagramUrl(baseUrl)) {
                    checkMp4Guarded(title, baseUrl, requestUrl, callback);
                } else if ((baseUrl.length() == 0 ? false : VideoUrls.YAHOO.matches(baseUrl))) {
                    // Only master playlists from the listed host are reported for Yahoo pages.
                    if (acceptUrl(baseUrl, requestUrl) && StringsKt.startsWith(requestUrl, "https://manifest.prod.boltdns.net", true) && StringsKt.contains(requestUrl, "master.m3u8", true)) {
                        deliverResult(title, baseUrl, requestUrl, callback);
                    }
                } else if ((baseUrl.length() == 0 ? false : VideoUrls.ESPN.matches(baseUrl))) {
                    checkEspn(title, baseUrl, requestUrl, callback);
                } else if (!isKnownVideoSite(baseUrl)) {
                    // Media-looking URLs are reported without any network check.
                    if (StringsKt.contains(requestUrl, ".mp4", true) || StringsKt.contains(requestUrl, "m3u8", true) || StringsKt.contains(requestUrl, "m3u", true)) {
                        if (acceptUrl(baseUrl, requestUrl)) {
                            deliverResult(title, baseUrl, requestUrl, callback);
                        }
                    } else if (acceptUrl(baseUrl, requestUrl)) {
                        // Unknown URL type: ask the server for its content type.
                        try {
                            VideoProbeTask videoProbeTask = new VideoProbeTask(requestUrl, this, title, baseUrl, callback);
                            // Off the main thread the probe runs inline. On the main thread it
                            // goes to the executor, since Android forbids network calls there.
                            if (!ThreadPools.isMainThread()) {
                                videoProbeTask.run();
                            } else {
                                ThreadPools.getExecutor().execute(videoProbeTask);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }
            }
        } catch (Exception e2) {
            // Any failure while routing is swallowed, so one bad request does not stop later ones.
            e2.getMessage();
        }
    }

    public final void fetchManifest(String requestUrl, DetectCallback callback) {
        boolean isEmpty = true;
        if (requestUrl.length() != 0) {
            isEmpty = false;
        }
        if (!isEmpty) {
            // The comparison is taken before lastUrl is overwritten, so asking again for the same
            // URL starts no new fetch.
            boolean urlChanged = !Intrinsics.areEqual(this.lastUrl, requestUrl);
            this.lastUrl = requestUrl;
            if (urlChanged) {
                WebFetchRunnable webFetchRunnable = this.task;
                if (webFetchRunnable != null) {
                    try {
                        // The old fetch is dropped before it is replaced, so the executor is not
                        // asked to run fetches for pages already left.
                        ThreadPools.getExecutor().remove(webFetchRunnable);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                // The new runnable gets this detector, so it can reach getClient and the shared
                // state.
                this.task = new WebFetchRunnable(requestUrl, this, callback);
                if (!ThreadPools.isMainThread()) {
                    WebFetchRunnable webFetchRunnable2 = this.task;
                    if (webFetchRunnable2 != null) {
                        webFetchRunnable2.run();
                    }
                } else {
                    ThreadPools.getExecutor().execute(this.task);
                }
            }
        }
    }

    // Hands the result to the listener, posting it to the main thread when called from elsewhere.
    public static void deliverResult(String title, String baseUrl, String videoUrl, DetectCallback callback) {
        // Only the title, page URL and stream URL are filled in. The other fields stay null.
        VideoFormat videoFormat = new VideoFormat(title, null, null, null, baseUrl, videoUrl, 60);
        if (!ThreadPools.isMainThread()) {
            PairDispatchRunnable deliverTask = new PairDispatchRunnable(13, callback, videoFormat);
            // The shared handler is created once, under a lock on ThreadPools.class, so concurrent
            // callers do not each make one.
            synchronized (ThreadPools.class) {
                if (ThreadPools.mainHandler == null) {
                    ThreadPools.mainHandler = new Handler(Looper.getMainLooper());
                }
                ThreadPools.mainHandler.post(deliverTask);
            }
        } else if (callback != null) {
            callback.onDetected(CollectionsKt.listOf(videoFormat));
        }
    }

    public static boolean isKnownVideoSite(String baseUrl) {
        return StringsKt.contains(baseUrl, "youtube.com", true) || StringsKt.contains(baseUrl, "facebook.com", true) || StringsKt.contains(baseUrl, "vimeo.com", true) || StringsKt.contains(baseUrl, "imdb.com", true) || StringsKt.contains(baseUrl, "instagram.com", true) || StringsKt.contains(baseUrl, "buzzvideos.com", true) || StringsKt.contains(baseUrl, "twitch.com", true) || StringsKt.contains(baseUrl, "yahoo.com", true) || StringsKt.contains(baseUrl, "foxnews.com", true) || StringsKt.contains(baseUrl, "espn.com", true);
    }

    public final OkHttpClient getClient() {
        if (this.client == null) {
            // Each timeout is 20 seconds, so a stalled HEAD probe fails after that and is
            // swallowed in VideoProbeTask.
            this.client = new OkHttpClient.Builder().connectTimeout(20L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).writeTimeout(20L, TimeUnit.SECONDS).build();
        }
        return this.client;
    }
}
