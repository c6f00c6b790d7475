/*
 * Abstract contract for events: an optional code, a payload, a priority and optional product data,
 * implemented by Event.
 */
package event;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EventBase<T> {
    @Nullable
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();

    @Nullable
    public abstract ProductDataBase getProductData();

}
