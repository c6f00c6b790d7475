package coroutines;

import context.ExecutionContext;
import task.ContextElement;

public final class Batch {
    public final ExecutionContext context;
    public int index;
    public final Object[] values;
    public final ContextElement<Object>[] waiters;

    /**
     * values and waiters are parallel arrays, both of length size. index starts at 0.
     */
    public Batch(ExecutionContext context, int size) {
        this.context = context;
        this.values = new Object[size];
        this.waiters = new ContextElement[size];
    }
}
