// Plain stand-in for the result notifier of a renamed Lottie task copy (a library piece in this package): does nothing.
package app.async;

public final class ResultNotifier implements Runnable {
    public ResultNotifier(ListenableTask<?> task) {
    }

    @Override
    public void run() {
    }
}
