// Stand-in for a renamed copy of SLF4J's substitute-logging event (a logging-library piece): a type only.
package logevent;

public interface LogEvent {
}
