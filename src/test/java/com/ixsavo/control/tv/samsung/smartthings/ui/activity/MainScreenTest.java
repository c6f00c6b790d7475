package com.ixsavo.control.tv.samsung.smartthings.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.connectsdk.device.ConnectableDevice;
import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.ChannelFragment;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.RemoteFragment;

import java.net.InetSocketAddress;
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
import standin.RemoteServer;
import support.SwitchRunnable;
import tv.TvConnectionManager;

/** Job 2: the main screen's four pages switch; job 3: it links the remembered TV again. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ActivityController<MainActivity> controller;
    private RemoteServer tv;

    @After
    public void tearDown() throws Exception {
        TvConnectionManager.getInstance().close();
        CastDeviceManager.getInstance().devices.clear();
        CastDeviceManager.getInstance().lastHost = "";
        if (controller != null) controller.pause().stop().destroy();
        if (tv != null) tv.stop(1000);
    }

    /** The four pages (tags page0-page3); Glide's own fragment joins once an earlier screen has loaded an image. */
    static List<Fragment> pages(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> String.valueOf(f.getTag()).startsWith("page")).collect(Collectors.toList());
    }

    static List<Fragment> shown(MainActivity main) {
        return pages(main).stream().filter(f -> !f.isHidden()).collect(Collectors.toList());
    }

    @Test
    public void fourPagesSwitchWithShowAndHide() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(4, pages(main).size());
        assertEquals(1, shown(main).size());
        assertTrue(shown(main).get(0) instanceof RemoteFragment);
        main.findViewById(R.id.tab_main_channel).performClick();
        assertEquals(1, shown(main).size());
        assertTrue(shown(main).get(0) instanceof ChannelFragment);
        assertTrue(main.findViewById(R.id.tab_main_channel).isSelected());
        assertFalse(main.findViewById(R.id.tab_main_remote).isSelected());
    }

    @Test
    public void rememberedTvIsLinkedAgainOnceOnResume() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        tv = new RemoteServer(new InetSocketAddress("127.0.0.1", port));
        tv.start();
        System.setProperty("tv.remote.port", String.valueOf(port));
        CastDeviceManager.getInstance().lastHost = "127.0.0.1";
        CastDeviceManager.getInstance().devices.add(new ConnectableDevice("127.0.0.1", "[TV] Samsung", "M", "Samsung", "DLNA"));

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        long end = System.currentTimeMillis() + 10000;
        while (!TvConnectionManager.isConnected() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(TvConnectionManager.isConnected());
        new SwitchRunnable(controller.get(), 10).run();
        assertEquals(1, tv.getConnections().size());
    }
}
