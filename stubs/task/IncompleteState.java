// Stand-in for a renamed copy of a kotlinx.coroutines state marker (a library piece).
package task;

public interface IncompleteState {
    boolean isReclaimable();
}
