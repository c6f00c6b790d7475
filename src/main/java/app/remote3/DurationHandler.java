/*
 * Receives a media duration from a Connect SDK duration request and passes it to a Kotlin
 * callback, using 0 for a null result or an error. On success it also copies the value onto the
 * owner's current AudioItem, if there is one.
 */
package app.remote3;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.AudioItem;

public final class DurationHandler implements MediaControl.DurationListener {


    public final Function1<Long, Unit> callback;
    public final CastManager owner;

    public DurationHandler(Function1<Long, Unit> callback, CastManager owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object object) {
        // The callback runs before the current item is updated, and the item receives the Long as
        // it arrived.
        Long duration = (Long) object;
        callback.invoke(duration != null ? duration.longValue() : 0l);
        AudioItem audioItem = owner.getCurrentMedia();
        if (audioItem != null) {
            audioItem.durationMs = duration;
        }
    }

    @Override
    public void onError(ServiceCommandError error) {
        callback.invoke(0l);
    }

}
