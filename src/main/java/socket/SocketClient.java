/*
 * WebSocket client of the TV link. It passes itself with each open, message and close event to the
 * TvConnectionManager singleton, so the manager knows which client the event came from. ip and
 * name are stored with it.
 */
package socket;

import java.net.URI;

import org.java_websocket.enums.ReadyState;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import tv.TvConnectionManager;

/**
 * The TV link's WebSocket (Java-WebSocket); hands every event to {@link TvConnectionManager}.
 */
public class SocketClient extends WebSocketClient {
    public final String ip;
    public final String name;

    public SocketClient(URI uri, String ip, String name) {
        // RFC 6455 framing, no extra handshake headers, and a 5000 ms connect timeout.
        super(uri, new org.java_websocket.drafts.Draft_6455(), null, 5000);
        this.ip = ip;
        this.name = name;
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        TvConnectionManager.getInstance().onOpen(this);
    }

    @Override
    public void onMessage(String message) {
        TvConnectionManager.getInstance().onMessage(this, message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        TvConnectionManager.getInstance().onClose(this);
    }

    /**
     * Errors are not forwarded to the manager.
     */
    @Override
    public void onError(Exception ex) {
    }

    /** Text sent while the socket is still opening is dropped; after it has closed, the send throws. */
    @Override
    public void send(String text) {
        // Only NOT_YET_CONNECTED is filtered; the open, closing and closed states all reach
        // super.send.
        if (getReadyState() != ReadyState.NOT_YET_CONNECTED) {
            super.send(text);
        }
    }
}
