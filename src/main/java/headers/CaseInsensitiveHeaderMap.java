/*
 * Keeps header names and values in a TreeMap ordered by String.CASE_INSENSITIVE_ORDER, so every
 * lookup ignores letter case and keys iterate in that order.
 */
package headers;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public class CaseInsensitiveHeaderMap implements HeaderMap {
    
    public final TreeMap<String, String> entries = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    
    @Override
    public final boolean containsKey(String key) {
        return entries.containsKey(key);
    }
    
    @Override
    public final Iterator<String> keyIterator() {
        return Collections.unmodifiableSet(entries.keySet()).iterator();
    }
    
    @Override
    public final String lookup(String key) {
        String value = entries.get(key);
        // A missing key gives "" rather than null, so "" cannot tell absence from an empty stored
        // value.
        return value == null ? "" : value;
    }
    
    public final void put(String key, String value) {
        // Putting "host" after "Host" replaces the value, but the TreeMap keeps the first spelling
        // as the key.
        entries.put(key, value);
    }
    
}
