/*
 * Two static wrappers: one passes a hyphenation frequency to a StaticLayout.Builder, the other
 * calls getErrorCode on a WebResourceError.
 */
package app.compat.layout;

public final class LayoutCompat {

    public static void applyHyphenationFrequency(
            android.text.StaticLayout.Builder builder,
            int hyphenationFrequency) {
        builder.setHyphenationFrequency(hyphenationFrequency);
    }


    public static void readErrorCode(final android.webkit.WebResourceError error) {
        error.getErrorCode();
    }
}
