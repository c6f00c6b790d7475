/*
 * Wraps an SDK load error for listeners; AdLoadCallback and notifyFailed pass null instead of
 * wrapping a null error.
 */
package adcore;

import com.google.android.gms.ads.LoadAdError;

/**
 * A load failure as the listeners receive it; a null AdFailure means "no ad" without an SDK
 * error.
 */
public class AdFailure {
    public final LoadAdError error;

    public AdFailure(LoadAdError error) {
        this.error = error;
    }
}
