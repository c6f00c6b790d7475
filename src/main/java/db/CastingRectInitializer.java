/*
 * Each invoke returns a new empty RectF. Only a caller that invokes it once ends up with a single
 * reused rectangle.
 */
package db;

import android.graphics.RectF;

import kotlin.jvm.functions.Function0;

/** PhotoCastingImageView: the view bounds, made once. */
public final class CastingRectInitializer implements Function0<RectF> {
    public static final CastingRectInitializer INSTANCE = new CastingRectInitializer();

    @Override
    public RectF invoke() {
        return new RectF();
    }
}
