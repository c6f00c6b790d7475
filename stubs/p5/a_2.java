// Plain stand-in for an obfuscated kotlinx.coroutines Symbol (internal, not public API): a named marker.
package p5;

public class a_2 {
    public a_2(int kind, String name) {}
}
