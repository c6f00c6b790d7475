/*
 * Builds a store details URL by appending the package and the suffix unescaped. Example: "a.b"
 * with "&hl=en" gives "...details?id=a.b&hl=en". A StringBuilder is returned so callers can keep
 * appending.
 */
package app.text;

/** Store links built from a package name. */
public final class StoreLinks {
    /** The store page URL of {@code pkg} followed by {@code suffix}. */
    public static StringBuilder startUrl(String pkg, String suffix) {
        StringBuilder url = new StringBuilder("https://play.google.com/store/apps/details?id=");
        url.append(pkg);
        url.append(suffix);
        return url;
    }
}
