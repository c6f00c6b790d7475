// Plain stand-in for a kotlinx.coroutines context helper updateUndispatchedCompletion (a library piece): finds nothing.
package task;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineContexts {
    public static UndispatchedCoroutine updateUndispatchedCompletion(Continuation<?> continuation, CoroutineContext context, Object oldValue) {
        return null;
    }
}
