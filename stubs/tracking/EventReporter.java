// Plain stand-in for a renamed SDK event reporter (not served): called members only, they do nothing.
package tracking;

import java.io.Serializable;

public class EventReporter {
    public static void report(EventReporter p0, Serializable p1) {}
}
