/*
 * Picks between two static calls with no arguments, using a case number fixed at construction.
 */
package app.callbacks;

import com.inmobi.media.gb_2;
import com.inmobi.media.o3_2;

/**
 * Type 0 runs gb_2.e, and every other type runs o3_2.K.
 */
public final class InMobiStaticCallRunnable implements Runnable {
   public final int type;

   public InMobiStaticCallRunnable(int type) {
      this.type = type;
   }

   @Override // java.lang.Runnable
   public final void run() {
      // Only 0 is tested, so negative values run o3_2.K too.
      switch (this.type) {
         case 0:
            gb_2.e();
            return;
         default:
            o3_2.K();
      }
   }
}
