/*
 * When run, calls prepareKey on the stored listener; the thread it runs on is whichever executor
 * receives it.
 */
package app.jobs;

import appbase.AppHolder;

/**
 * The background step of the consent prepare task: its key step, off the main thread.
 */
public final class PrepareRunnable implements Runnable {
    public final int kind;
    public final AppHolder.Listener task;
    public final AppHolder holder;

    public PrepareRunnable(int kind, AppHolder.Listener task, AppHolder holder) {
        this.kind = kind;
        this.task = task;
        this.holder = holder;
    }

    @Override
    public void run() {
        // A null task fails here with a NullPointerException.
        task.prepareKey();
    }
}
