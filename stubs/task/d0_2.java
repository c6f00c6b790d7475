// Plain stand-in for an obfuscated kotlinx.coroutines exception-handler entry (a library piece): does nothing.
package task;

import kotlin.coroutines.CoroutineContext;

public final class d0_2 {
    public static void a(CoroutineContext context, Throwable exception) {
    }
}
