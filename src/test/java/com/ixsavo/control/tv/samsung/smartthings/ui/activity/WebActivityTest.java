package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import analytics.Analytics;
import app.remote3.CastManager;
import app.remote3.CastToTvTest;
import app.remote3.MediaRepository;
import app.remote3.VideoRangeServer;
import app.sniff.StreamDetector;
import appbase.AppHolder;

import com.connectsdk.device.ConnectableDevice;
import com.ixsavo.control.tv.samsung.smartthings.R;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServerHelper;

import model.VideoFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import standin.DlnaRenderer;

import tv.TvConnectionManager;

import util.ClickGuard;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppHolder.class)
public class WebActivityTest {
    private HttpServer server;
    private String base;
    private ConnectableDevice tv;
    private DlnaRenderer renderer;

    @Before
    public void setUp() throws Exception {
        // Port 0 unless the web.test.port property is set, so the OS picks a free port; a backlog
        // of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), Integer.getInteger("web.test.port", 0)), 0);
        server.createContext("/", exchange -> {
            // Every path except /api gets a 2000-byte body, which serves both page loads and video
            // fetches.
            byte[] body = new byte[2000];
            if (exchange.getRequestURI().getPath().equals("/api")) {
                // The three formats are listed out of order (360, 1080, 720), so the test can see
                // that they get sorted.
                body = ("{\"data\":{\"title\":\"Clip\",\"formats\":[" + format(360) + "," + format(1080) + "," + format(720) + "]}}")
                        .getBytes(StandardCharsets.UTF_8);
            }
            // The declared length must equal the bytes written; a length of 0 would switch the
            // response to chunked encoding.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The video API and the cast host address are read from system properties, so they must be
        // set before any activity opens.
        System.setProperty("video.api.url", base + "/api");
        System.setProperty("cast.local.host", "127.0.0.1");
        CastManager.getInstance().setLocalServerEnabled(true);
        // Moves the last accepted tap far back in time, so the first tap of each test is not
        // dropped by ClickGuard.
        ClickGuard.lastPassed = -500;
    }

    @After
    public void tearDown() {
        // Only what connectTv created is stopped here; the remaining lines reset static singletons
        // that outlive this test instance.
        if (tv != null) tv.disconnect();
        if (renderer != null) renderer.stop();
        CastManager.getInstance().getDevices().clear();
        // Restored to true because one test turns sequential play off.
        CastManager.getInstance().setSequential(true);
        TvConnectionManager.currentIp = "";
        BaseActivity.vipActive = false;
        StreamDetector.companion.getInstance().reset();
        VideoRangeServer.InstanceProvider.shutdown();
        System.clearProperty("video.api.url");
        System.clearProperty("cast.local.host");
        server.stop(0);
    }

    /**
     * Each format points at this server's /<height>.mp4, so detected URLs can be compared against
     * base.
     */
    private String format(int height) {
        return "{\"resolution\":\"" + height + "p\",\"height\":\"" + height + "\",\"ext\":\"mp4\",\"url\":\"" + base + "/" + height + ".mp4\"}";
    }

    /**
     * A null url adds no web_url extra, and the screen then finishes straight away, as the first
     * browse test checks.
     */
    private static WebActivity open(String url) {
        Intent intent = new Intent(AppHolder.context, WebActivity.class);
        if (url != null) intent.putExtra("web_url", url);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static WebView webView(WebActivity activity) {
        // The WebView belongs to agentWeb, and its Robolectric shadow records the last URL it was
        // asked to load.
        return activity.agentWeb.getWebCreator().getWebView();
    }

    /**
     * Polls up to 200 times at 25 ms, about 5 s in all, idling the main looper each round so
     * results posted back by worker threads are applied; fails if the condition is still false.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps closer than the repeated-tap guard's 500 ms are dropped, as on a phone. */
    private static void pauseBeforeTap() {
        // Moving the looper clock forward a full second clears the guard window, so the next tap
        // counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Links CastManager to the TV stand-in's DLNA renderer, as the TV link does once connected. */
    private void connectTv() throws Exception {
        // Both the renderer and the device are kept so tearDown can stop and disconnect them.
        renderer = CastToTvTest.connectStandIn();
        tv = CastManager.getInstance().getConnectedDevice();
    }

    private List<String> castUris() {
        List<String> uris = new ArrayList<>();
        for (String action : renderer.received()) {
            // Actions read "SetAVTransportURI <uri>"; substring(18) drops that 17-letter name and
            // the space after it.
            if (action.startsWith("SetAVTransportURI ")) uris.add(action.substring(18));
        }
        return uris;
    }

    @Test
    public void browsesFromTheStartAddressThroughTheAddressBarAndBackHome() {
        // With no URL to show, the screen finishes at once.
        assertTrue(open(null).isFinishing());
        String start = base + "/start";
        WebActivity activity = open(start);
        assertEquals(start, activity.binding.edtWebSearch.getText().toString());
        assertEquals(start, shadowOf(webView(activity)).getLastLoadedUrl());
        activity.binding.edtWebSearch.setText("127.0.0.1:" + server.getAddress().getPort() + "/next");
        activity.binding.edtWebSearch.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(base + "/next", shadowOf(webView(activity)).getLastLoadedUrl());
        activity.binding.imgWebHome.performClick();
        assertEquals(start, shadowOf(webView(activity)).getLastLoadedUrl());
        activity.binding.imgPageExit.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVisitedVideoPageListsItsFormatsBestFirstAndLightsTheCastButton() throws Exception {
        String page = "https://www.youtube.com/watch?v=abc";
        WebActivity activity = open(page);
        // A visited-history update is what starts detection; the cast button stays dimmed at 0.3
        // alpha until formats arrive.
        activity.webViewClient.doUpdateVisitedHistory(webView(activity), page, false);
        assertEquals(0.3f, activity.binding.imgWebCast.getAlpha(), 0f);
        // The formats come from the /api request off the main thread and are ordered by height,
        // highest first.
        await(() -> activity.detectedFormats.size() == 3);
        assertEquals(base + "/1080.mp4", activity.detectedFormats.get(0).url);
        assertEquals(base + "/720.mp4", activity.detectedFormats.get(1).url);
        assertEquals(base + "/360.mp4", activity.detectedFormats.get(2).url);
        // Once formats are known, the cast button becomes fully opaque.
        assertEquals(1f, activity.binding.imgWebCast.getAlpha(), 0f);
    }

    @Test
    public void castWithoutATvOffersTheModeDialogWhoseChoiceIsStoredAndRetried() throws Exception {
        WebActivity activity = open(base + "/page");
        // Feeds one 720p format straight into listCallback, skipping the /api request.
        activity.listCallback.onDetected(Collections.singletonList(new VideoFormat("Clip", null, "720p", null, base + "/page", base + "/720.mp4", 16)));
        activity.binding.imgWebCast.performClick();
        // A non-premium tap on cast opens the SubOneActivity paywall instead.
        assertEquals(SubOneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // As premium with no TV connected, the cast still sets the current media, then shows the
        // mode dialog with route mode preselected.
        BaseActivity.vipActive = true;
        pauseBeforeTap();
        activity.binding.imgWebCast.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(base + "/720.mp4", CastManager.getInstance().getCurrentMedia().url);
        assertNotNull(activity.dialog);
        assertSame(activity.dialog, ShadowDialog.getLatestDialog());
        assertTrue(activity.dialog.isShowing());
        assertTrue(activity.dialog.findViewById(R.id.tx_route_mode).isSelected());

        pauseBeforeTap();
        // Choosing direct mode disables CastManager's local server and stores route_mode false in
        // the preferences named after the package.
        activity.dialog.findViewById(R.id.tx_direct_mode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(CastManager.getInstance().getLocalServerEnabled());
        assertFalse(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getBoolean("route_mode", true));
        // The retry failed again without opening a second dialog.
        assertSame(activity.dialog, ShadowDialog.getLatestDialog());
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void routeModeHandsTheTvThePhoneProxyAndDirectModeTheStreamItself() throws Exception {
        // The TV is linked before the screen opens, so the first cast has a device to go to.
        connectTv();
        BaseActivity.vipActive = true;
        WebActivity activity = open(base + "/page");
        activity.listCallback.onDetected(Collections.singletonList(new VideoFormat("Clip", null, "720p", null, base + "/page", base + "/720.mp4", 16)));

        // Analytics needs a context before its events are logged, and the FirebaseAnalytics log
        // check below depends on that.
        Analytics.context = AppHolder.context;
        activity.binding.imgWebCast.performClick();
        // Waits for both the renderer's URI and the start of the control screen before checking
        // either one.
        await(() -> castUris().size() == 1 && shadowOf(activity).peekNextStartedActivity() != null);
        // In route mode the TV is given the phone's LocalServerHelper address for /youtubeVideo
        // with a time query, not the video URL.
        assertTrue(castUris().get(0), castUris().get(0).startsWith("http://127.0.0.1:" + LocalServerHelper.port() + "/youtubeVideo?time="));
        Intent control = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoAudioControlActivity.class.getName(), control.getComponent().getClassName());
        // The TV's fetch of the proxy address is answered with the web video's bytes.
        await(() -> !renderer.fetches().isEmpty());
        // The renderer's first fetch is logged as "206 1024", a partial-content answer.
        assertEquals("206 1024", renderer.fetches().get(0));

        // A cast from the page is a web cast: logged by its site, the route button shown, no local neighbours.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.equals("event browser_start_cast Bundle[{value=" + base + "/page}]")));
        VideoAudioControlActivity screen = Robolectric.buildActivity(VideoAudioControlActivity.class, control).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_web_route).getVisibility());
        // With the video items cleared and sequential play off, next leaves the web stream as the
        // current media.
        MediaRepository.INSTANCE.getVideoItems().clear();
        CastManager.getInstance().setSequential(false);
        pauseBeforeTap();
        screen.findViewById(R.id.img_control_next).performClick();
        assertEquals(base + "/720.mp4", CastManager.getInstance().getCurrentMedia().url);

        // In direct mode, with the local server off, the second cast gives the TV the stream URL
        // itself.
        CastManager.getInstance().setLocalServerEnabled(false);
        pauseBeforeTap();
        activity.binding.imgWebCast.performClick();
        await(() -> castUris().size() == 2);
        assertEquals(base + "/720.mp4", castUris().get(1));
    }
}
