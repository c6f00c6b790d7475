/*
 * Case-insensitive header map carrying one mutable value, null until assigned.
 */
package headers;

public final class FieldHeaders extends CaseInsensitiveHeaderMap implements HeaderMap, ValueHolder {
    
    public String value;
    
    @Override
    public final String getValue() {
        return value;
    }
    
}
