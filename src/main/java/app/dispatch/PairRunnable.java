/*
 * Defers a call that takes an object and an int, choosing between two helpers by kind: 0, or
 * anything else.
 */
package app.dispatch;

import com.applovin.impl.adview.a_2;
import com.applovin.impl.tb_2;

public final class PairRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * This operand is a plain int, unlike the Object operands of the sibling runnables.
     */
    public final int second;

    /**
     * The constructor takes kind last.
     */
    public PairRunnable(Object target, int second, int kind) {
        this.kind = kind;
        this.target = target;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                a_2.f((a_2) target, second);
                return;
            default:
                tb_2.g((tb_2) target, second);
                return;
        }
    }
}
