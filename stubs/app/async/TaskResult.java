// Stand-in for the result holder of a renamed Lottie task copy (a library piece in this package).
package app.async;

public final class TaskResult<T> {
    public final Throwable error;

    public TaskResult(Throwable error) {
        this.error = error;
    }
}
