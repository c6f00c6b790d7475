// Stands in for Connect SDK's ResponseListener (not served). Working replacement, written from this app's callers,
// which override onSuccess(Object): the listener is not generic here.
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

/** Result of a device command, called on the main thread. */
public interface ResponseListener {
    void onSuccess(Object object);

    void onError(ServiceCommandError error);
}
