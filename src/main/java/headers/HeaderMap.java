/*
 * Contract for header lookup: key test, key iteration and value lookup.
 */
package headers;

import java.util.Iterator;

public interface HeaderMap {
    
    boolean containsKey(String key);
    
    Iterator<String> keyIterator();
    
    String lookup(String key);
    
}
