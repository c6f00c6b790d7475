/*
 * Logger whose every call is resolved through getDelegate. That method picks the delegate when one
 * is set; otherwise NopLogger in no-op mode; otherwise an EventLogger, created on first use, that
 * is bound to this logger and the shared queue. Equality and hashing depend only on the logger
 * name. isLogMethodPresent probes the delegate's class once by reflection and caches the answer.
 */
package app.logging;

import logapi.Logger;

import logevent.EventLogger;
import logevent.LogEvent;
import logevent.LogRecord;

import marker.Marker;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public final class DelegatingLogger implements Logger {

  public final boolean noOpMode;
  public final String loggerName;
  public final Queue<LogEvent> eventQueue;
  public EventLogger eventLogger;
  /**
   * Volatile, so a delegate assigned on another thread is seen by the next getDelegate call.
   */
  public volatile Logger delegate;
  public Method logMethod;
  public Boolean logMethodChecked;

  public DelegatingLogger(
          String name, LinkedBlockingQueue<LogEvent> queue, boolean noOp) {
    this.loggerName = name;
    this.eventQueue = queue;
    this.noOpMode = noOp;
  }

  public final Logger getDelegate() {
    if (this.delegate != null) {
      return this.delegate;
    }
    // In no-op mode no EventLogger is created, so nothing is queued.
    if (this.noOpMode) {
      return NopLogger.INSTANCE;
    }
    if (this.eventLogger == null) {
      this.eventLogger = new EventLogger(this, this.eventQueue);
    }
    return this.eventLogger;
  }

  @Override
  public final String getName() {
    return this.loggerName;
  }

  @Override
  public final void trace(String message) {
    getDelegate().trace(message);
  }

  @Override
  public final boolean isEnabled() {
    return getDelegate().isEnabled();
  }

  @Override
  public final void log(String message, Integer value, Object argument) {
    getDelegate().log(message, value, argument);
  }

  @Override
  public final void warn(String message, Throwable throwable) {
    getDelegate().warn(message, throwable);
  }

  @Override
  public final void debug(Object object, String message) {
    getDelegate().debug(object, message);
  }

  @Override
  public final void logWithMarker(String message, Marker marker) {
    getDelegate().logWithMarker(message, marker);
  }

  @Override
  public final void error(String message) {
    getDelegate().error(message);
  }

  /**
   * Requires delegate to be set, since getClass on a null delegate throws NullPointerException.
   * The result is cached after the first call, so replacing the delegate later does not repeat the
   * lookup.
   */
  public final boolean isLogMethodPresent() {
    if (this.logMethodChecked != null) {
      return this.logMethodChecked;
    }
    try {
      // getMethod finds only public log methods taking a LogRecord, including inherited ones.
      this.logMethod = this.delegate.getClass().getMethod("log", LogRecord.class);
      this.logMethodChecked = Boolean.TRUE;
    } catch (NoSuchMethodException ignored) {
      this.logMethodChecked = Boolean.FALSE;
    }
    return this.logMethodChecked;
  }

  @Override
  public final int hashCode() {
    return this.loggerName.hashCode();
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // The exact class comparison makes subclass instances never equal to this logger.
    if (other == null || DelegatingLogger.class != other.getClass()) {
      return false;
    }
    DelegatingLogger delegatingLogger = (DelegatingLogger) other;
    // Two loggers with the same name are equal even if their queues or delegates differ.
    if (this.loggerName.equals(delegatingLogger.loggerName)) {
      return true;
    }
    return false;
  }
}
