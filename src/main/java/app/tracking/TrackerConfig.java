package app.tracking;

/**
 * Event-tracking section of the ad settings; the app sets nothing in it.
 */
public final class TrackerConfig {
}
