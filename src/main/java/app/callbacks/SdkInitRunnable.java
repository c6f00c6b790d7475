/*
 * Runs one of two static calls by type: 0 calls gb_2.a(), and any other value calls InMobiSdk.b().
 */
package app.callbacks;

import com.inmobi.media.gb_2;
import com.inmobi.sdk.InMobiSdk;

public final class SdkInitRunnable implements Runnable {
   public final int type;

   public SdkInitRunnable(int type) {
      this.type = type;
   }

   @Override // java.lang.Runnable
   public final void run() {
      switch (this.type) {
         case 0:
            gb_2.a();
            return;
         default:
            InMobiSdk.b();
      }
   }
}
