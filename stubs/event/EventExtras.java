// Stand-in for a renamed copy of a Firebase datatransport send-options type (a library piece in this package): a type only.
package event;

public interface EventExtras {
}
