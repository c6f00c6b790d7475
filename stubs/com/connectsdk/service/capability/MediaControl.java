// Stands in for Connect SDK's MediaControl capability (not served). Working replacement, written from this app's callers.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/** Controls the media playing on the device; times are in milliseconds. */
public interface MediaControl {
    void play(ResponseListener listener);

    void pause(ResponseListener listener);

    void stop(ResponseListener listener);

    void seek(long position, ResponseListener listener);

    void getDuration(DurationListener listener);

    void getPosition(PositionListener listener);

    /**
     * Returns nothing here; in Connect SDK this returns a ServiceSubscription that cancels the
     * updates.
     */
    void subscribePlayState(PlayStateListener listener);

    /** onSuccess receives a Long. */
    interface DurationListener extends ResponseListener {
    }

    /** onSuccess receives a Long. */
    interface PositionListener extends ResponseListener {
    }

    /** onSuccess receives a PlayStateStatus, on each change. */
    interface PlayStateListener extends ResponseListener {
    }

    enum PlayStateStatus {
        Unknown, Idle, Playing, Paused, Buffering, Finished
    }
}
