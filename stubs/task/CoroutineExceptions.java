// Plain stand-in for a kotlinx.coroutines exception-handler entry handleCoroutineException (a library piece): does nothing.
package task;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineExceptions {
    public static void handleCoroutineException(CoroutineContext context, Throwable exception) {
    }
}
