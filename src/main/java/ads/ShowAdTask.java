/*
 * Runnable that shows the base ad's current ad in the given activity.
 */
package ads;

import android.app.Activity;

public final class ShowAdTask implements Runnable {
    public final Activity activity;
    public final BaseAd ad;

    public ShowAdTask(BaseAd baseAd, Activity activity) {
        this.ad = baseAd;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // currentAd is read when the task runs, not when it is built, so whichever ad is assigned
        // by then is the one shown.
        this.ad.currentAd.show(this.activity);
    }
}
