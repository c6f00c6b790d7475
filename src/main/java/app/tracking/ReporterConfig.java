package app.tracking;

/**
 * Error-reporting section of the ad settings; the app sets nothing in it.
 */
public final class ReporterConfig {
}
