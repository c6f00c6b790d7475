// Plain stand-in for a renamed copy of kotlinx.coroutines' event loop (a library piece): the nested types only.
package task;

import coroutines.Indexable;
import coroutines.ThreadSafeHeap;

public abstract class EventLoop {
    public abstract static class ScheduledTask implements Indexable, Comparable<ScheduledTask> {
        public int index = -1;
    }

    public static class TaskQueue extends ThreadSafeHeap<ScheduledTask> {
    }
}
