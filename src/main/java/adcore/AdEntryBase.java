/*
 * Carries the unit and placement name of a request; placement starts as an empty string, not null.
 */
package adcore;

import app.dalvotia.Throttle;

/**
 * One placement's request: the ad unit with its load state, and the placement name used in
 * tracking.
 */
public class AdEntryBase implements AdLoadRequest {
    public Throttle throttle;
    public String placement = "";
}
