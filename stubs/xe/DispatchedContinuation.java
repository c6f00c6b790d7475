// Stand-in for a kotlinx.coroutines DispatchedContinuation (a library piece): the fields read.
package xe;

import kotlin.coroutines.Continuation;

public class DispatchedContinuation<T> {
    public Continuation<T> continuation;
    public Object countOrElement;
}
