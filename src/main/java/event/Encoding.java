/*
 * Immutable named encoding whose equality, hash and text form depend only on the name; the
 * constructor rejects a null name.
 */
package event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Encoding {
    public final String name;

    public Encoding(@NonNull String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        return name.equals(((Encoding) o).name);
    }

    @Override
    @NonNull
    public final String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 keeps the hash a function of the name alone, matching equals.
        return name.hashCode() ^ 1000003;
    }
}
