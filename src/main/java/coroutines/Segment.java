/*
 * A node in a linked chain of segments that packs a cleaned-slot count and a pointer count into
 * one atomic int. It becomes reclaimable once that int equals the slot count, meaning no pointers
 * remain and every slot is cleaned, and it also has a successor.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import context.ExecutionContext;
import task.IncompleteState;

public abstract class Segment<S extends Segment<S>> extends LinkedNode<S> implements IncompleteState {
    // Low 16 bits count cleaned slots, the bits above count pointers.
    private volatile int cleanedAndPointers;
    public final long id;

    public Segment(long id, S prev, int pointers) {
        super(prev);
        this.id = id;
        // Starts with no cleaned slots, e.g. two pointers give 2 << 16 = 131072.
        this.cleanedAndPointers = pointers << 16;
    }

    @Override
    public final boolean isReclaimable() {
        return updater.get(this) == getSlotCount() && getNext() != null;
    }

    public abstract void cleanSlot(int index, ExecutionContext context);

    public final boolean releasePointer() {
        // Drops one pointer; with 16 slots, a word of 65536 + 16 becomes 16, and if a next segment
        // exists true is returned.
        return updater.addAndGet(this, -65536) == getSlotCount() && getNext() != null;
    }

    public final boolean tryAddPointer() {
        int current;
        do {
            current = updater.get(this);
            // Refuses a reclaimable segment; the compare-and-set loop retries when another thread
            // changed the word in between.
            if (current == getSlotCount() && getNext() != null) {
                return false;
            }
        } while (!updater.compareAndSet(this, current, current + 65536));
        return true;
    }

    public abstract int getSlotCount();

    public final void addPointer() {
        // Adds one to the low half; when the whole word reaches the slot count the segment unlinks
        // itself through remove.
        if (updater.incrementAndGet(this) == getSlotCount()) {
            remove();
        }
    }

    public static final AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(Segment.class, "cleanedAndPointers");
}
