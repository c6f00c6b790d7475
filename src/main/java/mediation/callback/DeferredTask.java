/*
 * Stores up to four arguments and a mode so that one of two calls can run later as a Runnable.
 * Mode 0 passes the slots to the static o as the wrapper, the completion listener, the
 * initialization parameters and the activity. Any other mode first reports a loaded banner to the
 * listener registered under a key, if there is one, and then attaches the banner to its container.
 */
package mediation.callback;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.google.android.gms.ads.AdView;

public final class DeferredTask implements Runnable {
    // Selects which of the wrapped calls this task performs.
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Typed KeyEvent.Callback so it can hold either an Activity or a ViewGroup, since both
     * implement that interface. run casts it to the type that mode needs.
     */
    public final KeyEvent.Callback fourth;

    /**
     * The parameter names fit the banner use only; in mode 0 the same slots carry the wrapper, the
     * listener, the parameters and the activity.
     */
    public DeferredTask(Object targetView, Object placement, Object remote, KeyEvent.Callback adListener, int mode) {
        this.mode = mode;
        this.first = targetView;
        this.second = placement;
        this.third = remote;
        this.fourth = adListener;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        KeyEvent.Callback fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0:
                com.applovin.impl.mediation.g_2.o((com.applovin.impl.mediation.g_2) first, (MaxAdapter.OnCompletionListener) second, (MaxAdapterInitializationParameters) third, (Activity) fourth);
                return;
            default: {
                gd.BannerAdManager bannerAdManager = (gd.BannerAdManager) first;
                String key = (String) second;
                AdView banner = (AdView) third;
                ViewGroup group = (ViewGroup) fourth;
                // The callback is looked up by key twice. When none is registered, the banner is
                // still attached below.
                if (bannerAdManager.getCallback(key) != null) {
                    ((gd.BannerLoadListener) bannerAdManager.getCallback(key)).onLoaded(new gd.BannerResult(banner));
                }
                bannerAdManager.attachView(group, banner);
                return;
            }
        }
    }
}
