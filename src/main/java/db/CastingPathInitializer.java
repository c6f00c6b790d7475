/*
 * Each invoke returns a new empty Path. Only a caller that invokes it once ends up with a single
 * reused path.
 */
package db;

import android.graphics.Path;

import kotlin.jvm.functions.Function0;

/** PhotoCastingImageView: the clip path, made once. */
public final class CastingPathInitializer implements Function0<Path> {
    public static final CastingPathInitializer INSTANCE = new CastingPathInitializer();

    @Override
    public Path invoke() {
        return new Path();
    }
}
