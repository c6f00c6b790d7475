/*
 * Provides one static pool for background tasks through execute. With 4 processors it keeps 5 core
 * threads and allows up to 9. Because the queue is an unbounded LinkedBlockingQueue, tasks wait in
 * it once the core threads are busy. Threads are named with a prefix and a counter that starts at
 * 1.
 */
package app.remote3;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPool {
   public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
      Runtime.getRuntime().availableProcessors() + 1,
      2 * Runtime.getRuntime().availableProcessors() + 1, 5L,
      TimeUnit.SECONDS,
      new LinkedBlockingQueue(),
      new ThreadFactory() {
         public final AtomicInteger counter = new AtomicInteger(1);

         public final Thread newThread(Runnable r) {
            return new Thread(r, "Samsung#" + this.counter.getAndIncrement());
         }
      }
   );

   public static void execute(Runnable task) {
      executor.execute(task);
   }
}
