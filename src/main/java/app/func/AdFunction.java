/*
 * Wraps an ad object and a kind into a Function. With kind 0, apply treats its argument as a
 * JSONArray. With any other kind it casts the argument to the tl type, so callers must pass the
 * type that matches the kind.
 */
package app.func;

import androidx.arch.core.util.Function;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.tl;

import org.json.JSONArray;

public final class AdFunction implements Function {
    public final int kind;
    public final b_2 ad;

    public AdFunction(b_2 ad, int kind) {
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public Object apply(Object jsonArray) {
        switch (kind) {
            case 0:
                return b_2.U(ad, (JSONArray) jsonArray);
            default:
                return b_2.Q(ad, (tl) jsonArray);
        }
    }
}
