/*
 * Case-insensitive header map whose value is "*" until defaultValue is reassigned.
 */
package headers;

public final class WildcardHeaders extends CaseInsensitiveHeaderMap implements HeaderMap, ValueProvider {
    
    public String defaultValue = "*";
    
    @Override
    public final String getValue() {
        return defaultValue;
    }
    
}
