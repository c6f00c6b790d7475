// Plain stand-in for obfuscated kotlinx.coroutines thread-context helpers (a library piece): install nothing.
package xe;

import kotlin.coroutines.CoroutineContext;

public final class w_2 {
    public static final Object a_5 = new Object();

    public static Object c(CoroutineContext context, Object countOrElement) {
        return a_5;
    }

    public static void a(CoroutineContext context, Object oldValue) {
    }
}
