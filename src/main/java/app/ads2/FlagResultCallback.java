/*
 * Receives one result object and forwards it, together with the target and boolean fixed at
 * construction, to one of two static r0 methods picked by kind.
 */
package app.ads2;

import com.applovin.impl.hc;
import com.applovin.impl.r0;

/**
 * Kind 0 calls r0.H and any other kind calls r0.Z. The argument must be an s0_2 or a
 * ClassCastException follows.
 */
public final class FlagResultCallback
        implements hc.a_2
{
    public final com.applovin.impl.s0_2.a_2 target;
    public final boolean flag;
    /**
     * Only 0 is tested, so 1, -1 and 99 all behave alike.
     */
    public final int kind;

    @Override
    public final void a(final Object o) {
        final boolean flag = this.flag;
        switch (kind) {
            case 0: {
                r0.H(target, flag, (com.applovin.impl.s0_2)o);
                return;
            }
            default: {
                r0.Z(target, flag, (com.applovin.impl.s0_2)o);
                return;
            }
        }
    }

    /**
     * Target, flag and kind are stored unchanged.
     */
    public FlagResultCallback(final com.applovin.impl.s0_2.a_2 target, final boolean flag, final int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }
}
