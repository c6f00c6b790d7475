// Stand-in for a kotlinx.coroutines CompletedExceptionally state (a library piece).
package task;

public class CompletedExceptionally {
    public final Throwable cause;

    public CompletedExceptionally(Throwable cause) {
        this.cause = cause;
    }
}
