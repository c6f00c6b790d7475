/*
 * Forwards each received object, with the target fixed at construction, to one of two static r0
 * methods; unlike FlagResultCallback it carries no boolean.
 */
package app.ads2;

import com.applovin.impl.hc;
import com.applovin.impl.r0;

/**
 * Kind 0 calls r0.I and any other kind calls r0.a0. The argument must be an s0_2.
 */
public final class ResultCallback
        implements hc.a_2
{
    public final com.applovin.impl.s0_2.a_2 target;
    public final int kind;

    @Override
    public final void a(final Object o) {
        switch (kind) {
            case 0: {
                r0.I(target, (com.applovin.impl.s0_2)o);
                return;
            }
            default: {
                r0.a0(target, (com.applovin.impl.s0_2)o);
                return;
            }
        }
    }

    /**
     * Target first, then kind.
     */
    public ResultCallback(final com.applovin.impl.s0_2.a_2 target, final int kind) {
        // Stored without checks; a null target is passed on to r0 as is.
        this.kind = kind;
        this.target = target;
    }
}
