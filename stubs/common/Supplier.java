// Stand-in for a renamed copy of Glide's internal supplier interface (a Glide piece; the real name differs).
package common;

public interface Supplier<T> {
    T get();
}
