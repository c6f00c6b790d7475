/*
 * Lets an element placed in a ThreadSafeHeap record the heap holding it and its array slot there.
 */
package coroutines;

import task.EventLoop;

public interface Indexable {
    public abstract void setHeap(EventLoop.TaskQueue heap);

    public abstract ThreadSafeHeap<?> getHeap();

    public abstract int getIndex();

    public abstract void setIndex(int i);
}
