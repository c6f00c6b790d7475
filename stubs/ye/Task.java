// Plain stand-in for a kotlinx.coroutines scheduler Task base (a library piece).
package ye;

public abstract class Task implements Runnable {
    public TaskContext taskContext;

    public interface TaskContext {
        void afterTask();
    }
}
