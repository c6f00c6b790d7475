/*
 * Contract for a handler that receives one error whose type extends AdsError.
 */
package ads;

public interface ErrorHandler<T extends AdsError> {
    void handleError(T t);
}
