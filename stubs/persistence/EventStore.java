// Plain stand-in for a renamed copy of a Firebase datatransport internal (not served): called members only, they do nothing.
package persistence;

import android.database.Cursor;

import event.Encoding;
import metrics.DroppedEvent;

public class EventStore {
    public static Encoding encoding;

    public interface Mapper {
        Object apply(Object input);
    }

    public static Object readCursor(Cursor cursor, Mapper mapper) { return null; }

    public void recordDropped(int count, DroppedEvent.Reason reason, String name) {}
}
