/*
 * Runnable that stores a new availability value on a callback monitor and notifies that monitor's
 * listener only when the value differs from the one stored before.
 */
package app.network;

import common.Utils;

public final class NetworkChangeTask implements Runnable {

  public final NetworkMonitor.CallbackMonitor callback;

  public final boolean available;

  public NetworkChangeTask(NetworkMonitor.CallbackMonitor callback, boolean available) {
    this.callback = callback;
    this.available = available;
  }

  @Override
  public void run() {
    Utils.checkThread();
    boolean wasAvailable = callback.available;
    callback.available = available;
    // Example: starting from false, two onAvailable posts notify once, because the second finds
    // true already stored.
    if (wasAvailable != available) {
      callback.listener.onConnectivityChanged(available);
    }
  }
}
