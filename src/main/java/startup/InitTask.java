/*
 * Runs consent preparation when the executor calls run: it builds a ConsentPrepareTask from the
 * held manager and context and calls its runInBackground. The context must be an AppHolder, or the
 * cast in run throws ClassCastException.
 */
package startup;

import android.content.Context;

import app.dalvotia.AdManager;
import app.dalvotia.ConsentPrepareTask;
import appbase.AppHolder;

/** Start-up work run on the background executor: the consent prepare task hands its key step to a worker. */
public final class InitTask implements Runnable {
    public final int kind;
    public final AdManager manager;
    public final Context context;

    public InitTask(int kind, AdManager manager, Context context) {
        this.kind = kind;
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        ConsentPrepareTask task = new ConsentPrepareTask(manager, (AppHolder) context);
        task.runInBackground();
    }
}
