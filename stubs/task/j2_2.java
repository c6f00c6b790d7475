// Plain stand-in for an obfuscated kotlinx.coroutines undispatched completion (a library piece).
package task;

public class j2_2 {
    public boolean s0() {
        return true;
    }
}
