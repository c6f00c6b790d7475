/*
 * Keeps a list of discovered TV devices, filled by a listener on the Connect SDK DiscoveryManager
 * singleton and reached through a lazily created shared instance. startDiscovery empties the list,
 * reads the last used host from preferences, and registers the listener again before restarting
 * discovery; stopDiscovery does the same teardown without restarting. Each added device passes a
 * brand filter, is copied into CastManager's list when its service is DLNA, and is appended here
 * only if no entry has the same IP address and friendly name. Additions, removals and the reset in
 * startDiscovery are announced through the RefreshListener given to startDiscovery.
 */
package app.remote3;

import android.content.Context;
import android.text.TextUtils;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.command.ServiceCommandError;

import device.PrefsUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

public final class CastDeviceManager {
    /**
     * Created by getInstance on its first call and returned unchanged on every later call.
     */
    public static CastDeviceManager instance;

    /**
     * Set to true by onDeviceRemoved when the removed device passes isSamsungDevice.
     */
    public static boolean needsRescan = false;
    /**
     * Holds ConnectableDevice objects; onDeviceAdded never adds a second entry with the same IP
     * address and friendly name as an existing one.
     */
    public final ArrayList devices = new ArrayList<>();
    /**
     * Replaced on each startDiscovery call and may be null, so every call site checks it before
     * calling refresh.
     */
    public RefreshListener refreshListener;
    /**
     * Read only in startDiscovery; when unset, or when its Context has been collected, lastHost
     * keeps its previous value.
     */
    public WeakReference<Context> context;

    public interface RefreshListener {
        void refresh();
    }

    public static CastDeviceManager getInstance() {
        if (instance == null) {
            instance = new CastDeviceManager();
        }

        return instance;
    }

    /**
     * Also accepts non-Samsung DLNA devices. Returns false for null or an empty IP address;
     * otherwise true when manufacturer, friendly name or model name contains "samsung" in any
     * case, when the service ID contains lowercase "samsung", or when the service ID is exactly
     * "DLNA". Example: a device with manufacturer "LG" and service ID "DLNA" returns true, while
     * the same device with service ID "webOS TV" returns false.
     */
    public static boolean isSamsungDevice(ConnectableDevice connectableDevice) {
        if (connectableDevice == null) {
            return false;
        }

        if (TextUtils.isEmpty(connectableDevice.getIpAddress())) {
            return false;
        }

        boolean isDlna = false;
        // The outer condition holds only when none of the four fields mentions Samsung; the
        // service ID test here is case sensitive, unlike the other three.
        if ((TextUtils.isEmpty(connectableDevice.getManufacturer()) || !connectableDevice.getManufacturer().toLowerCase().contains("samsung"))
                && (TextUtils.isEmpty(connectableDevice.getFriendlyName()) || !connectableDevice.getFriendlyName().toLowerCase().contains("samsung"))
                && (TextUtils.isEmpty(connectableDevice.getModelName()) || !connectableDevice.getModelName().toLowerCase().contains("samsung"))
                && (TextUtils.isEmpty(connectableDevice.getServiceId()) || !connectableDevice.getServiceId().contains("samsung"))) {
            // A device with no Samsung marker survives only when its service ID equals "DLNA"
            // exactly, so a service ID of "dlna" is rejected here.
            if (!TextUtils.isEmpty(connectableDevice.getServiceId())) {
                isDlna = connectableDevice.getServiceId().equals("DLNA");
            }
            if (!isDlna) {
                return false;
            }
        }

        return true;
    }

    /**
     * Registered with DiscoveryManager by startDiscovery; only additions and removals change any
     * state.
     */
    public final DiscoveryManagerListener discoveryListener = new DiscoveryManagerListener() {
        @Override
        public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice connectableDevice) {
            // Filters run in order: the Samsung-or-DLNA check, a friendly name containing "pc", LG
            // markers, then the other brand names; the first match ends the method with nothing
            // changed.
            String serviceId = connectableDevice.getServiceId();

            if (!TextUtils.isEmpty(connectableDevice.getFriendlyName()) && !TextUtils.isEmpty(serviceId)) {
                if (!CastDeviceManager.isSamsungDevice(connectableDevice)) {
                    return;
                }

                // Any friendly name containing "pc" in any case is dropped, such as "Office PC",
                // including names where those two letters sit inside a word.
                if (!TextUtils.isEmpty(connectableDevice.getFriendlyName())
                        && connectableDevice.getFriendlyName().toLowerCase(Locale.ROOT).contains("pc")) {
                    return;
                }
                String LG_MODEL_ID = "lg";
                // LG is detected by "lg" in manufacturer, model or friendly name in any case, or
                // by service IDs containing "webOS TV" or "Netcast TV" (case sensitive). Since
                // isSamsungDevice has already passed, this drops DLNA or Samsung-named devices
                // that also carry an LG marker.
                boolean isLG = (
                        !TextUtils.isEmpty(connectableDevice.getManufacturer())
                                && connectableDevice.getManufacturer().toLowerCase(Locale.ROOT).contains(LG_MODEL_ID))
                        || (
                        !TextUtils.isEmpty(connectableDevice.getModelName())
                                && connectableDevice.getModelName().toLowerCase(Locale.ROOT).contains(LG_MODEL_ID))
                        || (
                        !TextUtils.isEmpty(connectableDevice.getFriendlyName())
                                && connectableDevice.getFriendlyName().toLowerCase(Locale.ROOT).contains(LG_MODEL_ID))
                        || (
                        !TextUtils.isEmpty(connectableDevice.getServiceId())
                                && connectableDevice.getServiceId().contains("webOS TV"))
                        || (
                        !TextUtils.isEmpty(connectableDevice.getServiceId())
                                && connectableDevice.getServiceId().contains("Netcast TV"));

                // devices of other brands are skipped
                if (isLG) {
                    return;
                } else if ((!TextUtils.isEmpty(connectableDevice.getManufacturer())
                        && connectableDevice.getManufacturer().toLowerCase(Locale.ROOT).contains("roku"))
                        || (!TextUtils.isEmpty(connectableDevice.getFriendlyName())
                        && connectableDevice.getFriendlyName().toLowerCase(Locale.ROOT).contains("roku"))
                        || (!TextUtils.isEmpty(connectableDevice.getModelName())
                        && connectableDevice.getModelName().toLowerCase(Locale.ROOT).contains("roku"))
                        ||(!TextUtils.isEmpty(connectableDevice.getServiceId())
                        && connectableDevice.getServiceId().toLowerCase(Locale.ROOT).contains("roku"))
                        || (!TextUtils.isEmpty(connectableDevice.getManufacturer())
                        && connectableDevice.getManufacturer().toLowerCase().contains("google"))
                        || (!TextUtils.isEmpty(connectableDevice.getFriendlyName())
                        && connectableDevice.getFriendlyName().toLowerCase().contains("google"))
                        || (!TextUtils.isEmpty(connectableDevice.getModelName())
                        && connectableDevice.getModelName().toLowerCase().contains("google"))
                        || (!TextUtils.isEmpty(connectableDevice.getServiceId())
                        && connectableDevice.getServiceId().toLowerCase().contains("google"))

                        || (!TextUtils.isEmpty(connectableDevice.getManufacturer())
                        && connectableDevice.getManufacturer().toLowerCase().contains("sony"))
                        || (!TextUtils.isEmpty(connectableDevice.getFriendlyName())
                        && connectableDevice.getFriendlyName().toLowerCase().contains("sony"))
                        || (!TextUtils.isEmpty(connectableDevice.getModelName())
                        && connectableDevice.getModelName().toLowerCase().contains("sony"))
                        || (!TextUtils.isEmpty(connectableDevice.getServiceId())
                        && connectableDevice.getServiceId().toLowerCase().contains("sony"))

                        || (!TextUtils.isEmpty(connectableDevice.getManufacturer())
                        && connectableDevice.getManufacturer().toLowerCase().contains("philips"))
                        || (!TextUtils.isEmpty(connectableDevice.getFriendlyName())
                        && connectableDevice.getFriendlyName().toLowerCase().contains("philips"))
                        || (!TextUtils.isEmpty(connectableDevice.getModelName())
                        && connectableDevice.getModelName().toLowerCase().contains("philips"))
                        || (!TextUtils.isEmpty(connectableDevice.getServiceId())
                        && connectableDevice.getServiceId().toLowerCase().contains("philips"))

                        || (!TextUtils.isEmpty(connectableDevice.getManufacturer())
                        && connectableDevice.getManufacturer().toLowerCase().contains("panasonic"))
                        || (!TextUtils.isEmpty(connectableDevice.getFriendlyName())
                        && connectableDevice.getFriendlyName().toLowerCase().contains("panasonic"))
                        || (!TextUtils.isEmpty(connectableDevice.getModelName())
                        && connectableDevice.getModelName().toLowerCase().contains("panasonic"))
                        || (!TextUtils.isEmpty(connectableDevice.getServiceId())
                        && connectableDevice.getServiceId().toLowerCase().contains("panasonic"))

                        || (!TextUtils.isEmpty(connectableDevice.getManufacturer())
                        && connectableDevice.getManufacturer().toLowerCase().contains("vizio"))
                        || (!TextUtils.isEmpty(connectableDevice.getFriendlyName())
                        && connectableDevice.getFriendlyName().toLowerCase().contains("vizio"))
                        || (!TextUtils.isEmpty(connectableDevice.getModelName())
                        && connectableDevice.getModelName().toLowerCase().contains("vizio"))
                        || (!TextUtils.isEmpty(connectableDevice.getServiceId())
                        && connectableDevice.getServiceId().toLowerCase().contains("vizio"))

                ) {
                    // Reached when any of the four fields contains roku, google, sony, philips,
                    // panasonic or vizio; all four fields are lower-cased for these tests, so case
                    // does not matter.
                    return;
                }
                // add DLNA devices
                if (serviceId.equalsIgnoreCase("DLNA")) {
                    // The DLNA device is also added to the list returned by CastManager's
                    // getDevices, matched by IP address alone: if any entry there already has that
                    // address, nothing is added, even under a different name.
                    ArrayList<ConnectableDevice> currentDevices = CastManager.getInstance().getDevices();
                    ConnectableDevice foundDevice = null;
                    for (ConnectableDevice currentDevice : currentDevices) {
                        if (Objects.equals(currentDevice.getIpAddress(), connectableDevice.getIpAddress())) {
                            foundDevice = currentDevice;
                            break;
                        }
                    }
                    if (foundDevice == null) {
                        currentDevices.add(connectableDevice);
                        CastManager.log("found dlna device " + connectableDevice.getFriendlyName() + ":" + connectableDevice.getIpAddress());
                    }
                }

                // The do-while walks devices until an entry matches both the IP address and the
                // friendly name; a match leaves the loop and the method with no change. Running
                // out of entries appends the device and calls refresh. Example: with "TV A" at
                // address X stored, a new "TV A" at X is ignored, while "TV B" at X is appended.
                Iterator iterator = devices.iterator();
                Object existingDevice;
                do {
                    if (!iterator.hasNext()) {
                        devices.add(connectableDevice);
                        if (refreshListener != null) {
                            refreshListener.refresh();
                            return;
                        }
                        return;
                    }
                    existingDevice = iterator.next();
                } while (!((ConnectableDevice) existingDevice).getIpAddress().equals(connectableDevice.getIpAddress())
                        || !((ConnectableDevice) existingDevice).getFriendlyName().equals(connectableDevice.getFriendlyName()));
            }
        }

        // Updates are ignored, so a stored entry keeps the fields it had when added.
        @Override
        public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice connectableDevice) {
        }

        @Override
        public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice connectableDevice) {
            // CastManager is told first, for any argument including null; the local list is
            // touched only for a non-null device while the list is not empty.
            CastManager.getInstance().removeDevice(connectableDevice, false);
            if (connectableDevice != null
                    && !devices.isEmpty()) {
                // ArrayList.remove uses equals and takes out at most the first matching entry;
                // refresh still runs when nothing matched.
                devices.remove(connectableDevice);
                if (CastDeviceManager.isSamsungDevice(connectableDevice)) {
                    // Flags a rescan when a device that isSamsungDevice accepts, Samsung or DLNA,
                    // disappears.
                    CastDeviceManager.needsRescan = true;
                }
                if (refreshListener != null) {
                    refreshListener.refresh();
                }
            }
        }

        // Failures are ignored; the list and the listener stay as they are.
        @Override
        public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {
        }
    };

    /**
     * Value of the preference "last_used_tv_host", or "" when the key is unset; it stays "" until
     * startDiscovery reads it with a live context.
     */
    public String lastHost = "";

    /**
     * The list is cleared and refresh is called before discovery restarts, so the listener first
     * sees an empty list and then one new entry per accepted addition.
     */
    public final void startDiscovery(RefreshListener listener) {
        refreshListener = listener;
        devices.clear();
        CastManager.getInstance().removeDevice(null, true);
        if (refreshListener != null) {
            refreshListener.refresh();
        }

        if (context != null && context.get() != null) {
            lastHost =
                    PrefsUtils.getStringPref(context.get(), "last_used_tv_host", "");
        }

        // Removing the listener before adding it again keeps one registration when startDiscovery is
        // called repeatedly.
        DiscoveryManager.getInstance().removeListener(discoveryListener);
        DiscoveryManager.getInstance().stop();
        DiscoveryManager.getInstance().getAllDevices().clear();

        // The listener is added before start, so devices reported as soon as discovery starts
        // reach onDeviceAdded.
        DiscoveryManager.getInstance().addListener(discoveryListener);
        DiscoveryManager.getInstance().start();
    }

    /**
     * Same teardown as startDiscovery, but without restarting discovery or refreshing the listener.
     */
    public final void stopDiscovery() {

        devices.clear();
        CastManager.getInstance().removeDevice(null, true);

        // After this, add and remove events from the discovery manager no longer change devices or
        // call the listener.
        DiscoveryManager.getInstance()
                .removeListener(discoveryListener);
        DiscoveryManager.getInstance().stop();
        DiscoveryManager.getInstance().getAllDevices().clear();

    }
}
