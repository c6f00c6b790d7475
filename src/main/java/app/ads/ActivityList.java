/*
 * A full-screen ad settings object that adds one mutable, publicly shared list of activity
 * classes.
 */
package app.ads;

import android.app.Activity;

import adcore.FullScreenConfig;

import java.util.ArrayList;

public final class ActivityList extends FullScreenConfig {
    public final ArrayList<Class<? extends Activity>> activities = new ArrayList<>();

    @Override
    public final long getTimeout() {
        throw null;
    }
}
