package coroutines;

import context.ExecutionContext;
import task.ContextElement;

public final class Batch {
    public final ExecutionContext context;
    public int index;
    public final Object[] values;
    public final ContextElement<Object>[] waiters;

    /**
     * values and waiters are parallel arrays, both of length i. index starts at 0.
     */
    public Batch(ExecutionContext context, int i) {
        this.context = context;
        this.values = new Object[i];
        this.waiters = new ContextElement[i];
    }
}
