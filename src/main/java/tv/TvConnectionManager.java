/*
 * Keeps one WebSocket link to a TV in static state that every caller shares. connect builds the
 * channel URI from the app name in Base64 and any saved token, and SocketClient reports back
 * through onOpen, onMessage and onClose. A ms.channel.connect reply makes onLinked mark the link
 * up, save the token, start keep-alive, fetch the MAC and connect the cast device; unauthorized or
 * timeout replies, send failures and close drop the link. Keys and requests go out as JSON through
 * send, which drops them while unlinked. An app list triggers one icon request per app, and the
 * finished list is handed to appListCallback.
 */
package tv;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.connectsdk.device.ConnectableDevice;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixsavo.control.tv.samsung.smartthings.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dialog.AuthDialog;
import app.executor.AppExecutors;
import app.remote3.CastManager;
import app.task2.SwitchRunnable;
import appbase.AppHolder;
import device.SelectedDevice;
import dialogs.DialogHelper;
import i.AppListCallback;
import org.greenrobot.eventbus.EventBus;
import sa.RefreshEvent;
import socket.SocketClient;

/**
 * The TV link: the TV's remote-control WebSocket (JSON messages of the TV's remote API). The code
 * calls it under many names; all point here. The port is the TV's 8001 unless the system property
 * tv.remote.port names another (runs and tests: the TV stand-in). The TV asks its user to allow
 * this phone; it then answers ms.channel.connect with a token, kept per TV in the prefs.
 */
public final class TvConnectionManager {
    public static TvConnectionManager instance;
    /**
     * The socket of the current attempt; callbacks compare their socket against it so replies from
     * a replaced socket are ignored.
     */
    public static SocketClient client;
    /**
     * Set true only in onLinked, after the TV's connect reply; isConnected also checks the socket,
     * because this flag alone can outlive a dropped socket.
     */
    public static volatile boolean connected;
    public static boolean connectRequested;
    public static boolean manualDisconnect;
    /** IP of the linked TV; "" while none is linked. */
    public static volatile String currentIp = "";
    public static AppListCallback appListCallback;
    /**
     * Set before the keep-alive thread starts, so a later onLinked does not start a second one.
     */
    public volatile boolean pinging;
    /**
     * Socket callbacks hand their UI and link-state work to this main-thread handler.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Maps each requested icon path to the app waiting for it; an empty map means every icon has
     * been answered.
     */
    private final Map<String, TvApp> iconRequests = new HashMap<>();
    private List<TvApp> apps;

    /**
     * Synchronized, so two threads asking at once still get the same instance.
     */
    public static synchronized TvConnectionManager getInstance() {
        if (instance == null) {
            instance = new TvConnectionManager();
        }
        return instance;
    }

    public static boolean isConnected() {
        // client is read once into a local, so a concurrent close that nulls the field cannot
        // cause a NullPointerException between the null check and isOpen.
        SocketClient socket = client;
        return connected && socket != null && socket.isOpen();
    }

    /** Drops the linked state when the socket has gone. */
    public static void refresh() {
        if (connected && !isConnected()) {
            connected = false;
            currentIp = "";
        }
    }

    static String port() {
        return System.getProperty("tv.remote.port", "8001");
    }

    static String token(String ip) {
        // Tokens are stored under "tv_token_" plus the IP, so each TV address keeps its own token;
        // without a context there is none.
        return AppHolder.context == null ? null
                : AppHolder.context.getSharedPreferences(AppHolder.context.getPackageName(), 0).getString("tv_token_" + ip, null);
    }

    public void connect(String ip, String name) {
        // Asking again for the TV already linked does nothing; any other IP, or a dead link, first
        // closes the current socket.
        if (isConnected() && ip.equals(currentIp)) {
            return;
        }
        close();
        SelectedDevice.wake(ip);
        String appName = AppHolder.context == null ? "Remote" : AppHolder.context.getString(R.string.app_name);
        String token = token(ip);
        // NO_WRAP keeps the Base64 name on one line, since a line break would break the URI.
        // Example: the fallback name "Remote" becomes name=UmVtb3Rl, and &token= is added only
        // when a token is saved.
        String uri = "ws://" + ip + ":" + port() + "/api/v2/channels/samsung.remote.control?name="
                + Base64.encodeToString(appName.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)
                + (token == null ? "" : "&token=" + token);
        SocketClient socket = new SocketClient(URI.create(uri), ip, name);
        // Stored before connect, so callbacks from this socket already pass the socket == client
        // checks.
        client = socket;
        socket.connect();
    }

    /** Ends the link (keep-alive failure, send failure, another TV chosen) and lets the TV's DLNA device go with it. */
    public void close() {
        SocketClient socket = client;
        // The field is cleared before the socket closes, so the onClose that follows no longer
        // matches client and changes nothing.
        client = null;
        connected = false;
        currentIp = "";
        if (socket != null) {
            socket.close();
        }
        // A new link then connects it afresh, and its play state is followed again.
        ConnectableDevice device = CastManager.getInstance().getConnectedDevice();
        if (device != null) {
            device.disconnect();
        }
    }

    public void onSendFailed() {
        close();
    }

    /** Without a token the TV now asks its user to allow this phone. */
    public void onOpen(SocketClient socket) {
        // With a saved token nothing is shown; the link then waits for the connect reply.
        if (token(socket.ip) == null) {
            main.post(() -> DialogHelper.onAllowAsked(socket));
        }
    }

    public void onMessage(SocketClient socket, String message) {
        JsonObject json;
        try {
            // A message that is not a JSON object is dropped; both parse errors and
            // getAsJsonObject's IllegalStateException are RuntimeExceptions.
            json = JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String event = json.has("event") ? json.get("event").getAsString() : "";
        // An absent or non-object data field becomes an empty object, so the lookups below need no
        // null checks.
        JsonObject data = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : new JsonObject();
        switch (event) {
            case "ms.channel.connect":
                String token = data.has("token") ? data.get("token").getAsString() : null;
                // The token is read on the socket's thread, but linking runs on the main thread.
                main.post(() -> onLinked(socket, token));
                break;
            case "ms.channel.unauthorized":
            case "ms.channel.timeOut":
                // Only the current socket may end the link; a refusal on an older socket is
                // ignored.
                if (socket == client) {
                    close();
                }
                break;
            case "ed.installedApp.get":
                // The list sits at data.data; anything else is treated as an empty list.
                onAppList(data.has("data") && data.get("data").isJsonArray() ? data.getAsJsonArray("data") : new JsonArray());
                break;
            case "ed.apps.icon":
                onIcon(data);
                break;
            default:
                break;
        }
    }

    public void onClose(SocketClient socket) {
        // A late close from a replaced socket leaves the newer link's state alone.
        if (socket == client) {
            client = null;
            connected = false;
            currentIp = "";
        }
    }

    /** The TV allowed this phone: the link is up. */
    void onLinked(SocketClient socket, String token) {
        // Because this runs later on the main thread, the socket may already be replaced or closed
        // by then; in that case the reply is ignored.
        if (socket != client || !socket.isOpen()) {
            return;
        }
        connected = true;
        currentIp = socket.ip;
        // A reply without a token keeps any token saved earlier.
        if (AppHolder.context != null && token != null) {
            AppHolder.context.getSharedPreferences(AppHolder.context.getPackageName(), 0).edit()
                    .putString("tv_token_" + socket.ip, token).apply();
        }
        SelectedDevice.remember(socket.ip, socket.name);
        if (!pinging) {
            // keep-alive: PING every 3 s on its own thread until the link ends
            pinging = true;
            new Thread(new SwitchRunnable(this, 4), "tv-keep-alive").start();
        }
        // The device-info fetch is network I/O, so it runs on the background executor and not on
        // the main thread.
        AppExecutors.getInstance().backgroundExecutor.execute(() -> fetchMac(socket.ip));
        if (AuthDialog.instance != null && AuthDialog.instance.isShowing()) {
            AuthDialog.instance.dismiss();
        }
        // close disconnects this cast device again, so cast and remote link rise and fall
        // together.
        CastManager.getInstance().connectDevice(socket.ip);
        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * Remembers the TV's Wi-Fi MAC for Wake-on-LAN, from its device info (GET /api/v2/ on the remote port, or on the
     * port the system property tv.info.port names).
     */
    static void fetchMac(String ip) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://" + ip + ":" + System.getProperty("tv.info.port", port()) + "/api/v2/").openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                // A reply without a "device" object makes string get null and throw a
                // NullPointerException, which is caught below like a parse error.
                String mac = string(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("device"), "wifiMac");
                // The reply can arrive after the user picked another TV; the MAC is kept only
                // while this IP is still selected.
                if (mac != null && ip.equals(SelectedDevice.selectedIp)) {
                    SelectedDevice.rememberMac(mac);
                }
            }
        } catch (IOException | RuntimeException e) {
            // No device info: the TV is not woken later.
        }
    }

    static void send(Object message) {
        SocketClient socket = client;
        if (isConnected()) {
            // While unlinked the message is dropped without notice.
            socket.send(new Gson().toJson(message));
        }
    }

    /**
     * Arguments alternate key and value: map("a", 1, "b", 2) gives {a=1, b=2}. An odd count throws
     * ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
     */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    static void remoteKey(String cmd, String key) {
        // sendKey("KEY_HOME") sends
        // {"method":"ms.remote.control","params":{"Cmd":"Click","DataOfCmd":"KEY_HOME","Option":"false","TypeOfRemote":"SendRemoteKey"}},
        // with key order left to the HashMap.
        send(map("method", "ms.remote.control", "params",
                map("Cmd", cmd, "DataOfCmd", key, "Option", "false", "TypeOfRemote", "SendRemoteKey")));
    }

    public static void sendKey(String key) {
        remoteKey("Click", key);
    }

    /** A long press is held for one second. */
    public static void sendKeyEvent(String key, boolean longPress) {
        if (!longPress) {
            remoteKey("Click", key);
            return;
        }
        remoteKey("Press", key);
        // The Release goes through send, so it is sent only if the link is still up one second
        // later.
        main.postDelayed(() -> remoteKey("Release", key), 1000L);
    }

    static void emit(String event, Object data) {
        Map<String, Object> params = map("event", event, "to", "host");
        if (data != null) {
            params.put("data", data);
        }
        send(map("method", "ms.channel.emit", "params", params));
    }

    public void requestAppList() {
        emit("ed.installedApp.get", null);
    }

    /** Asks for each app's icon; the list goes to appListCallback once the icons are in, or after 2 s. */
    synchronized void onAppList(JsonArray array) {
        // Synchronized with onIcon and deliverApps, because this runs on the socket's callback
        // thread while the delayed delivery runs on the main thread.
        List<TvApp> list = new ArrayList<>();
        // Requests left from an earlier list are forgotten, so their late icons are ignored.
        iconRequests.clear();
        for (JsonElement element : array) {
            JsonObject item = element.getAsJsonObject();
            TvApp app = new TvApp();
            app.appId = string(item, "appId");
            app.name = string(item, "name");
            // A missing app_type becomes 0.
            app.appType = item.has("app_type") ? item.get("app_type").getAsInt() : 0;
            list.add(app);
            String icon = string(item, "icon");
            if (icon != null && !icon.isEmpty()) {
                // When two apps share an icon path, the later one replaces the earlier in the map,
                // and only it receives the icon.
                iconRequests.put(icon, app);
                emit("ed.apps.icon", map("iconPath", icon));
            }
        }
        apps = list;
        // Example: with 3 icons requested and 2 answered within 2 s, the timer delivers the list
        // with one iconBase64 still null.
        if (iconRequests.isEmpty()) {
            deliverApps(list);
        } else {
            main.postDelayed(() -> deliverApps(list), 2000L);
        }
    }

    synchronized void onIcon(JsonObject data) {
        // An unknown or already answered path removes nothing and is ignored.
        TvApp app = iconRequests.remove(string(data, "iconPath"));
        if (app != null) {
            app.iconBase64 = string(data, "imageData");
            // The last icon delivers at once, and the 2 s timer fires as well, so deliverApps can
            // run twice for one list.
            if (iconRequests.isEmpty()) {
                deliverApps(apps);
            }
        }
    }

    synchronized void deliverApps(List<TvApp> list) {
        AppListCallback callback = appListCallback;
        // The list is passed only while the callback's apps field is null.
        if (callback != null && callback.apps == null) {
            callback.onApps(list);
        }
    }

    static String string(JsonObject object, String key) {
        // An absent key or a JSON null gives null; an array or object value makes getAsString
        // throw.
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }
}
