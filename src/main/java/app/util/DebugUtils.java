/*
 * Small stateless helpers: a length calculation with a Kotlin null check, StringBuilder appenders,
 * a timestamp writer for Bundles, a mediation log line builder and mappings from integer codes to
 * names.
 */
package app.util;

import android.os.Bundle;

import com.applovin.impl.mediation.MediationAdapter;
import com.applovin.impl.sdk.SdkLogger;
import com.google.android.gms.ads.internal.InternalServices;

import kotlin.jvm.internal.Intrinsics;

public final class DebugUtils {


  /**
   * Throws NullPointerException, using message as the description, if text is null. Example:
   * "hello" with offset 2 gives 3.
   */
  public static int remainingLength(String text, String message, int offset) {
    Intrinsics.checkNotNullExpressionValue(text, message);
    return text.length() - offset;
  }

  /**
   * Returns the whole builder contents, not just the appended part: a builder holding "id=" with 7
   * and ';' returns "id=7;".
   */
  public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
  }

  public static String appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
    builder.append(first);
    builder.append(second);
    builder.append(third);
    builder.append(fourth);
    return builder.toString();
  }

  public static void putCurrentTime(Bundle bundle, String key) {
    // The time comes from the ads internal clock, in epoch milliseconds.
    bundle.putLong(key, InternalServices.getClock().currentTimeMillis());
  }

  /**
   * The logged text is the adapter description, the label and the bundle's toString, appended to
   * whatever the builder already holds.
   */
  public static void logEvent(MediationAdapter adapter, StringBuilder builder, String label, Bundle bundle, SdkLogger logger, String tag) {
    builder.append(MediationAdapter.describe(adapter));
    builder.append(label);
    builder.append(bundle);
    logger.log(tag, builder.toString());
  }

  /**
   * 1 maps to "BASE" and 2 to "REALTIME"; any other code reaches throw null, which throws
   * NullPointerException.
   */
  public static String clockTypeName(int type) {
    if (type != 1) {
      if (type != 2) throw null;
      return "REALTIME";
    }
    return "BASE";
  }

  /**
   * 1 maps to an empty string and 2 to "BAD_CONFIG"; any other code returns the four-letter text
   * "null", not a null reference.
   */
  public static String configStatusName(int status) {
    if (status != 1) {
      if (status != 2) return "null";
      return "BAD_CONFIG";
    }
    return "";
  }

  /**
   * 1 to 4 map to IDLE, QUEUING, QUEUED and RUNNING; other codes return the text "null".
   */
  public static String stateName(int state) {
    if (state != 1) {
      if (state != 2) {
        if (state != 3) {
          if (state != 4) return "null";
          return "RUNNING";
        }
        return "QUEUED";
      }
      return "QUEUING";
    }
    return "IDLE";
  }
}
