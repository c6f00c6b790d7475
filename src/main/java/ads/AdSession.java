package ads;

/**
 * Holds a counter and an optional pending action.
 */
public final class AdSession {

    public int counter = 0;
    public Runnable pendingAction;

    public final synchronized void increment() {
        this.counter++;
    }
}
