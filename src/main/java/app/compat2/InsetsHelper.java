/*
 * Static wrapper that sets the tappable-element insets on a WindowInsets.Builder.
 */
package app.compat2;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsHelper {
  public static void applyTappableInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setTappableElementInsets(insets);
  }
}
