/*
 * A component callback with no state, exposed as one shared instance; calling register on it
 * throws instead of registering anything.
 */
package app.component;

import components.ComponentCallback;
import components.ComponentContext;

public final class ThrowingComponentCallback implements ComponentCallback {
    /**
     * The class has no state, so this one shared instance is enough.
     */
    public static final ThrowingComponentCallback instance = new ThrowingComponentCallback();

    @Override
    public final void register(ComponentContext context) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
