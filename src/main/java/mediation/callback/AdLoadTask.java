/*
 * Packs the arguments for one of two calls into a Runnable so the call can be handed off and made
 * later. Each constructor fixes the mode and fills the three generic slots plus the activity. run
 * reads the mode and casts each slot back to the type that constructor stored in it.
 */
package mediation.callback;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import app.consent.InitCallback;

import appbase.AppHolder;

import app.dalvotia.AdManager;
import app.func.MixedFunction;

public final class AdLoadTask implements Runnable {

    // Selects which of the wrapped calls this task performs.
    public final int mode;
    /**
     * The three slots hold arguments in the order run casts them. Their types depend on mode, so
     * reading a slot under the wrong mode fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Activity activity;

    /**
     * Mode 0 stores the wrapper, the response parameters and the ad format, and run later passes
     * them with the activity to the static d.
     */
    public AdLoadTask(com.applovin.impl.mediation.g_2 mediationAdapterWrapper, MaxAdapterResponseParameters parameters, MaxAdFormat maxAdFormat, Activity activity) {
        this.mode = 0;
        this.first = mediationAdapterWrapper;
        this.second = parameters;
        this.third = maxAdFormat;
        this.activity = activity;
    }

    /**
     * Mode 1 stores mixedFunction in third; run passes it to initialize as the InitCallback.
     */
    public AdLoadTask(AdManager manager, AppHolder appHolder, Activity activity, MixedFunction mixedFunction) {
        this.mode = 1;
        this.first = manager;
        this.second = appHolder;
        this.activity = activity;
        this.third = mixedFunction;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Activity activity = this.activity;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Any mode other than 0 takes the second branch. Only the mode-1 constructor sets a
        // non-zero value, so the casts there match what that constructor stored.
        switch (mode) {
            case 0:
                com.applovin.impl.mediation.g_2.d((com.applovin.impl.mediation.g_2) first, (MaxAdapterResponseParameters) second, (MaxAdFormat) third, activity);
                return;
            default:
                AdManager adManager = (AdManager) first;
                AppHolder appHolder = (AppHolder) second;
                InitCallback callback = (InitCallback) third;
                adManager.initialize(appHolder, activity, callback);
                return;
        }
    }
}
