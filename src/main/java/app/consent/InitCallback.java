/*
 * A one-method interface, so a lambda can implement it.
 */
package app.consent;

import app.dalvotia.InitResult;

/**
 * Hears that the ads SDK finished initialising (or that it will not be initialised).
 */
public interface InitCallback {
    void onResult(InitResult result);
}
