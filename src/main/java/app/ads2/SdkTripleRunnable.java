/*
 * Holds three arguments and a case number, and on run casts the arguments to the types of that
 * case and makes one static call. Nothing is checked at construction, so a wrong combination shows
 * up as a ClassCastException only when run executes, on whatever thread runs it.
 */
package app.ads2;

import android.content.Context;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.gc;
import com.applovin.sdk.AppLovinAd;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.controllers.e_2;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.g6_2;
import com.inmobi.media.qe_2;
import com.vungle.ads.internal.load.b_2$a;

import network.ResponseInfo;
import payload.AdPayload;

/**
 * Dispatches on kind to one static call. first, second and third must match that case's casts.
 */
public final class SdkTripleRunnable
        implements Runnable
{
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                // Argument order differs from the other cases: the config comes first and the qe_2
                // instance second.
                qe_2.a((AdConfig.WebAssetCacheConfig)first, (qe_2)second, (Context)third);
                return;
            case 2:
                g6_2.e((g6_2)first, (String)second, (String)third);
                return;
            case 1:
                e_2.v((com.inmobi.ads.controllers.a_2)first, (e_2)second, (InMobiAdRequestStatus)third);
                return;
            case 0:
                gc.g((AppLovinAdViewEventListener)first, (AppLovinAd)second, (AppLovinAdView)third);
                return;
            // Takes every kind other than 0 to 3, so an unexpected kind fails on these casts.
            default:
                b_2$a.a((com.vungle.ads.internal.load.b_2)first, (AdPayload)second, (ResponseInfo)third);
                return;
        }
    }

    /**
     * kind comes last, after the three targets.
     */
    public SdkTripleRunnable(final Object first, final Object second, final Object third, final int kind) {
        // Nothing reads the fields before run, so the order of these assignments has no effect.
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
