/*
 * Supplier for a lazily built value: invoke returns the same fixed ARGB colour on every call,
 * through the shared INSTANCE.
 */
package db;

import kotlin.jvm.functions.Function0;

/** PhotoCastingImageView: border gradient colour at the top. */
public final class BorderEndColorInitializer implements Function0<Integer> {
    public static final BorderEndColorInitializer INSTANCE = new BorderEndColorInitializer();

    @Override
    public Integer invoke() {
        return 0xFF3147C9;
    }
}
