/*
 * Supplier returning the plain number 2 on each call. No pixel conversion happens here; any
 * scaling is up to the caller.
 */
package db;

import kotlin.jvm.functions.Function0;

/** PhotoCastingImageView: width of the border around the photo being cast (dp). */
public final class BorderWidthInitializer implements Function0<Integer> {
    public static final BorderWidthInitializer INSTANCE = new BorderWidthInitializer();

    @Override
    public Integer invoke() {
        return 2;
    }
}
