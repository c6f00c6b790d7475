package app.provider;

import adcore.AdFormatConfig;

/**
 * Rewarded section of the ad settings; the app sets nothing in it.
 */
public final class ProviderConfig implements AdFormatConfig {
}
