/*
 * Runnable that keeps the kind it was built with; its run body is empty, so running it has no
 * effect.
 */
package app.media;

/**
 * Task the interstitial gate chain hands to the native manager after an interstitial failed to load. What it runs is not set out in the
 * project (the chain is never started), so it runs nothing.
 */
public final class MediaControlTask implements Runnable {
    public final int kind;

    public MediaControlTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
