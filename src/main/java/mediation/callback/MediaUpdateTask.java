/*
 * Holds two arguments, a third slot and a mode, and on run forwards them to one of three static
 * calls. Modes 0 and 1 expect an Activity in the third slot, and any other mode expects an
 * ImageView, with a Bitmap as the second argument.
 */
package mediation.callback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinUserService;

public final class MediaUpdateTask implements Runnable {
    // Selects which of the wrapped calls this task performs.
    public final int mode;
    public final Object first;
    public final Object second;
    /**
     * Typed KeyEvent.Callback because both Activity and ImageView implement it. run casts it to
     * the type the mode expects.
     */
    public final KeyEvent.Callback third;

    public MediaUpdateTask(Object first, Object second, KeyEvent.Callback third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        KeyEvent.Callback third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Values other than 0 and 1 fall to the default branch, so an unexpected mode reaches the
        // image call and its casts.
        switch (mode) {
            case 0:
                com.applovin.impl.mediation.g_2.t((com.applovin.impl.mediation.g_2) first, (MaxAdapterResponseParameters) second, (Activity) third);
                return;
            case 1:
                com.applovin.impl.sdk.i_2.b((com.applovin.impl.sdk.i_2) first, (AppLovinUserService.OnConsentDialogDismissListener) second, (Activity) third);
                return;
            default:
                ImageViewUtils.d((com.applovin.impl.sdk.j) first, (Bitmap) second, (ImageView) third);
                return;
        }
    }
}
