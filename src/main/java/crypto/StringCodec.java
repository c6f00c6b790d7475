/*
 * Static pass-through: decode returns the data it is given, whatever the second argument.
 */
package crypto;

/**
 * Stands where the code decodes stored data hidden with the package name. It decodes nothing: it
 * returns its input unchanged (the package name is ignored).
 */
public final class StringCodec {
    /**
     * No instances are made; only the static method is used.
     */
    private StringCodec() {
    }

    public static String decode(String data, String packageName) {
        return data;
    }
}
