// Plain stand-in for a renamed copy of a Firebase concurrency internal (not served), under its binary name: a type only.
package concurrent;

public class ScheduledTaskFuture$CompleterImpl implements ScheduledTaskFuture.Completer {
    public ScheduledTaskFuture this$0;
}
