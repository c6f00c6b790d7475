/*
 * Names the unit to load and whether to force a fresh load; loading stays mutable so a caller can
 * change it after creating the request.
 */
package adcore;

import app.dalvotia.Throttle;

/**
 * A full-screen load request: loading true asks for a fresh load, false lets a cached or
 * in-flight ad answer.
 */
public class FullScreenLoadRequest implements AdLoadRequest {
    public final Throttle throttle;
    public boolean loading;

    public FullScreenLoadRequest(Throttle throttle, boolean loading) {
        this.throttle = throttle;
        this.loading = loading;
    }
}
