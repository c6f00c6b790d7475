package app.task;

import androidx.annotation.WorkerThread;

/**
 * Per the annotation, run must be called from a worker thread only.
 */
@WorkerThread
public interface BlockingRunner {

  <T> T run(BlockingRunner.Task2<T> task);

  interface Task2<T> {

    T execute();
  }
}
