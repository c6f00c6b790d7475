// Stand-in for a renamed copy of Firebase datatransport's Priority (a library piece in this package).
package event;

public enum Priority {
    DEFAULT
}
