/*
 * Immutable event carrying a payload, a priority and optional product data, implementing the
 * accessors of EventBase. The code is always null and the priority always DEFAULT, since the
 * constructor sets no other values. Equality and hashing cover all four accessors, and equals
 * accepts any EventBase, not only Event.
 */
package event;

import androidx.annotation.Nullable;

public final class Event<T> extends EventBase<T> {
    public final Integer code = null;
    public final T payload;
    public final Priority priority;
    public final ProductDataBase productData;

    /**
     * Rejects a null payload; the cast to T is unchecked, so a payload of the wrong type fails
     * only when later read as T.
     */
    public Event(Object payload, @Nullable ProductData productData) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = (T) payload;
        priority = Priority.DEFAULT;
        this.productData = productData;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EventBase) {
            EventBase other = (EventBase) o;
            // A null code matches only a null code; since code is always null here, an EventBase
            // that has a code is never equal.
            if (code == null ? other.getCode() == null : code.equals(other.getCode())) {
                if (payload.equals(other.getPayload()) && priority.equals(other.getPriority())) {
                    if (productData == null ? other.getProductData() == null
                            : productData.equals(other.getProductData())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer code = this.code;
        // Fields are mixed in the order code, payload, priority, productData, each step XOR then
        // multiply by 1000003; with code null the first term is 0 ^ 1000003.
        int h = ((((code == null ? 0 : code.hashCode()) ^ 1000003) * 1000003 ^ payload.hashCode()) * 1000003
                ^ priority.hashCode()) * 1000003;
        ProductDataBase productData = this.productData;
        return (productData != null ? productData.hashCode() : 0) ^ h;
    }

    @Override
    @Nullable
    public final Integer getCode() {
        return code;
    }

    @Override
    public final T getPayload() {
        return payload;
    }

    @Override
    public final Priority getPriority() {
        return priority;
    }

    @Override
    @Nullable
    public final ProductDataBase getProductData() {
        return productData;
    }

    @Override
    public final String toString() {
        return "Event{code=" + code + ", payload=" + payload + ", priority=" + priority + ", productData="
                + productData + "}";
    }
}
