// Stands in for Connect SDK's DiscoveryManager (not served). Working replacement, written from this app's callers:
// SSDP M-SEARCH for media renderers, then each reply's LOCATION description (name, manufacturer, model, AVTransport
// and RenderingControl control URLs). The search goes to the standard SSDP group unless the system properties
// connectsdk.ssdp.host / connectsdk.ssdp.port point it elsewhere (runs and tests: the TV stand-in on 127.0.0.1).
package com.connectsdk.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

public class DiscoveryManager {
    /**
     * Only ON here; Connect SDK also defines OFF.
     */
    public enum PairingLevel {
        ON
    }

    static final String MEDIA_RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1";
    private static DiscoveryManager instance;

    private final Context context;
    private final CopyOnWriteArrayList<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectableDevice> devices = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<String> searchTargets = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private PairingLevel pairingLevel;
    private volatile Thread searcher;
    private volatile DatagramSocket socket;

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        instance = new DiscoveryManager(context);
    }

    /**
     * Without an earlier init this makes an instance with a null context; Connect SDK's
     * getInstance throws an Error instead.
     */
    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            instance = new DiscoveryManager(null);
        }
        return instance;
    }

    /**
     * The level is stored but never read, so it changes nothing here, unlike in Connect SDK.
     */
    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    /** The DLNA renderer is the one device type this replacement knows. */
    public void registerDefaultDeviceTypes() {
        searchTargets.addIfAbsent(MEDIA_RENDERER);
    }

    public void addListener(DiscoveryManagerListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    /** Devices found since the last clear, by IP address. */
    public Map<String, ConnectableDevice> getAllDevices() {
        return devices;
    }

    /** Searches at once and again every 10 seconds until stop(). */
    public synchronized void start() {
        if (searcher != null) {
            return;
        }
        searcher = new Thread(() -> {
            while (searcher == Thread.currentThread()) {
                try (DatagramSocket s = new DatagramSocket()) {
                    socket = s;
                    search(s);
                } catch (IOException e) {
                    // no network: try again on the next round
                }
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "ssdp-search");
        searcher.setDaemon(true);
        searcher.start();
    }

    public synchronized void stop() {
        Thread thread = searcher;
        searcher = null;
        if (thread != null) {
            thread.interrupt();
        }
        DatagramSocket s = socket;
        if (s != null) {
            s.close();
        }
    }

    private void search(DatagramSocket s) throws IOException {
        String host = System.getProperty("connectsdk.ssdp.host", "239.255.255.250");
        int port = Integer.parseInt(System.getProperty("connectsdk.ssdp.port", "1900"));
        InetAddress address = InetAddress.getByName(host);
        for (String target : searchTargets) {
            byte[] request = ("M-SEARCH * HTTP/1.1\r\nHOST: " + host + ":" + port + "\r\nMAN: \"ssdp:discover\"\r\nMX: 2\r\nST: "
                    + target + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
            s.send(new DatagramPacket(request, request.length, address, port));
        }
        s.setSoTimeout(3000);
        byte[] buffer = new byte[2048];
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end && searcher != null) {
            DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
            try {
                s.receive(reply);
            } catch (SocketTimeoutException e) {
                return;
            }
            String location = header(new String(reply.getData(), 0, reply.getLength(), StandardCharsets.US_ASCII), "LOCATION");
            if (location != null) {
                try {
                    describe(location);
                } catch (Exception e) {
                    // an unreadable description: the device is left out
                }
            }
        }
    }

    static String header(String message, String name) {
        for (String line : message.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private void describe(String location) throws Exception {
        URL url = new URL(location);
        String ip = url.getHost();
        if (devices.containsKey(ip)) {
            return;
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(3000);
        Document doc;
        try (InputStream in = connection.getInputStream()) {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        } finally {
            connection.disconnect();
        }
        String avTransport = null;
        String renderingControl = null;
        NodeList services = doc.getElementsByTagName("service");
        for (int i = 0; i < services.getLength(); i++) {
            Element service = (Element) services.item(i);
            String type = text(service, "serviceType");
            String control = text(service, "controlURL");
            if (type == null || control == null) {
                continue;
            }
            String controlUrl = new URL(url, control).toString();
            if (type.startsWith("urn:schemas-upnp-org:service:AVTransport:")) {
                avTransport = controlUrl;
            } else if (type.startsWith("urn:schemas-upnp-org:service:RenderingControl:")) {
                renderingControl = controlUrl;
            }
        }
        if (avTransport == null) {
            return;
        }
        Element root = doc.getDocumentElement();
        ConnectableDevice device = new ConnectableDevice(ip, text(root, "friendlyName"), text(root, "modelName"),
                text(root, "manufacturer"), "DLNA");
        device.service = new DeviceService(avTransport, renderingControl);
        if (devices.putIfAbsent(ip, device) == null) {
            // Only onDeviceAdded is ever sent, and found devices stay in the map for good; Connect
            // SDK's manager also reports updates and removals.
            main.post(() -> {
                for (DiscoveryManagerListener listener : listeners) {
                    listener.onDeviceAdded(this, device);
                }
            });
        }
    }

    private static String text(Element parent, String tag) {
        NodeList nodes = parent.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }
}
