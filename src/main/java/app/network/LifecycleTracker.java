/*
 * Relays start, stop and destroy lifecycle events to every target in a weakly held set, calling
 * the same method on each target.
 */
package app.network;

import common.Utils;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleTracker implements LifecycleListener {

  /**
   * Backed by a WeakHashMap, so a target that nothing else references leaves the set without an
   * explicit remove.
   */
  public final Set<Target<?>> targets =
      Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

  @Override
  public void onStart() {
    for (Target<?> target : Utils.snapshot(targets)) {
      target.onStart();
    }
  }

  @Override
  public void onStop() {
    for (Target<?> target : Utils.snapshot(targets)) {
      target.onStop();
    }
  }

  @Override
  public void onDestroy() {
    for (Target<?> target : Utils.snapshot(targets)) {
      target.onDestroy();
    }
  }

}
