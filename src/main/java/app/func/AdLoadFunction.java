/*
 * Turns a fixed ad object and kind into a Function. apply forwards the ad and its tl argument to
 * one static operation when kind is 0 and to another for all other kinds.
 */
package app.func;

import androidx.arch.core.util.Function;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.tl;

public final class AdLoadFunction implements Function {
    public final int kind;
    public final b_2 ad;

    public AdLoadFunction(b_2 ad, int kind) {
        this.kind = kind;
        this.ad = ad;
    }
    @Override
    public Object apply(Object callback) {
        switch (kind) {
            case 0:
                return b_2.V(ad, (tl) callback);
            default:
                return b_2.J(ad, (tl) callback);
        }
    }
}
