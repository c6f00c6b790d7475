/*
 * Defers one static AppLovin call on a single target until run, choosing the call by kind.
 */
package app.ads2;

import com.applovin.impl.sg;
import com.applovin.impl.sm;
import com.applovin.impl.ue_2;
import com.applovin.impl.v9;
import com.applovin.impl.xm;

/**
 * Kinds 0 to 3 call sg.q, sm.e, ue_2.d and v9.J. Any other kind calls xm.h. target must match.
 */
public final class AppLovinTargetRunnable
        implements Runnable
{
    public final Object target;
    public final int kind;

    @Override
    public final void run() {
        // The nested checks fall through to the last case: kind 0 reaches sg.q, while kind 7 or -1
        // reaches xm.h.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        // A target of the wrong type for the chosen kind throws ClassCastException
                        // here, when run executes, not at construction.
                        xm.h((xm)this.target);
                        return;
                    }
                    v9.J((v9)this.target);
                    return;
                }
                ue_2.d((ue_2)this.target);
                return;
            }
            sm.e((sm)this.target);
            return;
        }
        sg.q((sg)this.target);
    }

    /**
     * Target first, then kind.
     */
    public AppLovinTargetRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
