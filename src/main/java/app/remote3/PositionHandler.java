/*
 * Receives a playback position from a Connect SDK position request, forwards it to a Kotlin
 * callback (0 for null or on error), and logs a cast success event to analytics. The event is sent
 * once per title: the owner's last logged title is compared and then updated, so repeated position
 * reports for the same media log nothing more.
 */
package app.remote3;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.Objects;

import analytics.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.AudioItem;

public final class PositionHandler implements MediaControl.PositionListener {

    public final Function1<Long, Unit> callback;

    public final CastManager owner;

    public PositionHandler(Function1<Long, Unit> callback, CastManager owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object object) {
        Long position = (Long) object;
        callback.invoke(position != null ? position.longValue() : 0l);
        // Only a position above zero counts; a null or 0 result, or a missing or empty title,
        // skips logging.
        if ((position != null ? position.longValue() : 0l) > 0l) {
            AudioItem audioItem = owner.getCurrentMedia();
            String title = audioItem != null ? audioItem.title : null;
            if (!(title == null || title.length() == 0)) {
                AudioItem audioItem2 = owner.getCurrentMedia();
                String lastLoggedTitle = owner.getLastLoggedTitle();
                // lastLoggedTitle holds the last title logged, so each title is logged once until it
                // changes.
                if (lastLoggedTitle == null || (!Objects.equals(audioItem2 != null ? audioItem2.title : null, lastLoggedTitle))) {
                    String title2 = audioItem2 != null ? audioItem2.title : null;
                    // The platform comes from CastManager.platformOf applied to the title, with ""
                    // in place of null. Example: position 1500, title "X" and last logged title
                    // "Y" logs once and records "X"; the next report for "X" logs nothing.
                    String platformOf = CastManager.platformOf(title2 == null ? "" : title2);
                    owner.setLastLoggedTitle(audioItem2 != null ? audioItem2.title : null);
                    Analytics.logEvent("browser_success_cast", platformOf);
                }
            }
        }
    }

    @Override
    public void onError(ServiceCommandError error) {
        callback.invoke(0l);
    }

}
