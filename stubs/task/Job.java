// Stand-in for a kotlinx.coroutines Job interface as a library piece sees it (the app's own uses
// point at kotlinx.coroutines.Job).
package task;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public interface Job extends CoroutineContext.Element {
    CoroutineContext.Key<Job> Key = new CoroutineContext.Key<Job>() {
    };

    boolean isActive();

    CancellationException getCancellationException();
}
