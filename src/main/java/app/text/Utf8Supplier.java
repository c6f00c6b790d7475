package app.text;

import java.util.function.Supplier;

public final class Utf8Supplier
        implements Supplier
{
    @Override
    public final Object get() {
        // The library's own supplier (Utf8Old.a) is private to it; nothing is supplied here.
        return null;
    }
}
