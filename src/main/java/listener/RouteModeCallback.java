/*
 * A no-argument function for Kotlin callers that repeats a cast. It holds the web screen and the
 * stream, and invoke asks the screen to cast that stream again.
 */
package listener;

import com.ixsavo.control.tv.samsung.smartthings.ui.activity.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import model.VideoFormat;

/**
 * After a failed web cast the user picks route or direct mode; the cast is then tried once more
 * in the chosen mode (a second failure opens no new dialog).
 */
public final class RouteModeCallback implements Function0<Unit> {
    public final WebActivity activity;
    public final VideoFormat videoFormat;

    public RouteModeCallback(WebActivity activity, VideoFormat videoFormat) {
        this.activity = activity;
        this.videoFormat = videoFormat;
    }

    @Override
    public Unit invoke() {
        // The true flag is passed on every call. Function0 must return a value, hence
        // Unit.INSTANCE.
        activity.startCast(videoFormat, true);
        return Unit.INSTANCE;
    }
}
