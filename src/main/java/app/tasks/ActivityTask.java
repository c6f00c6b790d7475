/*
 * Runnable that calls onReady on the given activity, which must implement ReadyCallback, or the
 * cast in run throws.
 */
package app.tasks;

import android.app.Activity;

import app.dalvotia.ReadyCallback;

/**
 * Tells a screen that waits for the ads SDK (a ReadyCallback) that it may go on.
 */
public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ReadyCallback) activity).onReady();
    }
}
