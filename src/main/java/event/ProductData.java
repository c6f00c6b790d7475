/*
 * Optional product ID wrapped as the concrete ProductDataBase, with equality, hash and text form
 * based on the ID alone.
 */
package event;

import androidx.annotation.Nullable;

public final class ProductData extends ProductDataBase {
    public final Integer productId;

    public ProductData(@Nullable Integer productId) {
        this.productId = productId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ProductDataBase with the same ID counts as equal; a null ID equals only another null
        // ID.
        if (o instanceof ProductDataBase) {
            Integer otherId = ((ProductDataBase) o).getProductId();
            if (productId == null) {
                return otherId == null;
            }
            return productId.equals(otherId);
        }
        return false;
    }

    @Override
    @Nullable
    public final Integer getProductId() {
        return productId;
    }

    @Override
    public final int hashCode() {
        // A null ID hashes as 0 ^ 1000003, that is 1000003.
        return (productId == null ? 0 : productId.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + productId + "}";
    }
}
