/*
 * Runs DeviceActivity against a TvStandIn on loopback: its SSDP answer must yield exactly one
 * listed device, and tapping that row must connect TvConnectionManager over the remote port, store
 * the host and a per-host token, show an AuthDialog and start keep-alive pings. A second test adds
 * a device nothing answers for and checks that the row goes from loading to failure after ten
 * seconds; a third calls CastDeviceManager's discovery listener directly to check de-duplication
 * and brand filtering. Discovery and the remote link are steered by the connectsdk.ssdp.* and
 * tv.remote.port system properties; freePort and waitFor are public static so other tests can use
 * them too.
 */
package tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.AuthDialog;
import app.remote3.CastDeviceManager;
import device.PrefsUtils;
import standin.TvStandIn;

/** Job 3: the TV stand-in is found and listed, a tap links it over the remote-control WebSocket. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectTest {
    private TvStandIn tv;
    private ActivityController<DeviceActivity> controller;

    @After
    public void tearDown() throws Exception {
        // TvConnectionManager is a singleton, so its link is closed after each test, before the
        // activity and the TV go, to keep a connection from reaching the next test.
        TvConnectionManager.getInstance().close();
        if (controller != null) controller.pause().stop().destroy();
        if (tv != null) tv.stop();
    }

    public static int freePort() throws Exception {
        // Binding port 0 lets the OS pick a free port; it is released when the socket closes, so
        // the number is likely, but not certain, to stay free.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Polls in real time because the TV answers on other threads; each round drains the main
        // looper so results posted to it reach the UI, and the last idle after the loop lets the
        // caller's assert see the final state even on timeout.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void standInIsFoundAndATapLinksIt() throws Exception {
        int remotePort = freePort();
        tv = new TvStandIn();
        // The remote port is chosen beforehand because the app learns it from tv.remote.port,
        // while the SSDP port is read back from tv.ssdp once the TV is started.
        tv.start(0, 0, remotePort);
        System.setProperty("connectsdk.ssdp.host", "127.0.0.1");
        System.setProperty("connectsdk.ssdp.port", String.valueOf(tv.ssdp.port()));
        System.setProperty("tv.remote.port", String.valueOf(remotePort));

        controller = Robolectric.buildActivity(DeviceActivity.class).setup();
        DeviceActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_device_list);
        waitFor(() -> list.getChildCount() > 0, 10000);
        assertEquals(1, activity.deviceAdapter.getItemCount());
        assertEquals("[TV] Samsung Stand-in", activity.deviceAdapter.devices.get(0).getFriendlyName());

        list.getChildAt(0).performClick();
        waitFor(TvConnectionManager::isConnected, 10000);
        assertTrue(TvConnectionManager.isConnected());
        assertEquals("127.0.0.1", PrefsUtils.getStringPref(activity, "last_used_tv_host", ""));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AuthDialog);
        // The token is stored per host under "tv_token_" plus the IP; the "?" default makes an
        // absent token fail the match below.
        String token = activity.getSharedPreferences(activity.getPackageName(), 0).getString("tv_token_127.0.0.1", "?");
        // The TV logs every line it receives; a CONNECTED line must end with that same stored
        // token.
        assertTrue(tv.remote.received.stream().anyMatch(line -> line.startsWith("CONNECTED") && line.endsWith(" token " + token)));
        // the keep-alive pings the linked TV
        waitFor(() -> tv.remote.received.contains("PING"), 5000);
        assertTrue(tv.remote.received.contains("PING"));
    }

    @Test
    public void tapWithoutAnswerShowsFailureAfterTenSeconds() throws Exception {
        System.setProperty("connectsdk.ssdp.host", "127.0.0.1");
        // Both ports are free ones with nothing bound, so discovery finds nothing and the connect
        // never gets an answer.
        System.setProperty("connectsdk.ssdp.port", String.valueOf(freePort()));
        System.setProperty("tv.remote.port", String.valueOf(freePort()));
        controller = Robolectric.buildActivity(DeviceActivity.class).setup();
        DeviceActivity activity = controller.get();
        // The device is added by hand because nothing answers discovery here.
        CastDeviceManager.getInstance().discoveryListener.onDeviceAdded(null, device("127.0.0.1", "[TV] Samsung", "Samsung"));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_device_list);
        View row = list.getChildAt(0);
        row.performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_device_loading).getVisibility());
        // 11 s of virtual time passes the ten-second connect limit by one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tx_device_fail).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.img_device_loading).getVisibility());
        assertFalse(TvConnectionManager.isConnected());
    }

    static ConnectableDevice device(String ip, String name, String manufacturer) {
        return new ConnectableDevice(ip, name, "Model", manufacturer, "DLNA");
    }

    @Test
    public void discoveryKeepsSamsungOnceAndDropsOtherBrands() {
        CastDeviceManager manager = CastDeviceManager.getInstance();
        // A one-element array lets the lambda count, since captured locals must be effectively
        // final.
        int[] refreshed = {0};
        manager.refreshListener = () -> refreshed[0]++;
        // The manager is a singleton, so devices left by other tests are cleared first.
        manager.devices.clear();
        manager.discoveryListener.onDeviceAdded(null, device("10.0.0.5", "[TV] Samsung 7 Series", "Samsung Electronics"));
        manager.discoveryListener.onDeviceAdded(null, device("10.0.0.5", "[TV] Samsung 7 Series", "Samsung Electronics"));
        manager.discoveryListener.onDeviceAdded(null, device("10.0.0.6", "LG webOS TV", "LG Electronics"));
        assertEquals(1, manager.devices.size());
        assertEquals("10.0.0.5", ((ConnectableDevice) manager.devices.get(0)).getIpAddress());
        // The repeated IP and the other brand's device are both dropped, and the refresh listener
        // fires once, for the one device kept.
        assertEquals(1, refreshed[0]);
    }
}
