// Stand-in for a renamed copy of kotlinx.coroutines' debug boundary frame class (a library piece): a type only.
package frames;

public final class CoroutineBoundary {
}
