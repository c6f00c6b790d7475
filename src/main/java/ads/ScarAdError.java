package ads;

import app.ads3.ScarAdMetadata;

public final class ScarAdError extends com.unity3d.scar.adapter.common.a_2 {
    public static ScarAdError queryNotFound(ScarAdMetadata metadata) {
        String format = String.format("Missing queryInfoMetadata for ad %s", metadata.unitId);

        return new ScarAdError(AdErrorType.QUERY_NOT_FOUND_ERROR, format, metadata.unitId, metadata.appId, format);
    }
    
    public static ScarAdError adNotLoaded(ScarAdMetadata metadata) {
        String format = String.format("Cannot show ad that is not loaded for placement %s", metadata.unitId);

        return new ScarAdError(AdErrorType.AD_NOT_LOADED_ERROR, format, metadata.unitId, metadata.appId, format);
    }

    @Override
    public final String getDomain() {
        return "";
    }

    public ScarAdError(AdErrorType errorType, String str, Object... objArr) {
        super(errorType, str, objArr);
    }

    public ScarAdError(Object... objArr) {
        super(AdErrorType.SCAR_NOT_PRESENT, null, objArr);
    }
}
