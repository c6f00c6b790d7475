/*
 * Defers one static call on a g6_2 target until an executor or handler runs it.
 */
package app.callbacks;

import com.inmobi.media.g6_2;

/**
 * Calls g6_2.c on the target when type is 0, and g6_2.a for every other type.
 */
public final class InMobiTargetRunnable implements Runnable {
   public final int type;
   public final g6_2 target;

   /**
    * The target is held typed, so a wrong object is rejected when the code is compiled, not when
    * it runs.
    */
   public InMobiTargetRunnable(g6_2 target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override // java.lang.Runnable
   public final void run() {
      switch (type) {
         case 0:
            g6_2.c(target);
            return;
         default:
            g6_2.a(target);
      }
   }
}
