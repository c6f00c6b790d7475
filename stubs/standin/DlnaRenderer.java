// Plain stand-in for the TV's DLNA media renderer (the TV is a device, not rebuilt): the UPnP AVTransport and
// RenderingControl control endpoints the app's Connect SDK replacement sends its SOAP actions to, a device
// description naming them, and the TV's device info (GET /api/v2/: its name and the Wi-Fi MAC the app wakes it with,
// system property tvstandin.mac, default aa:bb:cc:01:02:03). It prints each action; for SetAVTransportURI it prints
// the media URL and fetches it once (so a run shows the phone's local server answers), then keeps the transport
// state, position, volume and mute the actions set. Part of the TV stand-in program; listens where it is told (runs
// and tests: 127.0.0.1, a port from a setting).
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;

import fi.iki.elonen.NanoHTTPD;

public final class DlnaRenderer extends NanoHTTPD {
    public static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    public static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";
    public static final String AV_TRANSPORT_PATH = "/upnp/control/AVTransport1";
    public static final String RENDERING_CONTROL_PATH = "/upnp/control/RenderingControl1";

    private final String host;
    private final String friendlyName;
    public final String mac = System.getProperty("tvstandin.mac", "aa:bb:cc:01:02:03");
    /** Each action received, as "Action arg=value ...", in order. */
    private final List<String> received = new ArrayList<>();
    /** The answer of each fetch of a media URL: "status length". */
    private final List<String> fetches = new ArrayList<>();
    private String uri = "";
    private String state = "NO_MEDIA_PRESENT";
    private long positionMs;
    private long playingSince;
    private int volume = 50;
    private boolean mute;

    public DlnaRenderer(String host, int port, String friendlyName) {
        super(host, port);
        this.host = host;
        this.friendlyName = friendlyName;
    }

    /** The device description's address: the LOCATION an SSDP answer gives. */
    public String getDescriptionUrl() {
        return "http://" + host + ":" + getListeningPort() + "/description.xml";
    }

    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    public synchronized List<String> fetches() {
        return new ArrayList<>(fetches);
    }

    public synchronized String getState() {
        return state;
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri();
        if (Method.GET.equals(session.getMethod()) && "/description.xml".equals(path)) {
            return newFixedLengthResponse(Response.Status.OK, "text/xml", description());
        }
        if (Method.GET.equals(session.getMethod()) && "/api/v2/".equals(path)) {
            System.out.println("[TV stand-in] device info asked: wifiMac " + mac);
            return newFixedLengthResponse(Response.Status.OK, "application/json",
                    new Gson().toJson(Map.of("device", Map.of("name", friendlyName, "wifiMac", mac))));
        }
        // Only the two control paths take POSTs, so the advertised SCPD and event URLs and any
        // SUBSCRIBE get 404 here, where a real renderer serves service descriptions and GENA event
        // subscriptions.
        if (!Method.POST.equals(session.getMethod())
                || !(AV_TRANSPORT_PATH.equals(path) || RENDERING_CONTROL_PATH.equals(path))) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "not found");
        }
        Map<String, String> files = new HashMap<>();
        try {
            session.parseBody(files);
        } catch (IOException | ResponseException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", e.getMessage());
        }
        String body = files.get("postData");
        String soapAction = session.getHeaders().get("soapaction");
        if (body == null || soapAction == null || !soapAction.contains("#")) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "no SOAP action");
        }
        String service = soapAction.replace("\"", "").split("#")[0];
        String action = soapAction.replace("\"", "").split("#")[1];
        String out = handle(action, body);
        if (out == null) {
            // An unknown action gets plain text under HTTP 500; a real UPnP device answers with a
            // SOAP fault carrying UPnP error 401, Invalid Action.
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/xml", "unknown action " + action);
        }
        return newFixedLengthResponse(Response.Status.OK, "text/xml; charset=\"utf-8\"",
                "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                        + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:" + action + "Response xmlns:u=\""
                        + service + "\">" + out + "</u:" + action + "Response></s:Body></s:Envelope>");
    }

    /** Applies one action; returns its output arguments, or null for an action it does not know. */
    synchronized String handle(String action, String body) {
        String log;
        String out = "";
        // InstanceID is never read, so any instance is accepted, unlike a renderer, which rejects
        // an unknown one.
        switch (action) {
            case "SetAVTransportURI":
                uri = unescape(arg(body, "CurrentURI"));
                state = "STOPPED";
                positionMs = 0;
                log = action + " " + uri;
                String media = uri;
                Thread fetch = new Thread(() -> fetch(media), "dlna-fetch");
                fetch.setDaemon(true);
                fetch.start();
                break;
            // Play is taken in any state, even NO_MEDIA_PRESENT, where a renderer refuses the
            // transition.
            case "Play":
                if (!"PLAYING".equals(state)) {
                    playingSince = System.currentTimeMillis();
                }
                state = "PLAYING";
                log = action;
                break;
            case "Pause":
                positionMs = position();
                state = "PAUSED_PLAYBACK";
                log = action;
                break;
            case "Stop":
                positionMs = 0;
                state = "STOPPED";
                log = action;
                break;
            case "Seek":
                // The Unit argument is ignored and Target is read as H:MM:SS with any fraction
                // dropped; a renderer honours the unit it is asked for.
                positionMs = millis(arg(body, "Target"));
                playingSince = System.currentTimeMillis();
                log = action + " " + arg(body, "Target");
                break;
            case "GetPositionInfo":
                // TrackDuration is always 0:00:00 here; a renderer reports the media's real
                // length.
                out = "<Track>1</Track><TrackDuration>0:00:00</TrackDuration><TrackURI>" + escape(uri) + "</TrackURI><RelTime>"
                        + time(position()) + "</RelTime><AbsTime>" + time(position()) + "</AbsTime>";
                log = null;
                break;
            case "GetTransportInfo":
                out = "<CurrentTransportState>" + state + "</CurrentTransportState><CurrentTransportStatus>OK</CurrentTransportStatus>"
                        + "<CurrentSpeed>1</CurrentSpeed>";
                log = null;
                break;
            case "SetVolume":
                volume = Integer.parseInt(arg(body, "DesiredVolume"));
                log = action + " " + volume;
                break;
            case "SetMute":
                String desired = arg(body, "DesiredMute");
                mute = "1".equals(desired) || "true".equalsIgnoreCase(desired);
                log = action + " " + mute;
                break;
            case "GetVolume":
                out = "<CurrentVolume>" + volume + "</CurrentVolume>";
                log = null;
                break;
            case "GetMute":
                out = "<CurrentMute>" + (mute ? 1 : 0) + "</CurrentMute>";
                log = null;
                break;
            default:
                return null;
        }
        if (log != null) {
            received.add(log);
            System.out.println("[TV stand-in] DLNA " + log);
        }
        return out;
    }

    /** Fetches the media once, as a TV starting playback does (its first bytes, by Range). */
    private void fetch(String media) {
        String result;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(media).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("Range", "bytes=0-1023");
            int code = connection.getResponseCode();
            long length = 0;
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                byte[] buffer = new byte[4096];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    length += n;
                }
            }
            connection.disconnect();
            result = code + " " + length;
        } catch (IOException | IllegalArgumentException e) {
            result = "failed " + e;
        }
        synchronized (this) {
            fetches.add(result);
        }
        System.out.println("[TV stand-in] DLNA fetched " + media + ": " + result);
    }

    private long position() {
        return "PLAYING".equals(state) ? positionMs + System.currentTimeMillis() - playingSince : positionMs;
    }

    private String description() {
        return "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><specVersion><major>1</major><minor>0</minor>"
                + "</specVersion><device><deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType><friendlyName>"
                + escape(friendlyName) + "</friendlyName><manufacturer>Samsung Electronics</manufacturer><modelName>TV stand-in"
                + "</modelName><UDN>uuid:tv-stand-in</UDN><serviceList>"
                + service(AV_TRANSPORT, "urn:upnp-org:serviceId:AVTransport", AV_TRANSPORT_PATH)
                + service(RENDERING_CONTROL, "urn:upnp-org:serviceId:RenderingControl", RENDERING_CONTROL_PATH)
                + "</serviceList></device></root>";
    }

    private static String service(String type, String id, String control) {
        return "<service><serviceType>" + type + "</serviceType><serviceId>" + id + "</serviceId><controlURL>" + control
                + "</controlURL><eventSubURL>" + control + "/event</eventSubURL><SCPDURL>" + control + "/scpd.xml</SCPDURL></service>";
    }

    static String arg(String body, String name) {
        Matcher matcher = Pattern.compile("<(?:\\w+:)?" + name + "(?:\\s[^>]*)?>([^<]*)</").matcher(body);
        return matcher.find() ? matcher.group(1).trim() : "";
    }

    static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static long millis(String time) {
        String[] parts = time.split("[:.]");
        if (parts.length < 3) {
            return 0;
        }
        return ((Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1])) * 60 + Long.parseLong(parts[2])) * 1000;
    }

    static String time(long ms) {
        long s = ms / 1000;
        return String.format(Locale.ROOT, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
