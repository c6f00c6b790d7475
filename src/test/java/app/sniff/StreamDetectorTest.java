/*
 * Drives the shared StreamDetector singleton against a local HTTP server that plays both the media
 * hosts and the extraction service. The server answers paths starting /clip as video/mp4 and /doc
 * as text/html, both with empty bodies. It records each body posted to /api and answers with two
 * formats, and returns 404 for everything else. Each sniff reports through found::addAll, and
 * results arrive through the main looper, so settle() must run before the lists are read.
 */
package app.sniff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import model.VideoFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StreamDetectorTest {
    private final List<VideoFormat> found = new ArrayList<>();
    private final List<String> posted = new ArrayList<>();
    private HttpServer server;
    private String base;
    private StreamDetector detector;

    @Before
    public void setUp() throws Exception {
        // The port comes from the web.test.port system property, or 0 for any free port when it is
        // absent.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), Integer.getInteger("web.test.port", 0)), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = new byte[0];
            int code = 200;
            if (path.startsWith("/clip")) {
                exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            } else if (path.startsWith("/doc")) {
                exchange.getResponseHeaders().add("Content-Type", "text/html");
            } else if (path.startsWith("/api")) {
                // Kept so a test can count how often the service was called and check what it was
                // sent.
                posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                // base is read when a request arrives, after it has been set below, so the format
                // URLs point back at this server.
                body = ("{\"data\":{\"title\":\"Clip\",\"formats\":["
                        + "{\"resolution\":\"640x360\",\"height\":\"360\",\"ext\":\"mp4\",\"url\":\"" + base + "/360.mp4\"},"
                        + "{\"resolution\":\"1280x720\",\"height\":\"720\",\"ext\":\"mp4\",\"url\":\"" + base + "/720.mp4\"}]}}")
                        .getBytes(StandardCharsets.UTF_8);
            } else {
                code = 404;
            }
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            // A length of -1 sends no body, which covers HEAD probes and the empty replies; the
            // write below is also skipped for HEAD.
            exchange.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!head) out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Cleared in tearDown so no later test sees this server's address.
        System.setProperty("video.api.url", base + "/api");
        detector = (StreamDetector) StreamDetector.companion.getInstance();
        // The instance is shared across tests, so reset runs before each one and state from an
        // earlier test does not carry over.
        detector.reset();
    }

    @After
    public void tearDown() {
        System.clearProperty("video.api.url");
        server.stop(0);
    }

    private void sniff(String page, String resource) throws InterruptedException {
        detector.sniff("Page", page, resource, found::addAll);
    }

    /** Lets the detector's worker threads finish and runs what they posted to the main thread. */
    private void settle(int expected) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, and stops early once the expected
        // count has arrived.
        for (int i = 0; i < 100 && found.size() < expected; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A final wait and idle lets any extra, unexpected report arrive, so the exact-count
        // asserts catch duplicates.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mediaUrlsOfAnUnknownSiteAreReportedOnceAndStaticResourcesSkipped() throws Exception {
        String page = base + "/page";
        // The server would answer 404 for both the playlist and the mp4, yet both are expected, so
        // their extensions alone qualify them.
        sniff(page, base + "/live/index.m3u8");
        sniff(page, base + "/style.css");
        sniff(page, base + "/poster.png");
        sniff(page, base + "/a.mp4");
        // Sent twice but counted once in the total of two.
        sniff(page, base + "/a.mp4");
        settle(2);
        assertEquals(2, found.size());
        assertEquals(base + "/live/index.m3u8", found.get(0).url);
        assertEquals(page, found.get(0).pageUrl);
        assertEquals(base + "/a.mp4", found.get(1).url);
    }

    @Test
    public void headProbeReportsOnlyResourcesServedAsVideo() throws Exception {
        String page = base + "/page";
        // These three get a 404, a text/html reply and a video/mp4 reply, and only the last is
        // reported.
        sniff(page, base + "/missing");
        sniff(page, base + "/doc");
        sniff(page, base + "/clip?id=7");
        settle(1);
        assertEquals(1, found.size());
        assertEquals(base + "/clip?id=7", found.get(0).url);
        // The title is the one passed to sniff, not anything from the server.
        assertEquals("Page", found.get(0).title);
    }

    @Test
    public void watchPagesArePostedToTheExtractionServiceOnceAndAllItsFormatsReported() throws Exception {
        String page = "https://www.youtube.com/watch?v=abc";
        // An empty resource still triggers the service call for a watch page.
        sniff(page, "");
        // A media URL on the same watch page is not reported: two formats come back, not three.
        sniff(page, base + "/ignored.mp4");
        settle(2);
        assertEquals(1, posted.size());
        assertTrue(posted.get(0).contains("watch?v=abc"));
        assertEquals(2, found.size());
        // The second format's height string "720" becomes the Integer quality.
        assertEquals(Integer.valueOf(720), found.get(1).quality);
    }
}
