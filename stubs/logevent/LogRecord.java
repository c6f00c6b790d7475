// Stand-in for a renamed copy of SLF4J's event record type (a logging-library piece): a type only.
package logevent;

public interface LogRecord {
}
