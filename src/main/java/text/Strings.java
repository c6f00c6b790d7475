/*
 * Two string helpers: one appends an int in hex to a buffer, the other joins a tag and a message
 * and passes them with an id to ad_2.a.
 */
package text;

import com.mbridge.msdk.foundation.tools.ad_2;

public final class Strings {

  /**
   * Returns the whole buffer, not just the hex digits: a buffer holding "id=" with d 255 gives
   * "id=ff", and negative values come out as eight two's-complement digits, -1 giving "ffffffff".
   */
  public static String toHex(int d, StringBuilder buffer) {
    buffer.append(Integer.toHexString(d));
    return buffer.toString();
  }

  public static void reportMessage(String tag, String message, String id) {
    final StringBuilder builder = new StringBuilder(tag);

    // The tag comes first, with no separator before the message.
    ad_2.a(id, builder.append(message).toString());
  }
}
