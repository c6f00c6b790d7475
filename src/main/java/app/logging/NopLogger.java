/*
 * Shared singleton logger that discards every message, reports isEnabled as false and gives "NOP"
 * as its name; DelegatingLogger returns it in no-op mode.
 */
package app.logging;

import marker.Marker;

public final class NopLogger extends BaseLogger {

  public static final NopLogger INSTANCE = new NopLogger();

  @Override
  public final boolean isEnabled() {
    return false;
  }

  @Override
  public final void log(String message, Integer value, Object argument) {
  }

  @Override
  public final void warn(String message, Throwable throwable) {
  }

  @Override
  public final void debug(Object object, String message) {
  }

  @Override
  public final void logWithMarker(String message, Marker marker) {
  }

  @Override
  public final void error(String message) {
  }

  @Override
  public final void trace(String message) {
  }

  @Override
  public final String getName() {
    return "NOP";
  }
}
