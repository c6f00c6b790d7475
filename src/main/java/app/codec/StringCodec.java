/*
 * A utility class with only a static method; the private constructor keeps it from being
 * instantiated.
 */
package app.codec;

import java.nio.charset.StandardCharsets;

/**
 * Stands where the code decodes its hidden strings. It decodes nothing: it returns the input
 * bytes as text, unchanged (the key is ignored).
 */
public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(byte[] data, byte[] key) {
        // Invalid UTF-8 sequences become replacement characters.
        return new String(data, StandardCharsets.UTF_8);
    }
}
