/*
 * Two mutable static strings that start empty and can be reassigned at run time.
 */
package config;

/**
 * Addresses the ad settings read at start: the remote settings URL and the app-open ad unit.
 * Their values are not in the project.
 */
public final class AdSettingsUrls {
    public static String primaryUrl = "";
    public static String openAdUnit = "";
}
