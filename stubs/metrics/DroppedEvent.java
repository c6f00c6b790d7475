// Plain stand-in for a renamed copy of a Firebase datatransport internal (not served): a type only.
package metrics;

public class DroppedEvent {
    public enum Reason { MESSAGE_TOO_OLD }
}
