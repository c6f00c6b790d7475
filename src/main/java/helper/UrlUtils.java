/*
 * Thin static wrapper over Android's URLUtil.isValidUrl.
 */
package helper;

import android.webkit.URLUtil;

/** URL checks for cover images. */
public final class UrlUtils {
    /**
     * The private constructor blocks instantiation.
     */
    private UrlUtils() {
    }

    /** Whether the text is a URL with a known scheme (http, https, file, content, ...). */
    public static boolean isValidUrl(String url) {
        return URLUtil.isValidUrl(url);
    }
}
