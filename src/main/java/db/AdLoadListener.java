package db;

import kotlin.jvm.functions.Function0;

/** PhotoCastingImageView: border gradient colour at the top. */
public final class AdLoadListener implements Function0<Integer> {
    public static final AdLoadListener INSTANCE = new AdLoadListener();

    @Override
    public Integer invoke() {
        return 0xFF3147C9;
    }
}
