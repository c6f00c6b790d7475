// Stand-in for a reduced, renamed copy of SLF4J's Logger (a logging-library piece; real SLF4J differs).
package logapi;

import marker.Marker;

public interface Logger {
    String getName();

    void trace(String message);

    boolean isEnabled();

    void log(String message, Integer value, Object argument);

    void warn(String message, Throwable throwable);

    void debug(Object object, String message);

    void logWithMarker(String message, Marker marker);

    void error(String message);
}
