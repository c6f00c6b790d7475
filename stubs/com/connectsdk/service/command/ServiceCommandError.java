// Stands in for Connect SDK's ServiceCommandError (not served). Working replacement, written from this app's callers.
package com.connectsdk.service.command;

/** A failed discovery or device command. */
public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message, Throwable cause) {
        super(message, cause);
    }
}
