// Stand-in for a renamed copy of a kotlinx.coroutines context element (a library piece): a type only.
package task;

public interface ContextElement<T> {
}
