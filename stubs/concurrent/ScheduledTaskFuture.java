// Plain stand-in for a renamed copy of a Firebase concurrency internal (not served): completes nothing.
package concurrent;

public class ScheduledTaskFuture {
    public interface Completer {
    }

    public boolean setException(Throwable error) { return false; }
}
