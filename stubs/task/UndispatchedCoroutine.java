// Plain stand-in for a kotlinx.coroutines UndispatchedCoroutine (a library piece).
package task;

public class UndispatchedCoroutine {
    public boolean clearThreadContext() {
        return true;
    }
}
