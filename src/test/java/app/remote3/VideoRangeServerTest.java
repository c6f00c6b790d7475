/*
 * Runs VideoRangeServer, taken from its provider, on the shared local port and reads it back over
 * HTTP. In one test an upstream server always returns the whole 100-byte body, so every byte range
 * the client gets must be cut by VideoRangeServer itself. In the other test it is pointed at a
 * file on disk. The url field is set before start(), and tearDown shuts the provider's instance
 * down so the next test builds a fresh one.
 */
package app.remote3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import localserver.LocalServerHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class VideoRangeServerTest {
    /**
     * Each byte equals its index, so any slice can be checked by position, and 100 is the total in
     * every Content-Range.
     */
    private static final byte[] DATA = new byte[100];

    static {
        for (int i = 0; i < DATA.length; i++) DATA[i] = (byte) i;
    }

    private HttpServer upstream;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, ahead of any server start.
        CastToTvTest.freeServerPort();
    }

    @After
    public void tearDown() {
        VideoRangeServer.InstanceProvider.shutdown();
        // Null in the file test, which starts no upstream.
        if (upstream != null) upstream.stop(0);
    }

    private static HttpURLConnection get(String range) throws Exception {
        // The server answers this path and query; any other path gets 404, as the second test
        // shows.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + LocalServerHelper.port() + "/youtubeVideo?time=1").openConnection();
        // Five-second limits make a stalled server fail the test instead of hanging it.
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        if (range != null) c.setRequestProperty("Range", range);
        return c;
    }

    private static byte[] read(HttpURLConnection c) throws Exception {
        // HttpURLConnection throws here for error codes, so this is called only on successful
        // responses.
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    private static VideoRangeServer start(String url) throws Exception {
        VideoRangeServer server = VideoRangeServer.provider.getInstance();
        // Set before start(); the same field takes an http URL or a plain file path.
        server.url = url;
        server.start();
        return server;
    }

    @Test
    public void proxiesAnUpstreamStreamWithByteRanges() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below.
        upstream = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        upstream.createContext("/v.mp4", ex -> {
            ex.sendResponseHeaders(200, DATA.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(DATA);
            }
        });
        upstream.start();
        start("http://127.0.0.1:" + upstream.getAddress().getPort() + "/v.mp4");

        HttpURLConnection c = get("bytes=10-19");
        assertEquals(206, c.getResponseCode());
        // An explicit range covers bytes 10 to 19 inclusive, ten bytes; copyOfRange's end of 20 is
        // exclusive.
        assertEquals("bytes 10-19/100", c.getHeaderField("Content-Range"));
        assertEquals("bytes", c.getHeaderField("Accept-Ranges"));
        assertArrayEquals(Arrays.copyOfRange(DATA, 10, 20), read(c));

        HttpURLConnection open = get("bytes=90-");
        assertEquals(206, open.getResponseCode());
        // An open end runs to the last byte, 99.
        assertEquals("bytes 90-99/100", open.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(DATA, 90, 100), read(open));

        HttpURLConnection suffix = get("bytes=-5");
        assertEquals(206, suffix.getResponseCode());
        // A suffix range counts back from the end: 100 - 5 = 95, giving bytes 95-99.
        assertEquals("bytes 95-99/100", suffix.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(DATA, 95, 100), read(suffix));
    }

    @Test
    public void servesAPhoneFileWholeAndOnlyOnItsOwnPath() throws Exception {
        File file = File.createTempFile("clip", ".mp4");
        file.deleteOnExit();
        Files.write(file.toPath(), DATA);
        start(file.getAbsolutePath());

        HttpURLConnection c = get(null);
        // With no Range header the file comes back whole with 200.
        assertEquals(200, c.getResponseCode());
        assertArrayEquals(DATA, read(c));

        HttpURLConnection other = (HttpURLConnection) new URL("http://127.0.0.1:" + LocalServerHelper.port() + "/other").openConnection();
        assertEquals(404, other.getResponseCode());
    }
}
