/*
 * Registers a handler for each class and returns the registry's own type, so register calls can be
 * chained.
 */
package app.typed;

import androidx.annotation.NonNull;

import handler.TypeHandler;

public interface TypeRegistry<T extends TypeRegistry<T>> {

  @NonNull
  <U> T register(@NonNull Class<U> type, @NonNull TypeHandler<? super U> handler);

}
