/*
 * A Runnable whose run returns immediately, whatever kind it was given.
 */
package app.jobs;

/**
 * Task the interstitial gate chain hands to the banner manager after an interstitial loaded. What it runs is not set out in the
 * project (the chain is never started), so it runs nothing.
 */
public final class RatingControlTask implements Runnable {
    public final int kind;

    public RatingControlTask(int kind) {
        // kind is kept on a final public field for callers to read.
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
