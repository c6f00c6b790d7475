/*
 * An abstract base holding a kind fixed at construction; subclasses supply the loading, the show
 * decision and the four step hooks.
 */
package app.gate;

/**
 * A gate around one full-screen show: it loads the ads it needs, says whether the show may go on,
 * and hears the show's steps.
 */
public abstract class AdGate {
    public final int kind;

    public AdGate(int kind) {
        this.kind = kind;
    }

    public abstract void loadAds();

    public abstract boolean shouldShow();

    public abstract void onStarted();

    public abstract void onShown();

    public abstract void onDismissed();

    public abstract void onFinished();
}
