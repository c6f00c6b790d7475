/*
 * Supplier that converts 8 dp to pixels through DisplayUtils at the moment it is invoked, so the
 * result follows the screen density.
 */
package db;

import device.DisplayUtils;

import kotlin.jvm.functions.Function0;

/** PhotoCastingImageView: corner radius of the photo and its border (px). */
public final class BorderRadiusInitializer implements Function0<Float> {
    public static final BorderRadiusInitializer INSTANCE = new BorderRadiusInitializer();

    @Override
    public Float invoke() {
        return (float) DisplayUtils.dpToPx(8f);
    }
}
