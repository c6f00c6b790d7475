// Stand-in for a reduced, renamed copy of SLF4J's ILoggerFactory (a logging-library piece; real SLF4J differs).
package logapi;

public interface ILoggerFactory {
    Logger getLogger(String name);
}
