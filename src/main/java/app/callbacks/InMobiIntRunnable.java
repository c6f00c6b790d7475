/*
 * Stores a target, an int and a case number; on run it casts the target for that case and passes
 * the int along.
 */
package app.callbacks;

import com.inmobi.media.d6_2;
import com.inmobi.media.g6_2;

/**
 * Passes value to d6_2.a when type is 0, otherwise to g6_2.a. The target must match that class.
 */
public final class InMobiIntRunnable implements Runnable {
   public final int type;
   public final Object target;
   public final int value;

   /**
    * The target is not cast until run, so a mismatched target fails there.
    */
   public InMobiIntRunnable(Object target, int value, int type) {
      this.type = type;
      this.target = target;
      this.value = value;
   }

   @Override // java.lang.Runnable
   public final void run() {
      switch (type) {
         case 0:
            d6_2.a((d6_2)target, value);
            return;
         default:
            g6_2.a((g6_2)target, value);
      }
   }
}
