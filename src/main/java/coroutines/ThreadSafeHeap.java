package coroutines;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.internal.Intrinsics;
import task.EventLoop;

/**
 * Binary min-heap kept in an array. The parent of i is (i-1)/2 and its children are 2i+1 and 2i+2.
 * Each element stores its own index so it can be removed directly.
 */
public class ThreadSafeHeap<T extends Indexable & Comparable<? super T>> {
    private volatile int _size;
    public T[] items;

    public final void add(EventLoop.ScheduledTask task) {
        task.setHeap((EventLoop.TaskQueue) this);
        Indexable[] tArr = this.items;
        if (tArr == null) {
            // The array starts with 4 slots and doubles whenever size reaches capacity.
            tArr = new Indexable[4];
            this.items = (T[]) tArr;
        } else if (size() >= tArr.length) {
            Object[] copyOf = Arrays.copyOf(tArr, size() * 2);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            tArr = (Indexable[]) copyOf;
            this.items = (T[]) tArr;
        }
        int size = size();
        // Size grows before the slot is filled. The new element then sifts up from the last
        // position.
        sizeUpdater.set(this, size + 1);
        tArr[size] = task;
        task.index = size;
        siftUp(size);
    }

    public final int size() {
        return sizeUpdater.get(this);
    }

    public final T peek() {
        T t;
        synchronized (this) {
            T[] tArr = this.items;
            // Returns the smallest element, or null when nothing is stored. removeAt clears
            // vacated slots, so an emptied heap yields null here.
            t = tArr != null ? tArr[0] : null;
        }
        return t;
    }

    public final void remove(Indexable t) {
        synchronized (this) {
            // Elements already detached have a null heap and are skipped, so a second remove does
            // nothing.
            if (t.getHeap() != null) {
                removeAt(t.getIndex());
            }
        }
    }

    /**
     * Requires an allocated array and i below the current size. Size is reduced first, so size()
     * then names the last slot. For example, with 5 elements and i 1, slots 1 and 4 swap and the
     * element in slot 4 is returned.
     */
    public final T removeAt(int i) {
        T[] tArr = this.items;
        Intrinsics.checkNotNull(tArr);
        sizeUpdater.set(this, size() - 1);
        siftDown:
        if (i < size()) {
            swap(i, size());
            int i2 = (i - 1) / 2;
            if (i > 0) {
                Comparable comparable = (Comparable) tArr[i];
                Intrinsics.checkNotNull(comparable);
                Comparable comparable2 = (Comparable) tArr[i2];
                Intrinsics.checkNotNull(comparable2);
                // An element moved into the hole that is smaller than its parent only needs to
                // sift up. Otherwise it sifts down.
                if (comparable.compareTo(comparable2) < 0) {
                    swap(i, i2);
                    siftUp(i2);
                    break siftDown;
                }
            }
            while (true) {
                int i3 = (i * 2) + 1;
                if (i3 >= size()) {
                    break;
                }
                T[] tArr2 = this.items;
                Intrinsics.checkNotNull(tArr2);
                int i4 = i3 + 1;
                if (i4 < size()) {
                    Comparable comparable3 = (Comparable) tArr2[i4];
                    Intrinsics.checkNotNull(comparable3);
                    Comparable comparable4 = (Comparable) tArr2[i3];
                    Intrinsics.checkNotNull(comparable4);
                    // Pick the smaller child so the parent stays no greater than both children.
                    if (comparable3.compareTo(comparable4) < 0) {
                        i3 = i4;
                    }
                }
                Comparable comparable5 = (Comparable) tArr2[i];
                Intrinsics.checkNotNull(comparable5);
                Comparable comparable6 = (Comparable) tArr2[i3];
                Intrinsics.checkNotNull(comparable6);
                if (comparable5.compareTo(comparable6) <= 0) {
                    break;
                }
                swap(i, i3);
                i = i3;
            }
        }
        T t = tArr[size()];
        Intrinsics.checkNotNull(t);
        // Detach the removed element so later remove calls ignore it, and clear its slot.
        t.setHeap(null);
        t.setIndex(-1);
        tArr[size()] = null;
        return t;
    }

    public final void siftUp(int i) {
        while (i > 0) {
            T[] tArr = this.items;
            Intrinsics.checkNotNull(tArr);
            int i2 = (i - 1) / 2;
            Comparable comparable = (Comparable) tArr[i2];
            Intrinsics.checkNotNull(comparable);
            Comparable comparable2 = (Comparable) tArr[i];
            Intrinsics.checkNotNull(comparable2);
            if (comparable.compareTo(comparable2) > 0) {
                swap(i, i2);
                i = i2;
            } else {
                return;
            }
        }
    }

    public final void swap(int i, int i2) {
        T[] tArr = this.items;
        Intrinsics.checkNotNull(tArr);
        T t = tArr[i2];
        Intrinsics.checkNotNull(t);
        T t2 = tArr[i];
        Intrinsics.checkNotNull(t2);
        tArr[i] = t;
        tArr[i2] = t2;
        // Both elements' stored indices follow their new slots. removeAt depends on this.
        t.setIndex(i);
        t2.setIndex(i2);
    }

    public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(ThreadSafeHeap.class, "_size");
}
