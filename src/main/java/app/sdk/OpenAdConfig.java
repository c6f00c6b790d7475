/*
 * Plain settings holder for the app-open ad. Strings start empty, numbers start at zero and
 * listener starts null; excludedActivities is a final list that is filled in place.
 */
package app.sdk;

import android.app.Activity;

import java.util.ArrayList;

import adcallback.AdCallback;

/**
 * App-open ad section of the ad settings: the unit, the screens it never shows on, the listener
 * of its events and the loading dialog (layouts, theme, how long it stays up).
 */
public final class OpenAdConfig {
    public String adUnit = "";
    public String tag = "";
    public final ArrayList<Class<? extends Activity>> excludedActivities = new ArrayList<>();
    public AdCallback listener;
    public int loadingLayoutRes;
    public int backgroundLayoutRes;
    public long delayMillis;
    public int themeRes;
}
