/*
 * Runs a Task and returns its result, and is annotated for use on worker threads.
 */
package app.task;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface BlockingRunner {

  <T> T run(BlockingRunner.Task<T> task);

  interface Task<T> {

    T execute();
  }
}
