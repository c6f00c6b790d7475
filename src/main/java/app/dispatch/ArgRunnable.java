/*
 * Defers one of eight calls behind Runnable. run() switches on kind, casts target and second, and
 * hands them to a helper. Two branches do their own work. Kind 2 runs a wrapped Runnable and then
 * settles a completer with the outcome. Kind 4 sends a command string through
 * TvConnectionManager's static client and reports a failed send back to the connection object.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.applovin.impl.adview.a_2;
import com.applovin.impl.sdk.s;
import com.inmobi.ads.AdMetaInfo;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.SubTwoActivity;
import com.vungle.ads.d_2$d;

import jc.q_2;

import y7.h_2;
import y7.h_2$a;

import products.SubscriptionProduct;

import tv.TvConnectionManager;

public final class ArgRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object second;

    public ArgRunnable(int kind, Object target, Object second) {
        this.kind = kind;
        this.target = target;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                a_2.e((a_2) target, (MotionEvent) second);
                return;
            case 1:
                s.a((s) target, (String) second);
                return;
            case 2:
                Runnable runnable = (Runnable) target;
                h_2.b_2 completer = (h_2.b_2) second;
                // Runs the wrapped task, then passes null to set() on the completer's owner. Any
                // Exception thrown by run() goes to setException() instead. Throwables that are
                // not Exceptions are not caught here.
                try {
                    runnable.run();
                    ((h_2$a) completer).this$0.set(null);
                } catch (Exception e) {
                    ((h_2$a) completer).this$0.setException(e);
                }
                return;
            case 3:
                com.inmobi.ads.controllers.d_2.A((com.inmobi.ads.controllers.d_2) target, (AdMetaInfo) second);
                return;
            case 4:
                TvConnectionManager connection = (TvConnectionManager) target;
                String command = (String) second;
                try {
                    // The send goes through the static shared client, not through connection.
                    // connection is used only to report a failure, through onSendFailed(), when
                    // send throws.
                    TvConnectionManager.client.send(command);
                } catch (Exception e) {
                    e.getMessage();
                    connection.onSendFailed();
                }
                return;
            case 5:
                SubTwoActivity.onSubscriptionProductLoaded((SubTwoActivity) target, (SubscriptionProduct) second);
                return;
            case 6:
                d_2$d.a((ImageView) target, (Bitmap) second);
                return;
            // Any kind other than 0–6 lands here.
            default:
                com.vungle.ads.internal.h_2.a((q_2) target, (ud.h_2) second);
                return;
        }
    }
}
