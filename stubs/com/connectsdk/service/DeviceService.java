// Stands in for Connect SDK's DeviceService with its DLNA service (not served). Working replacement, written from this
// app's callers: UPnP AVTransport and RenderingControl actions sent as SOAP over HTTP to the renderer's control URLs.
package com.connectsdk.service;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sends DLNA control commands from DeviceService itself; in Connect SDK, DeviceService is a base
 * class and DLNAService, a subclass, does this work.
 */
public class DeviceService implements MediaPlayer, MediaControl, VolumeControl {
    /**
     * Only NONE here; Connect SDK also has FIRST_SCREEN, PIN_CODE and MIXED.
     */
    public enum PairingType {
        NONE
    }

    static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    private final String avTransportUrl;
    private final String renderingControlUrl;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "dlna-control");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile PlayStateListener playStateListener;
    /** The state last reported; a new playMedia forgets it, so the state the poller sees next is reported. */
    private volatile PlayStateStatus reported;
    private Thread poller;

    public DeviceService(String avTransportUrl, String renderingControlUrl) {
        this.avTransportUrl = avTransportUrl;
        this.renderingControlUrl = renderingControlUrl;
    }

    private interface Call {
        Object run() throws IOException;
    }

    /** Runs a command off the main thread and reports its result on the main thread. */
    private void send(Call call, ResponseListener listener) {
        executor.execute(() -> {
            try {
                Object result = call.run();
                if (listener != null) {
                    main.post(() -> listener.onSuccess(result));
                }
            } catch (IOException | RuntimeException e) {
                if (listener != null) {
                    main.post(() -> listener.onError(new ServiceCommandError(e.getMessage(), e)));
                }
            }
        });
    }

    private String transport(String action, String args) throws IOException {
        return soap(avTransportUrl, AV_TRANSPORT, action, "<InstanceID>0</InstanceID>" + args);
    }

    static String soap(String controlUrl, String serviceType, String action, String args) throws IOException {
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
                + "<s:Body><u:" + action + " xmlns:u=\"" + serviceType + "\">" + args + "</u:" + action + "></s:Body></s:Envelope>";
        HttpURLConnection connection = (HttpURLConnection) new URL(controlUrl).openConnection();
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            connection.setRequestProperty("SOAPAction", "\"" + serviceType + "#" + action + "\"");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code != 200) {
                throw new IOException(action + " failed: HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                return readAll(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    static String value(String xml, String tag) {
        Matcher matcher = Pattern.compile("<(?:\\w+:)?" + tag + "(?:\\s[^>]*)?>([^<]*)</").matcher(xml);
        return matcher.find() ? matcher.group(1).trim() : null;
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** "h:mm:ss" (fractions ignored) to milliseconds; 0 when absent or not a time. */
    static long millis(String time) {
        if (time == null || !time.matches("\\d+:\\d{1,2}:\\d{1,2}(\\.\\d+)?")) {
            return 0L;
        }
        String[] parts = time.split("[:.]");
        return ((Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1])) * 60 + Long.parseLong(parts[2])) * 1000;
    }

    static String time(long ms) {
        long s = Math.max(ms, 0) / 1000;
        return String.format(Locale.ROOT, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        String type = mediaInfo.mimeType == null ? "" : mediaInfo.mimeType;
        String upnpClass = type.startsWith("image") ? "object.item.imageItem"
                : type.startsWith("audio") ? "object.item.audioItem" : "object.item.videoItem";
        String didl = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"><item id=\"0\" parentID=\"-1\" restricted=\"1\">"
                + "<dc:title>" + escape(mediaInfo.title) + "</dc:title><dc:description>" + escape(mediaInfo.description)
                + "</dc:description><upnp:class>" + upnpClass + "</upnp:class><res protocolInfo=\"http-get:*:" + escape(type)
                + ":*\">" + escape(mediaInfo.url) + "</res></item></DIDL-Lite>";
        send(() -> {
            transport("SetAVTransportURI", "<CurrentURI>" + escape(mediaInfo.url) + "</CurrentURI><CurrentURIMetaData>"
                    + escape(didl) + "</CurrentURIMetaData>");
            transport("Play", "<Speed>1</Speed>");
            reported = null;
            return new MediaLaunchObject(new LaunchSession(this), this);
        }, listener);
    }

    @Override
    public void play(ResponseListener listener) {
        send(() -> transport("Play", "<Speed>1</Speed>"), listener);
    }

    @Override
    public void pause(ResponseListener listener) {
        send(() -> transport("Pause", ""), listener);
    }

    @Override
    public void stop(ResponseListener listener) {
        send(() -> transport("Stop", ""), listener);
    }

    @Override
    public void seek(long position, ResponseListener listener) {
        send(() -> transport("Seek", "<Unit>REL_TIME</Unit><Target>" + time(position) + "</Target>"), listener);
    }

    @Override
    public void getDuration(DurationListener listener) {
        send(() -> millis(value(transport("GetPositionInfo", ""), "TrackDuration")), listener);
    }

    @Override
    public void getPosition(PositionListener listener) {
        send(() -> millis(value(transport("GetPositionInfo", ""), "RelTime")), listener);
    }

    static PlayStateStatus status(String transportState) {
        if (transportState == null) {
            return PlayStateStatus.Unknown;
        }
        switch (transportState) {
            case "PLAYING":
                return PlayStateStatus.Playing;
            case "PAUSED_PLAYBACK":
                return PlayStateStatus.Paused;
            case "TRANSITIONING":
                return PlayStateStatus.Buffering;
            case "STOPPED":
                return PlayStateStatus.Finished;
            case "NO_MEDIA_PRESENT":
                return PlayStateStatus.Idle;
            default:
                return PlayStateStatus.Unknown;
        }
    }

    /**
     * Polls the transport state every second and reports the first state it sees and each change, and again the first
     * one after a new playMedia; stops after three failures in a row.
     */
    @Override
    public synchronized void subscribePlayState(PlayStateListener listener) {
        playStateListener = listener;
        if (poller != null) {
            return;
        }
        reported = null;
        poller = new Thread(() -> {
            int failures = 0;
            while (playStateListener != null && failures < 3) {
                try {
                    PlayStateStatus now = status(value(transport("GetTransportInfo", ""), "CurrentTransportState"));
                    failures = 0;
                    PlayStateListener target = playStateListener;
                    if (now != reported && target != null) {
                        reported = now;
                        main.post(() -> target.onSuccess(now));
                    }
                    Thread.sleep(1000);
                } catch (IOException e) {
                    failures++;
                } catch (InterruptedException e) {
                    break;
                }
            }
            synchronized (this) {
                poller = null;
            }
        }, "dlna-play-state");
        poller.setDaemon(true);
        poller.start();
    }

    /** Ends the play-state polling (on disconnect). */
    public synchronized void unsubscribe() {
        playStateListener = null;
        if (poller != null) {
            poller.interrupt();
        }
    }

    @Override
    public void setVolume(float volume, ResponseListener listener) {
        send(() -> soap(renderingControlUrl, RENDERING_CONTROL, "SetVolume", "<InstanceID>0</InstanceID><Channel>Master</Channel>"
                + "<DesiredVolume>" + Math.round(volume * 100) + "</DesiredVolume>"), listener);
    }

    @Override
    public void setMute(boolean mute, ResponseListener listener) {
        send(() -> soap(renderingControlUrl, RENDERING_CONTROL, "SetMute", "<InstanceID>0</InstanceID><Channel>Master</Channel>"
                + "<DesiredMute>" + (mute ? 1 : 0) + "</DesiredMute>"), listener);
    }
}
