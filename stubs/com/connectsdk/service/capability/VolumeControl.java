// Stands in for Connect SDK's VolumeControl capability (not served). Working replacement, written from this app's callers.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/** Volume of the device: 0..1. */
public interface VolumeControl {
    void setVolume(float volume, ResponseListener listener);

    void setMute(boolean mute, ResponseListener listener);
}
