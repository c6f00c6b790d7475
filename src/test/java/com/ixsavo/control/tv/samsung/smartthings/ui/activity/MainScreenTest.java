/*
 * Builds MainActivity under Robolectric and checks two things. Its four pages switch by showing
 * one fragment and hiding the rest, and a TV remembered from an earlier session is linked again.
 * The second test runs a local TvStandIn, points SSDP discovery and the remote port at it through
 * system properties, lets the device screen find it and skips on, then waits for the main screen
 * to connect. tearDown closes the shared connection and discovery singletons and clears the last
 * host, because they outlive each test.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.ChannelFragment;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.RemoteFragment;

import java.net.ServerSocket;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.remote3.CastDeviceManager;
import device.SelectedDevice;
import standin.TvStandIn;
import support.SwitchRunnable;
import tv.DeviceConnectTest;
import tv.TvConnectionManager;

/** Job 2: the main screen's four pages switch; job 3: it links the remembered TV again. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ActivityController<MainActivity> controller;
    private TvStandIn tv;

    @After
    public void tearDown() throws Exception {
        TvConnectionManager.getInstance().close();
        CastDeviceManager.getInstance().stopDiscovery();
        CastDeviceManager.getInstance().lastHost = "";
        if (controller != null) controller.pause().stop().destroy();
        if (tv != null) tv.stop();
    }

    /** The four pages (tags page0-page3); Glide's own fragment joins once an earlier screen has loaded an image. */
    static List<Fragment> pages(MainActivity main) {
        // String.valueOf turns a null tag into "null", so untagged fragments are dropped without a
        // NullPointerException.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> String.valueOf(f.getTag()).startsWith("page")).collect(Collectors.toList());
    }

    static List<Fragment> shown(MainActivity main) {
        // Exactly one page should pass this filter at any time.
        return pages(main).stream().filter(f -> !f.isHidden()).collect(Collectors.toList());
    }

    @Test
    public void fourPagesSwitchWithShowAndHide() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(4, pages(main).size());
        assertEquals(1, shown(main).size());
        // The remote page is the one shown first.
        assertTrue(shown(main).get(0) instanceof RemoteFragment);
        main.findViewById(R.id.tab_main_channel).performClick();
        assertEquals(1, shown(main).size());
        assertTrue(shown(main).get(0) instanceof ChannelFragment);
        // Each tab's selected state follows the shown page.
        assertTrue(main.findViewById(R.id.tab_main_channel).isSelected());
        assertFalse(main.findViewById(R.id.tab_main_remote).isSelected());
    }

    /** The splash's device screen finds the remembered TV and is skipped; the main screen then links it. */
    @Test
    public void rememberedTvIsLinkedAgainOnceOnResume() throws Exception {
        int port;
        // Port 0 asks for a free port; the socket is closed at once so the TvStandIn can bind that
        // same port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        tv = new TvStandIn();
        tv.start(0, 0, port);
        System.setProperty("connectsdk.ssdp.host", "127.0.0.1");
        // Discovery goes to the TvStandIn's SSDP port on the loopback address.
        System.setProperty("connectsdk.ssdp.port", String.valueOf(tv.ssdp.port()));
        System.setProperty("tv.remote.port", String.valueOf(port));
        // Stored before any screen opens, so the device screen treats this TV as already chosen.
        SelectedDevice.remember("127.0.0.1", tv.name);
        Bundle bundle = new Bundle();
        bundle.putString("is_start_from", "StartActivity");
        ActivityController<DeviceActivity> device = Robolectric.buildActivity(DeviceActivity.class,
                new Intent().putExtra("bundle", bundle)).setup();
        // Waits up to 10000 ms for discovery to list at least one device.
        DeviceConnectTest.waitFor(() -> device.get().deviceAdapter.getItemCount() > 0, 10000);
        device.get().findViewById(R.id.tv_device_skip).performClick();
        // Skip closes the device screen, which is torn down before the main screen is built.
        assertTrue(device.get().isFinishing());
        device.pause().stop().destroy();

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        DeviceConnectTest.waitFor(TvConnectionManager::isConnected, 10000);
        assertTrue(TvConnectionManager.isConnected());
        // Runs the switch work once more by hand after the connection is up.
        new SwitchRunnable(controller.get(), 10).run();
        // One connection on the TvStandIn means the link was made once and this run did not open a
        // second.
        assertEquals(1, tv.remote.getConnections().size());
    }
}
