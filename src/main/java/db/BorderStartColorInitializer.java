/*
 * Supplier for a lazily built value: invoke returns the same fixed ARGB colour on every call,
 * through the shared INSTANCE.
 */
package db;

import kotlin.jvm.functions.Function0;

/** PhotoCastingImageView: border gradient colour at the bottom. */
public final class BorderStartColorInitializer implements Function0<Integer> {
    public static final BorderStartColorInitializer INSTANCE = new BorderStartColorInitializer();

    @Override
    public Integer invoke() {
        return 0xFF5369E5;
    }
}
