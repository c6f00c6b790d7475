// Plain stand-in for a renamed copy of kotlinx.coroutines' linked-list node (a library piece in this package).
package coroutines;

public abstract class LinkedNode<S> {
    public LinkedNode(S prev) {
    }

    public S getNext() {
        return null;
    }

    public void remove() {
    }
}
