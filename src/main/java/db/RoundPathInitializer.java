/*
 * Each invoke returns a new empty Path. Only a caller that invokes it once keeps a single path.
 */
package db;

import android.graphics.Path;

import kotlin.jvm.functions.Function0;

/** RoundImageView: the clip path, made once. */
public final class RoundPathInitializer implements Function0<Path> {
    public static final RoundPathInitializer INSTANCE = new RoundPathInitializer();

    @Override
    public Path invoke() {
        return new Path();
    }
}
