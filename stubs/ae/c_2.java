// Obfuscated name of kotlin.coroutines.jvm.internal.ContinuationImpl, extended by the compiler continuations copied into
// app/remote3 (*MediaContinuation): plain stand-in that is the real class under this name.
package ae;

import yd.d_2;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @SuppressWarnings("unchecked")
    public c_2(d_2 completion) {
        super(completion);
    }
}
