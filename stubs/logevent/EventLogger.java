// Plain stand-in for a renamed copy of SLF4J's event-recording logger (a logging-library piece): logs nothing.
package logevent;

import app.logging.DelegatingLogger;
import logapi.Logger;
import marker.Marker;

import java.util.Queue;

public final class EventLogger implements Logger {
    private final DelegatingLogger logger;

    /**
     * The queue is never used; SLF4J's recording logger adds every call to it as an event.
     */
    public EventLogger(DelegatingLogger logger, Queue<LogEvent> queue) {
        this.logger = logger;
    }

    @Override
    public String getName() {
        return logger.getName();
    }

    @Override
    public void trace(String message) {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void log(String message, Integer value, Object argument) {
    }

    @Override
    public void warn(String message, Throwable throwable) {
    }

    @Override
    public void debug(Object object, String message) {
    }

    @Override
    public void logWithMarker(String message, Marker marker) {
    }

    @Override
    public void error(String message) {
    }
}
