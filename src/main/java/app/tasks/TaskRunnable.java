/*
 * Runnable that picks its action by kind: kind 11 hands the stored InitResult to the InitCallback
 * and skips a null callback, while every other kind calls prepareKey on the stored
 * AppHolder.Listener.
 */
package app.tasks;

import app.consent.InitCallback;
import app.dalvotia.InitResult;
import appbase.AppHolder;

/**
 * Kind 11 hands an init result to its callback; kind 2 is the background step of the consent
 * save task (its key step, with the tokens it was given).
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;
    public final String tokenA;
    public final String tokenB;

    /**
     * Meant for kind 11: with any other kind, run casts the callback to AppHolder.Listener and
     * throws unless it implements that interface too.
     */
    public TaskRunnable(int kind, InitCallback callback, InitResult result) {
        this.kind = kind;
        this.target = callback;
        this.value = result;
        this.tokenA = null;
        this.tokenB = null;
    }

    public TaskRunnable(AppHolder.Listener task, AppHolder holder, String tokenA, String tokenB, int kind) {
        this.kind = kind;
        this.target = task;
        this.value = holder;
        this.tokenA = tokenA;
        this.tokenB = tokenB;
    }

    @Override
    public void run() {
        if (kind == 11) {
            InitCallback callback = (InitCallback) target;
            if (callback != null) {
                callback.onResult((InitResult) value);
            }
        } else {
            ((AppHolder.Listener) target).prepareKey();
        }
    }
}
