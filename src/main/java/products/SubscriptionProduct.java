/*
 * Plain mutable holder with no logic. OwnerCallback reads productId to route each product.
 */
package products;

import java.util.List;
import java.util.Map;

/** A store product: its id and, per offer token, the prices of the offer's phases. */
public class SubscriptionProduct {
    public String productId;
    public Map<String, List<ProductPrice>> priceMap;
}
