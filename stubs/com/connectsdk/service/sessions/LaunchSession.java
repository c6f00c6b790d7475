// Stands in for Connect SDK's LaunchSession (not served). Working replacement, written from this app's callers.
package com.connectsdk.service.sessions;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.listeners.ResponseListener;

/** One media launch; closing it stops the media. */
public class LaunchSession {
    private final MediaControl control;

    public LaunchSession(MediaControl control) {
        this.control = control;
    }

    public void close(ResponseListener listener) {
        control.stop(listener);
    }
}
