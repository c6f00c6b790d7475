// Plain stand-in for kotlinx.coroutines thread-context helpers, ThreadContextKt (a library piece): install nothing.
package xe;

import kotlin.coroutines.CoroutineContext;

public final class ThreadContext {
    public static final Object NO_THREAD_ELEMENTS = new Object();

    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return NO_THREAD_ELEMENTS;
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldValue) {
    }
}
