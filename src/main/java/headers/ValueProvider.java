/*
 * Header map contract adding one string value, a type distinct from ValueHolder.
 */
package headers;

public interface ValueProvider extends HeaderMap {
    String getValue();
}
