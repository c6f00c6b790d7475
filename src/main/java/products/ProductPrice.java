/*
 * Plain holder of one price: display text, an amount in micros and a currency code.
 */
package products;

public class ProductPrice {
    public String formattedPrice;
    public long priceMicros;
    public String currencyCode;
}
