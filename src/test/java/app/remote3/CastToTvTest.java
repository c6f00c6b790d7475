/*
 * Checks that a cast goes through CastManager to a DlnaRenderer running on loopback and that the
 * TV then fetches the file from the phone's local server. setUp links CastManager to the renderer
 * through connectStandIn and registers for EventBus string events, and tearDown unregisters and
 * undoes the link through disconnect. dropLeftLinks is also called from CastScreensTest.connectTv
 * before that test links its own TV.
 */
package app.remote3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import appbase.AppHolder;
import localserver.LocalServerHelper;
import model.AudioItem;
import standin.DlnaRenderer;
import tv.TvConnectionManager;

/** A cast reaches the TV stand-in's DLNA endpoints, and the TV fetches the file from the phone's server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHolder.class)
public class CastToTvTest {
    /**
     * Records the actions the renderer receives and the fetches it makes, which the assertions
     * read.
     */
    private DlnaRenderer tv;
    /**
     * Events can be posted from threads other than the test thread, so a copy-on-write list lets
     * them be added while the test reads.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    /**
     * Drops a TV link and the devices another test left, so the stand-in is the device linked. The keep-alive of an
     * earlier link clears the linked state as it ends (within its 3 s sleep), so it is waited for.
     */
    public static void dropLeftLinks() throws InterruptedException {
        TvConnectionManager.getInstance().close();
        // Waits at most 40 × 100 ms = 4 s, longer than the keep-alive's 3 s sleep.
        for (int i = 0; i < 40 && TvConnectionManager.getInstance().pinging; i++) {
            Thread.sleep(100);
        }
        CastManager.getInstance().removeDevice(null, true);
    }

    /** Connects CastManager to the stand-in the way the TV link does once the remote connected. */
    public static DlnaRenderer connectStandIn() throws Exception {
        dropLeftLinks();
        // Port 0, the default when cast.test.tv.port is unset, lets the renderer take any free
        // port.
        DlnaRenderer tv = new DlnaRenderer("127.0.0.1", Integer.getInteger("cast.test.tv.port", 0), "TV");
        tv.start();
        System.setProperty("cast.local.host", "127.0.0.1");
        freeServerPort();
        String base = "http://127.0.0.1:" + tv.getListeningPort();
        ConnectableDevice device = new ConnectableDevice("127.0.0.1", "TV", "TV stand-in", "Samsung", "DLNA");
        device.service = new DeviceService(base + DlnaRenderer.AV_TRANSPORT_PATH, base + DlnaRenderer.RENDERING_CONTROL_PATH);
        CastManager.getInstance().getDevices().add(device);
        // CastManager links only when currentIp matches the device's address, as
        // withoutTheTvConnectedNothingIsSent shows by setting another one.
        TvConnectionManager.currentIp = "127.0.0.1";
        CastManager.getInstance().connectDevice("127.0.0.1");
        return tv;
    }

    /** Points the phone's server at a free port (the setting), so parallel runs do not clash. */
    static void freeServerPort() throws java.io.IOException {
        // The port is released as the socket closes, so the server can bind it afterwards.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            System.setProperty(LocalServerHelper.PORT_PROPERTY, String.valueOf(socket.getLocalPort()));
        }
    }

    static void disconnect(DlnaRenderer tv) {
        CastManager manager = CastManager.getInstance();
        manager.reset();
        for (ConnectableDevice device : manager.getDevices()) {
            device.disconnect();
        }
        manager.removeDevice(null, true);
        // Clearing currentIp stops a later test from finding this one's address still linked.
        TvConnectionManager.currentIp = "";
        VideoRangeServer.InstanceProvider.shutdown();
        tv.stop();
    }

    /** Runs the main looper until the condition holds (device answers arrive on it). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            // idle() runs only tasks already due and does not move the clock; the extra idle after
            // the loop handles an answer that arrived on the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        tv = connectStandIn();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        disconnect(tv);
    }

    @Test
    public void aLocalFileIsServedByThePhoneAndPlayedOnTheTv() throws Exception {
        File file = File.createTempFile("clip", ".mp4");
        file.deleteOnExit();
        // 5000 bytes, so the TV's first 1024-byte fetch can be served in full.
        Files.write(file.toPath(), new byte[5000]);
        AudioItem item = new AudioItem(file.getAbsolutePath(), "clip", "video", 1, 20000L, null, 5000L, null);
        Boolean[] result = new Boolean[1];

        // The callback returns null to satisfy its function type, and result[0] stays null until
        // the cast finishes.
        CastManager.getInstance().playMedia(item, false, ok -> {
            result[0] = ok;
            return null;
        });
        await(() -> result[0] != null);

        assertEquals(Boolean.TRUE, result[0]);
        assertEquals(item, CastManager.getInstance().getCurrentMedia());
        String set = tv.received().stream().filter(s -> s.startsWith("SetAVTransportURI")).findFirst().orElse("");
        // The cast URL is the phone's local server path carrying a time query, on the port chosen
        // by freeServerPort.
        assertTrue(set, set.startsWith("SetAVTransportURI http://127.0.0.1:" + LocalServerHelper.port() + "/youtubeVideo?time="));
        assertTrue(tv.received().contains("Play"));
        // The TV's first fetch asks for 1024 bytes by Range and gets them from the file.
        await(() -> !tv.fetches().isEmpty());
        assertEquals("206 1024", tv.fetches().get(0));
        // The play state the TV reports comes back as the "play" event.
        await(() -> events.contains("play"));
    }

    @Test
    public void withoutTheTvConnectedNothingIsSent() throws Exception {
        // An IP that does not match the device leaves CastManager unlinked.
        TvConnectionManager.currentIp = "10.0.0.9";
        Boolean[] result = new Boolean[1];
        CastManager.getInstance().playMedia(new AudioItem("/sdcard/a.mp4", "a", "video", 3, 0L, null, 0L, null), false, ok -> {
            result[0] = ok;
            return null;
        });
        // The failure is reported at once, before playMedia returns, so no await is needed; the
        // 100 ms sleep then gives a stray request time to reach the TV before the check.
        assertEquals(Boolean.FALSE, result[0]);
        Thread.sleep(100);
        assertTrue(tv.received().isEmpty());
    }
}
