package task

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * Subclasses supply the continuation to resume and the state to resume it with; resumeMode decides
 * whether an inactive job cancels the resume.
 */
abstract class DispatchedTask<T>(
    @JvmField var resumeMode: Int
) : ye.Task() {

    abstract val delegate: Continuation<T>

    abstract fun takeState(): Any?

    open fun cancelResult(state: Any?, cause: CancellationException) {}

    @Suppress("UNCHECKED_CAST")
    open fun <T> getSuccessfulResult(state: Any?): T = state as T

    open fun getExceptionalResult(state: Any?): Throwable? = (state as? CompletedExceptionally)?.cause

    @Suppress("UNCHECKED_CAST")
    final override fun run() {
        val taskContext = this.taskContext
        // Any throwable from unpacking, resuming or restoring the context ends up here and goes to
        // handleFatalException, so run never throws.
        val fatalException = try {
            val dispatched = delegate as xe.DispatchedContinuation<T>
            val continuation = dispatched.continuation
            val countOrElement = dispatched.countOrElement
            val context = continuation.context
            // Install the coroutine's thread context while the continuation is resumed
            val oldValue = xe.ThreadContext.updateThreadContext(context, countOrElement)
            // Only when the install returns something other than NO_THREAD_ELEMENTS is the
            // undispatched completion looked up; with null the old context is always restored.
            val undispatchedCompletion: UndispatchedCoroutine? =
                if (oldValue !== xe.ThreadContext.NO_THREAD_ELEMENTS) CoroutineContexts.updateUndispatchedCompletion(continuation, context, oldValue) else null
            try {
                val jobContext = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                // Only the cancellable resume modes (1 and 2) look at the job before resuming
                val job = if (exception == null && (resumeMode == 1 || resumeMode == 2)) jobContext[Job.Key] else null
                // An inactive job turns the resume into a failure with its cause, after
                // cancelResult has seen the state.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    cancelResult(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    continuation.resumeWith(Result.success(getSuccessfulResult(state)))
                }
            } finally {
                // Restoring in finally runs even when resumeWith throws; it is skipped only when a
                // completion exists and clearThreadContext() is false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    xe.ThreadContext.restoreThreadContext(context, oldValue)
                }
            }
            null
        } catch (e: Throwable) {
            e
        }
        // Run the task context cleanup and report whatever failed.
        handleFatalException(fatalException, runCatching { taskContext.afterTask() }.exceptionOrNull())
    }

    /**
     * Reports a failure raised while resuming this task or while cleaning up its task context
     * to the exception handling of the delegate's context.
     */
    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception == null && finallyException == null) return
        // With both failing, the cleanup failure is attached to the resume failure, which is then
        // reported.
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException)
        }
        // Never null here, because the method returned above when both were null.
        val cause = exception ?: finallyException
        val reason = ge.CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        CoroutineExceptions.handleCoroutineException(delegate.context, reason)
    }

}
