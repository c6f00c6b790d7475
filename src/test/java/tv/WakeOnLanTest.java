/*
 * Listens on a loopback UDP socket whose address reaches the app through wol.address and wol.port,
 * and checks what TvConnectionManager.connect sends there: magic packets when the host is the
 * remembered TV with a known MAC, nothing for another host or for a MAC that is not in six parts.
 * The last test has a DlnaRenderer serve device info on the port given in tv.info.port and checks
 * that fetchMac stores its mac in SelectedDevice. SelectedDevice and TvConnectionManager hold
 * shared state, so each test remembers its own device, and tearDown closes the link and both
 * servers.
 */
package tv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.callbacks.WakeOnLanRunnable;
import appbase.AppHolder;

import device.SelectedDevice;
import standin.DlnaRenderer;

/** Job 9: the remembered TV is woken by a magic packet for its MAC before the link connects to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHolder.class)
public class WakeOnLanTest {
    private static final byte[] MAC = {(byte) 0xAA, (byte) 0xBB, (byte) 0xCC, 0x01, 0x02, 0x03};

    private DatagramSocket listener;
    private DlnaRenderer info;

    @After
    public void tearDown() {
        TvConnectionManager.getInstance().close();
        if (listener != null) listener.close();
        if (info != null) info.stop();
    }

    private DatagramPacket listen() throws Exception {
        // Port 0 lets the OS choose; the chosen port is then handed to the app through wol.port.
        listener = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0));
        // receive blocks for at most 5 s per packet, so a packet that never comes fails with
        // SocketTimeoutException instead of hanging.
        listener.setSoTimeout(5000);
        System.setProperty("wol.address", "127.0.0.1");
        System.setProperty("wol.port", String.valueOf(listener.getLocalPort()));
        // 200 bytes leaves room beyond 102, so a longer packet shows up as the wrong length
        // instead of being cut to fit.
        return new DatagramPacket(new byte[200], 200);
    }

    /** Remembers a TV with its MAC, then the link connects to 127.0.0.1 (where no TV answers). */
    private static void rememberThenConnect(String rememberedIp) {
        SelectedDevice.remember(rememberedIp, "TV");
        SelectedDevice.rememberMac("aa:bb:cc:01:02:03");
        // Port 1 gives the connect a remote port where nothing listens, so only the wake-up
        // traffic matters.
        System.setProperty("tv.remote.port", "1");
        TvConnectionManager.getInstance().connect("127.0.0.1", "TV");
    }

    private void assertNothingArrives(DatagramPacket packet) throws Exception {
        listener.setSoTimeout(1000);
        try {
            listener.receive(packet);
            // Reaching this line means a packet arrived; the AssertionError is not caught below,
            // and the timeout is the passing outcome.
            throw new AssertionError("a packet was sent");
        } catch (java.net.SocketTimeoutException expected) {
        }
    }

    @Test
    public void connectingToTheRememberedTvSendsItsMagicPacket() throws Exception {
        DatagramPacket packet = listen();
        rememberThenConnect("127.0.0.1");
        // One connect must send at least five packets, each checked in full.
        for (int n = 0; n < 5; n++) {
            listener.receive(packet);
            byte[] data = Arrays.copyOf(packet.getData(), packet.getLength());
            // A magic packet is 6 bytes of 0xFF followed by the MAC 16 times: 6 + 16 × 6 = 102.
            assertEquals(102, data.length);
            for (int i = 0; i < 6; i++) assertEquals((byte) 0xFF, data[i]);
            // i runs 6, 12, …, 96, checking each of the 16 copies.
            for (int i = 6; i < 102; i += 6) assertArrayEquals(MAC, Arrays.copyOfRange(data, i, i + 6));
        }
    }

    @Test
    public void anotherTvIsNotWokenAndLinkingAnotherTvForgetsTheMac() throws Exception {
        DatagramPacket packet = listen();
        rememberThenConnect("10.0.0.9");
        SelectedDevice.remember("127.0.0.1", "TV");
        TvConnectionManager.getInstance().connect("127.0.0.1", "TV");
        assertNothingArrives(packet);
    }

    @Test
    public void aMacWithoutSixPartsWakesNothing() throws Exception {
        DatagramPacket packet = listen();
        // The MAC has five parts instead of six; the runnable is run directly, with no connect
        // involved.
        new WakeOnLanRunnable("aa:bb:cc:01:02", 1).run();
        assertNothingArrives(packet);
    }

    @Test
    public void theLinkedTvsMacComesFromItsDeviceInfo() throws Exception {
        // the TV stand-in's device info, on its HTTP port
        info = new DlnaRenderer("127.0.0.1", 0, "TV");
        info.start();
        System.setProperty("tv.info.port", String.valueOf(info.getListeningPort()));
        SelectedDevice.remember("127.0.0.1", "TV");
        // Clearing the MAC first means a match afterwards can only come from fetchMac.
        SelectedDevice.rememberMac("");
        TvConnectionManager.fetchMac("127.0.0.1");
        assertEquals(info.mac, SelectedDevice.selectedMac);
    }
}
