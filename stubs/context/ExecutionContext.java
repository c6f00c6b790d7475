// Stand-in for a renamed copy of a kotlinx.coroutines context type (a library piece): a type only.
package context;

public interface ExecutionContext {
}
