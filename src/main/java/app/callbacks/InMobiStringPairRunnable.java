/*
 * Holds a g6_2 target and two strings and forwards all three to one of two static g6_2 methods
 * when run.
 */
package app.callbacks;

import com.inmobi.media.g6_2;

/**
 * Passes the two strings, in order, to g6_2.b when type is 0, otherwise to g6_2.c.
 */
public final class InMobiStringPairRunnable implements Runnable {
   public final int type;
   public final g6_2 target;
   public final String first;
   public final String second;

   /**
    * The strings are stored as given, nulls included; the target is typed, so run needs no cast.
    */
   public InMobiStringPairRunnable(g6_2 target, String first, String second, int type) {
      this.type = type;
      this.target = target;
      this.first = first;
      this.second = second;
   }

   @Override // java.lang.Runnable
   public final void run() {
      switch (type) {
         case 0:
            g6_2.b(target, first, second);
            return;
         default:
            g6_2.c(target, first, second);
      }
   }
}
