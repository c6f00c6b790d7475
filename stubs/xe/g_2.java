// Stand-in for an obfuscated kotlinx.coroutines dispatched continuation (a library piece): the fields read.
package xe;

import kotlin.coroutines.Continuation;

public class g_2<T> {
    public Continuation<T> f;
    public Object h;
}
