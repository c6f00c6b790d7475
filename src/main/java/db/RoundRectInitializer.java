/*
 * Each invoke returns a new empty RectF. Only a caller that invokes it once keeps a single
 * rectangle.
 */
package db;

import android.graphics.RectF;

import kotlin.jvm.functions.Function0;

/** RoundImageView: the view bounds, made once. */
public final class RoundRectInitializer implements Function0<RectF> {
    public static final RoundRectInitializer INSTANCE = new RoundRectInitializer();

    @Override
    public RectF invoke() {
        return new RectF();
    }
}
