/*
 * No-argument Kotlin callback whose invoke does nothing and returns Unit; it holds no state, so
 * one shared INSTANCE serves every caller.
 */
package app.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Route-mode choice made from the control screen: the new mode is stored by the dialog and takes
 * effect with the next cast, so nothing more is done here.
 */
public final class RouterModeListener implements Function0<Unit> {
    public static final RouterModeListener INSTANCE = new RouterModeListener();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
