// Working replacement for a renamed copy of Glide's memoizing supplier (a Glide piece; the real name differs).
package common;

public final class SupplierWrapper<T> implements Supplier<T> {
    private final Supplier<T> supplier;
    private volatile T value;

    public SupplierWrapper(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    @Override
    public synchronized T get() {
        if (value == null) {
            // Null isn't cached and is retried next call; Glide's memoizer throws instead.
            value = supplier.get();
        }
        return value;
    }
}
