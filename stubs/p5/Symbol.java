// Plain stand-in for a kotlinx.coroutines Symbol (internal, not public API): a named marker.
package p5;

public class Symbol {
    public Symbol(int kind, String name) {}
}
