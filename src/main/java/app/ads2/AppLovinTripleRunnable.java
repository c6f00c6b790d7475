/*
 * Defers one static AppLovin call with three arguments until run, choosing the call by kind; the
 * fields are untyped, so each case casts them to the types its call needs.
 */
package app.ads2;

import android.app.Activity;

import androidx.browser.customtabs.CustomTabsSession;

import com.applovin.impl.d5;
import com.applovin.impl.ge_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

/**
 * Kinds 1 to 3 use the mediation and ad-view calls. Any other kind reaches d5.b with a
 * CustomTabsSession as third.
 */
public final class AppLovinTripleRunnable
        implements Runnable
{
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    @Override
    public final void run() {
        // Example: kind 2 calls g_2.l with a ge_2 and an Activity, and kind 0 or 9 takes the
        // default.
        switch (this.kind) {
            case 3: {
                // Casts happen only when run executes, so a mismatched argument throws
                // ClassCastException at that point, not at construction.
                com.applovin.impl.mediation.g_2.u((com.applovin.impl.mediation.g_2)this.first,
                        (MaxAdapterResponseParameters)this.second, (Activity)this.third);
                return;
            }
            case 2: {
                com.applovin.impl.mediation.g_2.l((com.applovin.impl.mediation.g_2)this.first, (ge_2)this.second,
                        (Activity)this.third);
                return;
            }
            case 1: {
                MaxAdViewImpl.k((MaxAdViewImpl)this.first, (com.applovin.impl.mediation.ads.a_2.a_3)this.second,
                        (com.applovin.impl.mediation.d_2.b_2)this.third);
                return;
            }
            default: {
                // Every unmatched kind, 0 included, lands here, so first must be a d5 and third a
                // CustomTabsSession for those kinds.
                d5.b((d5)this.first, (com.applovin.impl.sdk.ad.b_2)this.second, (CustomTabsSession)this.third);
            }
        }
    }

    /**
     * kind comes last, after the three targets.
     */
    public AppLovinTripleRunnable(final Object first, final Object second, final Object third, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
