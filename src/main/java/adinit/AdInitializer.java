/*
 * Loads the app-open ad once the start reports its init result, for the unit named in the
 * settings' openAd section. The result itself is not inspected; only manager.isAllowed decides
 * whether the load starts.
 */
package adinit;

import android.app.Activity;
import android.content.Context;

import app.consent.InitCallback;
import app.dalvotia.AdManager;
import app.dalvotia.InitResult;
import openad.OpenAdLifecycleListener;

/**
 * The start's init callback: once the ads SDK is ready the app-open ad of the settings is loaded,
 * as onCreate does at once when the SDK was ready before.
 */
public final class AdInitializer implements InitCallback {
    public final AdManager manager;
    public final Activity activity;
    public final Context context;

    public AdInitializer(AdManager manager, Activity activity, Context context) {
        this.manager = manager;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onResult(InitResult result) {
        // When ads are not allowed nothing loads, and no retry is scheduled here.
        if (manager.isAllowed()) {
            OpenAdLifecycleListener.instance.load(context, manager.getSettings().openAd.adUnit);
        }
    }
}
