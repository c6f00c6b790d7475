// Plain stand-in for an obfuscated kotlinx.coroutines FlowCollector as a piece names it: a type only.
package ve;

public interface d1_2<T> {
}
