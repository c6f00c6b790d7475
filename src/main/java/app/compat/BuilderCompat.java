/*
 * Static helpers that pass one value straight to a platform builder: the contextual flag of a
 * notification action, or a window's stable insets.
 */
package app.compat;

import android.app.Notification;
import android.graphics.Insets;
import android.view.WindowInsets;

public final class BuilderCompat {

  public static void setActionContextual(Notification.Action.Builder builder, boolean setContextual) {
    builder.setContextual(setContextual);
  }

  public static void setWindowStableInsets(WindowInsets.Builder builder, Insets systemInsets) {
    builder.setStableInsets(systemInsets);
  }

}
