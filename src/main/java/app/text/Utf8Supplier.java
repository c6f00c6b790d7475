package app.text;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.util.function.Supplier;

public final class Utf8Supplier
        implements Supplier
{
    @Override
    public final Object get() {
        // Each call delegates to Utf8Old.a; nothing is cached here.
        return Utf8Old.a();
    }
}
