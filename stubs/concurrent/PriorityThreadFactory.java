// Plain stand-in for a renamed copy of a Firebase concurrency internal (not served): the fields a piece reads.
package concurrent;

import android.os.StrictMode;

public class PriorityThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
