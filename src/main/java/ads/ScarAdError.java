/*
 * Builds SCAR adapter errors, with factories for a missing query and for showing an ad that was
 * not loaded.
 */
package ads;

import app.ads3.ScarAdMetadata;

public final class ScarAdError extends com.unity3d.scar.adapter.common.a_2 {
    /**
     * Both factories pass the unit id, the app id and the formatted message again as extra params.
     * For unit id "banner_1" the message reads "Missing queryInfoMetadata for ad banner_1".
     */
    public static ScarAdError queryNotFound(ScarAdMetadata metadata) {
        String message = String.format("Missing queryInfoMetadata for ad %s", metadata.unitId);

        return new ScarAdError(AdErrorType.QUERY_NOT_FOUND_ERROR, message, metadata.unitId, metadata.appId, message);
    }
    
    public static ScarAdError adNotLoaded(ScarAdMetadata metadata) {
        String message = String.format("Cannot show ad that is not loaded for placement %s", metadata.unitId);

        return new ScarAdError(AdErrorType.AD_NOT_LOADED_ERROR, message, metadata.unitId, metadata.appId, message);
    }

    @Override
    public final String getDomain() {
        return "";
    }

    public ScarAdError(AdErrorType errorType, String message, Object... params) {
        super(errorType, message, params);
    }

    /**
     * The varargs-only form always uses SCAR_NOT_PRESENT and no message.
     */
    public ScarAdError(Object... params) {
        super(AdErrorType.SCAR_NOT_PRESENT, null, params);
    }
}
