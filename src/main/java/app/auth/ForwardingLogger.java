/*
 * Logger that passes each info, debug and error message unchanged to one delegate after a Kotlin
 * non-null check on the message. The constructor only accepts a TokenRefreshListener, whose own
 * logging methods check the message and then do nothing with it.
 */
package app.auth;

import app.codec.StringCodec;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardingLogger implements MessageLogger {

  public final MessageLogger delegate;

  /**
   * The listener is stored under its MessageLogger type, so only the three logging methods are
   * reachable through delegate.
   */
  public ForwardingLogger(TokenRefreshListener messageLogger) {
    super();
    StringCodec.decode(new byte[]{}, new byte[]{});
    this.delegate = messageLogger;
  }

  @Override
  final public void info(String message) {
    Intrinsics.checkNotNullParameter(message,
            StringCodec.decode(new byte[]{}, new byte[]{}));
    this.delegate.info(message);
  }

  @Override
  final public void debug(String message) {
    Intrinsics.checkNotNullParameter(message,
            StringCodec.decode(new byte[]{}, new byte[]{}));
    this.delegate.debug(message);
  }

  @Override
  final public void error(String message) {
    Intrinsics.checkNotNullParameter(message,
            StringCodec.decode(new byte[]{}, new byte[]{}));
    this.delegate.error(message);
  }
}
