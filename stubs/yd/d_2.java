// Obfuscated name of kotlin.coroutines.Continuation in the compiler continuations copied into app/remote3
// (*MediaContinuation): plain stand-in that is the real interface under this name.
package yd;

public interface d_2<T> extends kotlin.coroutines.Continuation<T> {
}
