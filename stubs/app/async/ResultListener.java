// Stand-in for the listener of a renamed Lottie task copy (a library piece in this package).
package app.async;

public interface ResultListener {
    void onResult(Object result);
}
