/*
 * Static helpers for the phone-side media server. System properties override the port and host,
 * isLocalMedia decides which URLs go through the server, and transformUrl escapes the URL handed
 * to the TV.
 */
package localserver;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Rules for the phone's local server (VideoRangeServer, port 42955): which media it streams to the
 * TV and the phone address the TV fetches it from.
 */
public final class LocalServerHelper {
    /** Setting that names the address the TV reaches the phone at (runs and tests: 127.0.0.1). */
    public static final String HOST_PROPERTY = "cast.local.host";
    /** Setting that names the server's port (default the code's 42955; tests: a free port). */
    public static final String PORT_PROPERTY = "cast.local.port";

    private LocalServerHelper() {
    }

    public static int port() {
        // Integer.getInteger falls back to 42955 when the property is missing or is not a number.
        return Integer.getInteger(PORT_PROPERTY, 42955);
    }

    /** Media the phone streams itself: a file on the phone, or an http(s) stream it proxies. */
    public static boolean isLocalMedia(String url) {
        return url != null && (url.startsWith("/") || url.startsWith("http://") || url.startsWith("https://"));
    }

    /** The phone's LAN IPv4 address (the setting, else the first site-local one, else loopback). */
    public static String localHostAddress() {
        String host = System.getProperty(HOST_PROPERTY);
        // An empty property counts as unset.
        if (host != null && !host.isEmpty()) return host;
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Site-local means 10.x, 172.16–31.x or 192.168.x. Interfaces are scanned in
                    // enumeration order and the first match wins.
                    if (address instanceof Inet4Address && address.isSiteLocalAddress()) return address.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when no site-local IPv4 address exists or when listing the interfaces throws.
        return "127.0.0.1";
    }

    /** The URL as the TV gets it: spaces in file names are escaped. */
    public static String transformUrl(String url) {
        // Only spaces are escaped: my clip.mp4 becomes my%20clip.mp4. A null URL throws.
        return url.replace(" ", "%20");
    }
}
