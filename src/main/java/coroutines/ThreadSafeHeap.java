/*
 * Keeps elements in a binary min-heap stored in an array and ordered by compareTo, with each
 * element told its heap and its current slot so it can be removed from the middle. The count lives
 * in _size and is read and written through sizeUpdater, and items grows from 4 slots by doubling.
 * add places a task at the end and sifts it up; removeAt swaps the target with the last element
 * and sifts it up or down; swap keeps every moved element's stored index in step. peek and remove
 * lock on the heap, while add, removeAt, siftUp and swap take no lock themselves.
 */
package coroutines;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.internal.Intrinsics;
import task.EventLoop;

public class ThreadSafeHeap<T extends Indexable & Comparable<? super T>> {
    private volatile int _size;
    public T[] items;

    public final void add(EventLoop.ScheduledTask task) {
        // The heap must be an EventLoop.TaskQueue, or this cast throws.
        task.setHeap((EventLoop.TaskQueue) this);
        Indexable[] items = this.items;
        if (items == null) {
            items = new Indexable[4];
            this.items = (T[]) items;
        } else if (size() >= items.length) {
            // Doubles capacity when full, e.g. 4 slots holding 4 elements become 8.
            Object[] copyOf = Arrays.copyOf(items, size() * 2);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            items = (Indexable[]) copyOf;
            this.items = (T[]) items;
        }
        int size = size();
        sizeUpdater.set(this, size + 1);
        items[size] = task;
        // The new element starts at the first free slot, and siftUp then moves it toward the root
        // while it is smaller than its parent.
        task.index = size;
        siftUp(size);
    }

    public final int size() {
        return sizeUpdater.get(this);
    }

    public final T peek() {
        T t;
        synchronized (this) {
            T[] items = this.items;
            // The root holds the smallest element; with no array yet, or after the last element
            // has been removed and its slot cleared, this gives null.
            t = items != null ? items[0] : null;
        }
        return t;
    }

    public final void remove(Indexable t) {
        synchronized (this) {
            // A null heap means the element is in no heap, so removing it a second time does
            // nothing.
            if (t.getHeap() != null) {
                removeAt(t.getIndex());
            }
        }
    }

    public final T removeAt(int i) {
        T[] items = this.items;
        Intrinsics.checkNotNull(items);
        // Shrinking first makes size() the index of the last element, e.g. size 5 removing index 1
        // leaves size 4 and moves the element at 4 into slot 1.
        sizeUpdater.set(this, size() - 1);
        siftDown:
        if (i < size()) {
            swap(i, size());
            int parent = (i - 1) / 2;
            // The moved-in element may be smaller than its new parent; if so it only needs to go
            // up, otherwise it sinks toward the smaller child until neither child is smaller.
            if (i > 0) {
                T item = items[i];
                Intrinsics.checkNotNull(item);
                T parentItem = items[parent];
                Intrinsics.checkNotNull(parentItem);
                if (item.compareTo(parentItem) < 0) {
                    swap(i, parent);
                    siftUp(parent);
                    break siftDown;
                }
            }
            while (true) {
                int child = (i * 2) + 1;
                if (child >= size()) {
                    break;
                }
                T[] array = this.items;
                Intrinsics.checkNotNull(array);
                int right = child + 1;
                if (right < size()) {
                    T rightItem = array[right];
                    Intrinsics.checkNotNull(rightItem);
                    T leftItem = array[child];
                    Intrinsics.checkNotNull(leftItem);
                    if (rightItem.compareTo(leftItem) < 0) {
                        child = right;
                    }
                }
                T item = array[i];
                Intrinsics.checkNotNull(item);
                T childItem = array[child];
                Intrinsics.checkNotNull(childItem);
                if (item.compareTo(childItem) <= 0) {
                    break;
                }
                swap(i, child);
                i = child;
            }
        }
        // After the swap the removed element sits in the freed last slot; it is detached and its
        // slot cleared, so peek on an emptied heap sees null.
        T removed = items[size()];
        Intrinsics.checkNotNull(removed);
        removed.setHeap(null);
        removed.setIndex(-1);
        items[size()] = null;
        return removed;
    }

    public final void siftUp(int i) {
        while (i > 0) {
            T[] items = this.items;
            Intrinsics.checkNotNull(items);
            int parent = (i - 1) / 2;
            T parentItem = items[parent];
            Intrinsics.checkNotNull(parentItem);
            T item = items[i];
            Intrinsics.checkNotNull(item);
            if (parentItem.compareTo(item) > 0) {
                swap(i, parent);
                i = parent;
            } else {
                return;
            }
        }
    }

    public final void swap(int i, int j) {
        T[] items = this.items;
        Intrinsics.checkNotNull(items);
        T fromJ = items[j];
        Intrinsics.checkNotNull(fromJ);
        T fromI = items[i];
        Intrinsics.checkNotNull(fromI);
        items[i] = fromJ;
        items[j] = fromI;
        fromJ.setIndex(i);
        fromI.setIndex(j);
    }

    public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(ThreadSafeHeap.class, "_size");
}
