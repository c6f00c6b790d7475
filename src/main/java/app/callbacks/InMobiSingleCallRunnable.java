/*
 * Makes one static call with no arguments, and only when its case is 0.
 */
package app.callbacks;

import com.inmobi.media.g5_2;

public final class InMobiSingleCallRunnable implements Runnable {
   public final int type;

   public InMobiSingleCallRunnable(int type) {
      this.type = type;
   }

   @Override // java.lang.Runnable
   public final void run() {
      // Only type 0 does anything; every other type is a no-op.
      switch(this.type) {
         case 0:
            // Falls through into the empty default, which does nothing.
            g5_2.c();
         default:
      }
   }
}
