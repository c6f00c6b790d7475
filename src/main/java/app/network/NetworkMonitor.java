/*
 * Tracks whether the device has network connectivity and passes changes to a shared set of
 * listeners. The constructor picks one strategy by API level: a default-network callback on N and
 * later, or a connectivity broadcast receiver before that. Each strategy keeps its own last known
 * state and calls one internal listener only when that state flips. The internal listener copies
 * the listener set under this object's lock and notifies the copy. getInstance builds one shared
 * monitor lazily. No change is reported until register succeeds on the strategy, and unregister
 * stops reporting.
 */
package app.network;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.manager.ConnectivityMonitor;

import common.Supplier;
import common.SupplierWrapper;
import common.Utils;

import java.util.ArrayList;
import java.util.HashSet;

public final class NetworkMonitor {
  /**
   * Volatile so that the double-checked locking in getInstance hands other threads a fully built
   * monitor.
   */
  public static volatile NetworkMonitor instance;

  /**
   * Raw set of listeners, guarded by this object's lock; the internal listener below casts its
   * elements to ConnectivityListener.
   */
  @GuardedBy("this")
  public final HashSet listeners = new HashSet();

  @GuardedBy("this")
  public boolean connected;

  /**
   * Chosen once in the constructor and never replaced.
   */
  public final Monitor strategy;

  public NetworkMonitor(@NonNull Context context) {
    ConnectivityManagerProvider connectivityManagerProvider = new ConnectivityManagerProvider(context);

    SupplierWrapper supplierBridge = new SupplierWrapper(connectivityManagerProvider);

    ConnectivityMonitor.ConnectivityListener listener =
        new ConnectivityMonitor.ConnectivityListener() {
          @Override
          public void onConnectivityChanged(boolean available) {
            // Notify a snapshot of the registered listeners outside the lock.
            ArrayList<ConnectivityMonitor.ConnectivityListener> listeners;
            synchronized (NetworkMonitor.this) {
              listeners = new ArrayList<>(NetworkMonitor.this.listeners);
            }
            // Listeners run with the lock released, so a listener can change the set from inside
            // its callback without a deadlock or a concurrent-modification failure.
            for (ConnectivityMonitor.ConnectivityListener item : listeners) {
              item.onConnectivityChanged(available);
            }
          }
        };

    // registerDefaultNetworkCallback requires API 24 (N), so older devices fall back to the
    // deprecated CONNECTIVITY_ACTION broadcast.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      strategy = new CallbackMonitor(supplierBridge, listener);
    } else {
      strategy = new BroadcastMonitor(context, supplierBridge, listener);
    }
  }

  /**
   * The unlocked check skips synchronization once the monitor exists. The second check, made under
   * the class lock, stops two threads that both saw null from each building a monitor. The
   * application context is passed so the shared monitor does not hold an activity.
   */
  public static NetworkMonitor getInstance(@NonNull Context context) {
    if (instance == null) {
      synchronized (NetworkMonitor.class) {
        if (instance == null) {
          instance = new NetworkMonitor(context.getApplicationContext());
        }
      }
    }
    return instance;
  }

  /**
   * register returns false when listening could not be set up, and in that case no change is
   * reported.
   */
  public interface Monitor {

    boolean register();

    void unregister();
  }

  @RequiresApi(Build.VERSION_CODES.N)
  public static final class CallbackMonitor implements Monitor {

    public final Supplier<ConnectivityManager> connectivityProvider;
    public final ConnectivityMonitor.ConnectivityListener listener;
    public final CallbackMonitor.NetworkCallbackAdapter callback = new CallbackMonitor.NetworkCallbackAdapter();

    /**
     * Last known availability, seeded by register and afterwards written only by
     * NetworkChangeTask.
     */
    public boolean available;

    public CallbackMonitor(SupplierWrapper connectivityProvider, ConnectivityMonitor.ConnectivityListener listener) {
      this.connectivityProvider = connectivityProvider;
      this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean register() {
      // Seeding the state before registering means a callback that reports the network already
      // active finds no change and stays silent.
      this.available = connectivityProvider.get().getActiveNetwork() != null;

      try {
        connectivityProvider.get().registerDefaultNetworkCallback(callback);
        return true;
      } catch (RuntimeException exc) {
        return false;
      }
    }

    @Override
    public void unregister() {
      // Expects an earlier successful register, because unregisterNetworkCallback throws
      // IllegalArgumentException for a callback that was never registered.
      connectivityProvider.get().unregisterNetworkCallback(callback);
    }

    private final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {

      @Override
      public void onAvailable(@NonNull Network network) {
        // Posting defers the state update to the thread of Utils.handler() instead of running it
        // on the thread that delivers the callback.
        Utils.handler().post(new NetworkChangeTask(CallbackMonitor.this, true));
      }

      @Override
      public void onLost(@NonNull Network network) {
        Utils.handler().post(new NetworkChangeTask(CallbackMonitor.this, false));
      }
    }
  }

  /**
   * Pre-N strategy that reads the active network again on each CONNECTIVITY_ACTION broadcast.
   */
  @SuppressWarnings("deprecation")
  public static final class BroadcastMonitor implements Monitor {

    public final Context context;

    public final ConnectivityMonitor.ConnectivityListener listener;
    public final BroadcastMonitor.ConnectivityReceiver receiver = new BroadcastMonitor.ConnectivityReceiver();
    public final Supplier<ConnectivityManager> connectivityProvider;

    public boolean connected;

    public BroadcastMonitor(
        Context context,
        SupplierWrapper connectivityProvider,
        ConnectivityMonitor.ConnectivityListener listener) {

      // Keeps the application context so the registered receiver does not hold an activity.
      this.context = context.getApplicationContext();
      this.connectivityProvider = connectivityProvider;
      this.listener = listener;
    }

    @Override
    public boolean register() {
      // Seeds the state before registering so the listener only sees real changes.
      connected = isConnected();

      try {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, filter);
        return true;
      } catch (SecurityException exc) {
        return false;
      }
    }

    @Override
    public void unregister() {
      context.unregisterReceiver(receiver);
    }

    private boolean isConnected() {
      try {
        NetworkInfo networkInfo = connectivityProvider.get().getActiveNetworkInfo();
        // A null NetworkInfo means no active network, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
      } catch (RuntimeException exc) {
        // A failed lookup counts as connected.
        return true;
      }
    }

    private final class ConnectivityReceiver extends BroadcastReceiver {

      @Override
      public void onReceive(@NonNull Context context, Intent intent) {
        boolean wasConnected = connected;
        connected = isConnected();
        // Each broadcast reads the state again, but only a flip such as false to true reaches the
        // listener, so repeated broadcasts with the same result are ignored.
        if (wasConnected != connected) {
          listener.onConnectivityChanged(connected);
        }
      }
    }
  }
}
