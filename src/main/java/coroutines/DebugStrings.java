/*
 * Runs once at class load: builds a stack-trace element whose class name joins "_COROUTINE." with
 * CoroutineBoundary's simple name and whose file and line come from the initializer's own frame.
 * It then reads the canonical names of two classes, and each is replaced by a fixed name when the
 * lookup throws.
 */
package coroutines;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import frames.CoroutineBoundary;
import results.Result;
import kotlin.ResultKt;

public final class DebugStrings {
    public static final int initialValue;

    static {
        initialValue = 0;
        Throwable exc = new Exception();
        String simpleName = CoroutineBoundary.class.getSimpleName();
        // Index 0 of a freshly created exception's trace is the frame that created it, here this
        // static initializer.
        StackTraceElement element = exc.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        // Each lookup falls back to the known class name when it fails.
        Object baseNameResult;
        try {
            baseNameResult = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable e) {
            // The failure is held in the same variable as a successful name, so exceptionOrNull
            // below decides which branch applies.
            baseNameResult = ResultKt.createFailure(e);
        }
        String baseContinuationImplClassName = (String) (Result.exceptionOrNull(baseNameResult) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : baseNameResult);
        Object recoveryNameResult;
        try {
            recoveryNameResult = DebugStrings.class.getCanonicalName();
        } catch (Throwable e) {
            recoveryNameResult = ResultKt.createFailure(e);
        }
        String stacktraceRecoveryClassName = (String) (Result.exceptionOrNull(recoveryNameResult) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : recoveryNameResult);
    }
}
