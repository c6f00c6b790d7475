// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.mediation.adapter.parameters;

/**
 * A class here; in the SDK this is an interface.
 */
public class MaxAdapterInitializationParameters {
}
