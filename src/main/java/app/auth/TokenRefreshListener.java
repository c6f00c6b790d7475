/*
 * Serves three roles, each reading the single source field in its own way. As a MessageLogger it
 * only rejects null messages and records nothing. As an InstanceFactory it treats source as an
 * InstanceProvider of a Context and returns that context's package name. As an OnFailureListener
 * it treats source as a RefreshHolder and reschedules a token refresh with a doubling delay. The
 * instance must be built with the source type that the called method casts to; any other type
 * throws ClassCastException.
 */
package app.auth;

import app.codec.StringCodec;

import android.content.Context;

import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.OnFailureListener;

import di.InstanceFactory;

import errors.RetryableException;

import inject.InstanceProvider;

import kotlin.jvm.internal.Intrinsics;

import tokenrefresh.RefreshHolder;
import tokenrefresh.RefreshState;

public final class TokenRefreshListener implements
        MessageLogger, InstanceFactory, OnFailureListener {

  public final Object source;


  @Override
  final public void info(String message) {
    Intrinsics.checkNotNullParameter(message,
            StringCodec.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  final public void debug(String message) {
    Intrinsics.checkNotNullParameter(message,
            StringCodec.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  final public void error(String message) {
    Intrinsics.checkNotNullParameter(message,
            StringCodec.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Rejects a null string; the Object constructor below accepts anything, including null.
   */
  public TokenRefreshListener(String value) {
    super();
    Intrinsics.checkNotNullParameter(value,
            StringCodec.decode(new byte[]{},
                    new byte[]{}));
    this.source = value;
  }

  public TokenRefreshListener(Object source) {
    super();
    this.source = source;
  }

  @Override
  public final Object get() {
    // A null package name is turned into a NullPointerException here rather than being returned.
    String packageName = ((Context) ((InstanceProvider) this.source).get()).getPackageName();
    if (packageName == null) {
      throw new NullPointerException(
              "Cannot return null from a non-@Nullable @Provides method");
    } else {
      return packageName;
    }
  }

  @Override
  public final void onFailure(Exception exception) {
    // Failures that are not RetryableException are ignored and schedule nothing.
    if (exception instanceof RetryableException) {
      Logger logger = RefreshState.logger;
      logger.v("Failure to refresh token; scheduling refresh after failure");
      RefreshState state = ((RefreshHolder) this.source).state;
      long currentDelay = state.delaySeconds;
      int delaySeconds = (int) currentDelay;
      // Doubles the delay up to 960 seconds; any unexpected value restarts at 30.
      if (delaySeconds != 30 && delaySeconds != 60 && delaySeconds != 120 && delaySeconds != 240 && delaySeconds != 480) {
        // 960 is the ceiling and is kept, since 60*16 equals 960. Worked values: 30 becomes 60,
        // 480 becomes 960, 960 stays 960, and 0 or 45 resets to 30.
        if (delaySeconds != 960) {
          state.delaySeconds = 30L;
        } else {
          state.delaySeconds = 60L * 16L;
        }
      } else {
        state.delaySeconds = currentDelay * 2L;
      }
      long currentTimeMillis = DefaultClock.getInstance().currentTimeMillis();
      // Example: with a 60-second delay, the next refresh time is now plus 60000 ms.
      state.nextRefreshMillis = (state.delaySeconds * 1000) + currentTimeMillis;
      logger.v(text.StringConcat.concat("Scheduling refresh for ", state.nextRefreshMillis));
      // The task is posted with the same delay in milliseconds, so it runs at about the time
      // stored in nextRefreshMillis.
      state.handler.postDelayed(state.refreshTask, state.delaySeconds * 1000);
    }
  }
}
