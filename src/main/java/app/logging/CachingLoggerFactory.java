/*
 * Hands out one DelegatingLogger per name, created on first request and cached. Every logger
 * shares the factory's single event queue. Both methods are synchronized, so concurrent requests
 * for the same name get the same instance.
 */
package app.logging;

import logapi.ILoggerFactory;
import logapi.Logger;

import logevent.LogEvent;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class CachingLoggerFactory implements ILoggerFactory {

  public boolean noOpMode;
  public final HashMap loggers;
  public final LinkedBlockingQueue<LogEvent> eventQueue;

  public CachingLoggerFactory() {
    this.noOpMode = false;
    this.loggers = new HashMap();
    this.eventQueue = new LinkedBlockingQueue<>();
  }

  @Override
  public final synchronized Logger getLogger(String name) {
    DelegatingLogger logger = (DelegatingLogger) this.loggers.get(name);
    if (logger == null) {
      // noOpMode is copied at creation, so changing it later affects only loggers created
      // afterwards.
      logger = new DelegatingLogger(name, this.eventQueue, this.noOpMode);
      this.loggers.put(name, logger);
    }
    return logger;
  }

  /**
   * Loggers already handed out keep the same queue, which is now emptied; the next getLogger call
   * for a name creates a fresh instance.
   */
  public final synchronized void reset() {
    this.loggers.clear();
    this.eventQueue.clear();
  }
}
