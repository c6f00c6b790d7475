/*
 * Forwards the PixelCopy result code, together with the stored ie.s listener and sa_2 source, to
 * the static sa_2.a.
 */
package app.callbacks;

import android.view.PixelCopy;

import com.inmobi.media.sa_2;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
   public final ie.s listener;
   public final sa_2 source;

   public PixelCopyListener(ie.s listener, sa_2 source) {
      this.listener = listener;
      this.source = source;
   }

   @Override // android.view.PixelCopy$OnPixelCopyFinishedListener
   public final void onPixelCopyFinished(int copyResult) {
      sa_2.a(this.listener, this.source, copyResult);
   }
}
