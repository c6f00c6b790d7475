/*
 * Keeps a geolocation permission callback and its origin. A dialog click then hands both, with the
 * dialog and the button index, to the static ib_2$h.b.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.ib_2$h;

public final class GeoDenyClickListener implements DialogInterface.OnClickListener {
   public final GeolocationPermissions.Callback callback;
   public final String origin;

   /**
    * The origin comes first here, the reverse of the field order.
    */
   public GeoDenyClickListener(String origin, GeolocationPermissions.Callback callback) {
      this.callback = callback;
      this.origin = origin;
   }

   @Override // android.content.DialogInterface$OnClickListener
   public final void onClick(DialogInterface dialog, int which) {
      ib_2$h.b(this.callback, this.origin, dialog, which);
   }
}
