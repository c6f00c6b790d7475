// Plain stand-in for an obfuscated kotlinx.coroutines scheduler task base (a library piece).
package ye;

public abstract class g_2 implements Runnable {
    public TaskContext b;

    public interface TaskContext {
        void a();
    }
}
