package coroutines;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import frames.CoroutineBoundary;
import results.Result;
import kotlin.ResultKt;

public final class DebugStrings {
    public static final int initialValue;

    static {
        initialValue = 0;
        // The exception exists only to supply the file name and line number of this initializer
        // for a frame named "_COROUTINE." plus the simple class name.
        Throwable exc = new Exception();
        String simpleName = CoroutineBoundary.class.getSimpleName();
        StackTraceElement element = exc.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        // Each lookup falls back to the known class name when it fails.
        Object obj;
        try {
            obj = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        // exceptionOrNull tells a failure wrapper apart from a name string. The cast is valid only
        // on the success branch.
        String baseContinuationImplClassName = (String) (Result.exceptionOrNull(obj) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : obj);
        Object obj2;
        try {
            obj2 = DebugStrings.class.getCanonicalName();
        } catch (Throwable th2) {
            obj2 = ResultKt.createFailure(th2);
        }
        String stacktraceRecoveryClassName = (String) (Result.exceptionOrNull(obj2) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : obj2);
    }
}
