/*
 * Wraps one of ten deferred calls as a Runnable. The constructor stores a kind selector and two
 * untyped operands, and run() switches on kind, casts the operands and passes them to a static
 * helper in another class. Kind 8 hands a list of detected formats to a DetectCallback. Any kind
 * other than 0–8 takes the default branch, which casts target to a Context. The casts happen only
 * in run(), so operands that do not match their kind fail there with ClassCastException, not in
 * the constructor.
 */
package app.dispatch;

import android.content.Context;
import android.widget.RelativeLayout;

import com.applovin.impl.adview.a_2;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.inmobi.media.ib_2;
import com.inmobi.media.j8_2;
import com.inmobi.media.rb_2;
import com.inmobi.media.tb_2;

import java.util.List;
import java.util.Map;

import callback.DetectCallback;

public final class ActionRunnable implements Runnable {
    /**
     * Picks the branch in run(). Values outside 0–8 take the default branch.
     */
    public final int kind;
    /**
     * The first operand. For kind 8 it is the listener and may be null.
     */
    public final Object target;
    public final Object second;

    public ActionRunnable(int kind, Object target, Object second) {
        this.kind = kind;
        this.target = target;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                a_2.r((a_2) target, (AppLovinAd) second);
                return;
            case 1:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) target, (AppLovinAd) second);
                return;
            case 2:
                com.inmobi.ads.controllers.a_2.b((com.inmobi.ads.controllers.a_2) target, (ib_2) second);
                return;
            case 3:
                com.inmobi.ads.controllers.b_2.a((com.inmobi.ads.controllers.b_2) target, (RelativeLayout) second);
                return;
            case 4:
                com.inmobi.ads.controllers.e_2.s((com.inmobi.ads.controllers.e_2) target, (Map) second);
                return;
            case 5:
                ib_2.a((ib_2) target, (String) second);
                return;
            case 6:
                // Kind 6 passes target without a cast, so any object type gets through here.
                j8_2.a(target, (j8_2) second);
                return;
            case 7:
                rb_2.a((rb_2) target, (tb_2) second);
                return;
            case 8:
                // WebFetchRunnable posts this case to the main handler, so onDetected runs on the
                // main thread. With a null listener the formats are dropped.
                DetectCallback listener = (DetectCallback) target;
                List formats = (List) second;
                if (listener != null) {
                    listener.onDetected(formats);
                    return;
                }
                return;
            default:
                com.vungle.ads.internal.util.a_2.a((Context) target, (com.vungle.ads.internal.util.a_2) second);
                return;
        }
    }
}
