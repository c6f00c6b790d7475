/*
 * Runnable that builds a ConsentSaveTask from the stored manager and context, then runs its
 * background step on whatever thread calls run.
 */
package consentflow;

import android.content.Context;

import app.dalvotia.AdManager;
import app.dalvotia.ConsentSaveTask;
import appbase.AppHolder;

/** Start-up consent work run on the background executor: the save task (no tokens yet) hands its key step to a worker. */
public final class ConsentTask implements Runnable {
    public final int kind;
    public final AdManager manager;
    public final Context context;

    public ConsentTask(int kind, AdManager manager, Context context) {
        this.kind = kind;
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        // context must be an AppHolder, or the cast throws ClassCastException here. Both token
        // arguments are passed as empty strings.
        ConsentSaveTask task = new ConsentSaveTask(manager, (AppHolder) context, "", "");
        task.runInBackground();
    }
}
