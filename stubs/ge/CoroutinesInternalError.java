// Stand-in for kotlinx.coroutines' internal CoroutinesInternalError (a library piece).
package ge;

public class CoroutinesInternalError extends Error {
    public CoroutinesInternalError(String message, Throwable cause) {
        super(message, cause);
    }
}
