/*
 * Lets one object serve as both a Function and a ValueMapper. apply casts its argument to tl and
 * forwards it to one of two static calls picked by kind.
 */
package app.func;

import androidx.arch.core.util.Function;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl;

import mapping.ValueMapper;

public final class TargetFunction implements Function, ValueMapper {
    public final int kind;
    public final Object target;

    public TargetFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object callback) {
        // Kind 0 needs a b_2 target. Any other kind needs the target to be a Function, which is
        // passed to y with the callback.
        switch (kind) {
            case 0:
                // A callback that is not a tl and not null fails with ClassCastException before
                // either call.
                return b_2.R((b_2) target, (tl) callback);
            default:
                Function function = (Function) target;
                return AppLovinNativeAdImpl.y(function, (tl) callback);
        }
    }
}
