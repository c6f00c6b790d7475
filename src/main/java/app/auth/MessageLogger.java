/*
 * Three-level logging contract: info, debug and error each take one message.
 */
package app.auth;

public interface MessageLogger {

  void info(String message);

  void debug(String message);

  void error(String message);
}
