// Stand-in for an obfuscated kotlinx.coroutines job interface as a library piece sees it (the app's own uses
// point at kotlinx.coroutines.Job).
package task;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public interface k1_2 extends CoroutineContext.Element {
    CoroutineContext.Key<k1_2> b_2 = new CoroutineContext.Key<k1_2>() {
    };

    boolean isActive();

    CancellationException h();
}
