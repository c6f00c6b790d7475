package app.auth;

import app.codec.StringCodec;

import runtime.NullChecks;

public final class ForwardingLogger implements MessageLogger {

  public final MessageLogger delegate;

  public ForwardingLogger(TokenRefreshListener messageLogger) {
    super();
    StringCodec.decode(new byte[]{}, new byte[]{});
    this.delegate = messageLogger;
  }

  @Override
  final public void info(String message) {
    NullChecks.checkNotNullArgument(message,
            StringCodec.decode(new byte[]{}, new byte[]{}));
    this.delegate.info(message);
  }

  @Override
  final public void debug(String message) {
    NullChecks.checkNotNullArgument(message,
            StringCodec.decode(new byte[]{}, new byte[]{}));
    this.delegate.debug(message);
  }

  @Override
  final public void error(String message) {
    NullChecks.checkNotNullArgument(message,
            StringCodec.decode(new byte[]{}, new byte[]{}));
    this.delegate.error(message);
  }
}
