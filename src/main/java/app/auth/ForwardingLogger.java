package app.auth;

import codec.text.impl.Decoder;

import runtime.NullChecks;

public final class ForwardingLogger implements MessageLogger {

  public final MessageLogger delegate;

  public ForwardingLogger(TokenRefreshListener messageLogger) {
    super();
    Decoder.decode(new byte[]{}, new byte[]{});
    this.delegate = messageLogger;
  }

  @Override
  final public void info(String message) {
    NullChecks.checkNotNullArgument(message,
            Decoder.INSTANCE.buildMessage(new byte[]{}, new byte[]{}));
    this.delegate.info(message);
  }

  @Override
  final public void debug(String message) {
    NullChecks.checkNotNullArgument(message,
            Decoder.INSTANCE.buildMessage(new byte[]{}, new byte[]{}));
    this.delegate.debug(message);
  }

  @Override
  final public void error(String message) {
    NullChecks.checkNotNullArgument(message,
            Decoder.INSTANCE.buildMessage(new byte[]{}, new byte[]{}));
    this.delegate.error(message);
  }
}
