// Stand-in for a renamed copy of Glide's connectivity monitor interface (a Glide piece in this package).
package app.network;

public interface ConnectivityMonitor {
    interface Listener {
        void onConnectivityChanged(boolean available);
    }
}
