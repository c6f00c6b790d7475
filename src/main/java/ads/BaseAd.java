/*
 * Shared base for SCAR ad adapters. It holds the loaded ads keyed by placement, the callback and
 * ad currently in use, and the handler that receives SCAR errors.
 */
package ads;

import app.ads3.ShowableAd;
import app.callbacks.AdCallback;

import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseAd implements ScarAdapter {
    public final ConcurrentHashMap adsByPlacement = new ConcurrentHashMap();
    public AdCallback adCallback;
    public ShowableAd currentAd;

    public final ErrorHandler<com.unity3d.scar.adapter.common.a_2> errorHandler;

    public BaseAd(ErrorHandler<com.unity3d.scar.adapter.common.a_2> errorHandler) {
        this.errorHandler = errorHandler;
    }
}
