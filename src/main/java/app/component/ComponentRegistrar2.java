package app.component;

import components.ComponentCallback;
import components.ComponentContext;

public final class ComponentRegistrar2 implements ComponentCallback {
    /**
     * The class has no state, so this one shared instance is enough.
     */
    public static final ComponentRegistrar2 instance = new ComponentRegistrar2();

    @Override
    public final void register(ComponentContext context) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
