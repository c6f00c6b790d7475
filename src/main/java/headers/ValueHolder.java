/*
 * Header map contract that also exposes a single string value.
 */
package headers;

public interface ValueHolder extends HeaderMap {
    String getValue();
}
