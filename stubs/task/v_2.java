// Stand-in for an obfuscated kotlinx.coroutines completed-exceptionally state (a library piece).
package task;

public class v_2 {
    public final Throwable a;

    public v_2(Throwable a) {
        this.a = a;
    }
}
