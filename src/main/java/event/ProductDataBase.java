/*
 * Abstract holder of an optional product ID, implemented by ProductData.
 */
package event;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProductDataBase {

    @Nullable
    public abstract Integer getProductId();
}
