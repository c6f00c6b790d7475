// Stands in for Connect SDK's ConnectableDevice (not served). Working replacement, written from this app's callers:
// a device found by discovery, with the fields of its UPnP description and the DLNA service it offers.
package com.connectsdk.device;

import com.connectsdk.service.DeviceService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    private final String ipAddress;
    private final String friendlyName;
    private final String modelName;
    private final String manufacturer;
    private final String serviceId;
    /** The device's DLNA renderer, or null when it has none. */
    public DeviceService service;
    private final CopyOnWriteArrayList<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean connected;

    public ConnectableDevice(String ipAddress, String friendlyName, String modelName, String manufacturer, String serviceId) {
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.manufacturer = manufacturer;
        this.serviceId = serviceId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getServiceId() {
        return serviceId;
    }

    public List<ConnectableDeviceListener> getListeners() {
        return listeners;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /** DLNA needs no handshake: the device is ready at once. */
    public void connect() {
        connected = true;
        for (ConnectableDeviceListener listener : listeners) {
            listener.onDeviceReady(this);
        }
    }

    public void disconnect() {
        boolean was = connected;
        connected = false;
        if (service != null) {
            service.unsubscribe();
        }
        if (was) {
            for (ConnectableDeviceListener listener : listeners) {
                listener.onDeviceDisconnected(this);
            }
        }
    }

    /**
     * Only the single service field is checked, so any capability that DeviceService does not
     * implement gives null; Connect SDK looks through all of the device's services.
     */
    public <T> T getCapability(Class<T> capability) {
        return capability.isInstance(service) ? capability.cast(service) : null;
    }
}
