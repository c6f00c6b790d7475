// Plain stand-in for an obfuscated kotlinx.coroutines context helper (a library piece): finds nothing.
package task;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class z {
    public static j2_2 c(Continuation<?> continuation, CoroutineContext context, Object oldValue) {
        return null;
    }
}
