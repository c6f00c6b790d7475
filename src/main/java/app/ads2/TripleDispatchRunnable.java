/*
 * Carries three arguments and a case number and performs one piece of work when run. Cases 0 to 10
 * cast the three values and forward them to a single static method. The default branch does real
 * work: it reads a stored provider list from the app's shared preferences, parses it, and submits
 * a ProviderTask to the AdScheduler singleton together with a LoadCallback bound to the given
 * ProviderHub. Casts happen only in run, so mismatched arguments fail there.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.a7_2;
import com.applovin.impl.gc;
import com.applovin.impl.kb_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.inmobi.media.d6_2;
import com.inmobi.media.ib_2;
import com.inmobi.media.pd_2;
import com.inmobi.media.rc_2;
import com.inmobi.media.tc_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

import appbase.AppHolder;

import provider.DefaultListener;
import provider.ProviderHub;

import org.json.JSONObject;

import mediation.callback.ProviderTask;
import network.RequestHandler;
import scheduler.AdScheduler;
import prefs.PreferenceNames;
import crypto.StringCodec;

/**
 * Dispatches on kind 0 to 10, with everything else going to the default branch. Each case casts
 * first, second and third to its own types.
 */
public final class TripleDispatchRunnable
        implements Runnable
{
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    @Override
    public final void run() {
        // In the eleven forwarding cases any return value is dropped and run returns right after
        // the call.
        switch (kind) {
            case 10: {
                RequestHandler.handle((RequestHandler)first, (String)second, (String)third);
                return;
            }
            case 9: {
                rc_2.b((String)first, (Map)second, (tc_2)third);
                return;
            }
            case 8: {
                // The third argument is cast to java.lang.Error, so only an Error subclass or null
                // may be passed; an Exception would fail the cast.
                pd_2.b((InMobiUnifiedIdInterface)first, (JSONObject)second, (Error)third);
                return;
            }
            case 7: {
                d6_2.a((d6_2)first, (ib_2)second, (Context)third);
                return;
            }
            case 6: {
                ImageViewUtils.g((com.applovin.impl.sdk.j)first, (Bitmap)second, (ImageView)third);
                return;
            }
            case 5: {
                com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2)first,
                        (com.applovin.impl.sdk.network.d_2)second, (AppLovinPostbackListener)third);
                return;
            }
            case 4: {
                com.applovin.impl.mediation.g_2.f((com.applovin.impl.mediation.g_2)first, (String)second, (Runnable)third);
                return;
            }
            case 3: {
                kb_2.b((kb_2)first, (com.applovin.impl.sdk.ad.b_2)second, (Runnable)third);
                return;
            }
            case 2: {
                gc.I((AppLovinAdViewEventListener)first, (AppLovinAd)second, (AppLovinAdView)third);
                return;
            }
            case 1: {
                gc.j((AppLovinAdRewardListener)first, (AppLovinAd)second, (Map)third);
                return;
            }
            case 0: {
                // Here the third value must be an Exception or null; an Error would not pass this
                // cast.
                a7_2.a_2.e((a7_2.a_2)first, (a7_2)second, (Exception)third);
                return;
            }
            default: {
                // Reads the stored provider list from preferences and submits it to AdScheduler
                // for loading.
                final ProviderHub providerHub = (ProviderHub) first;
                final AppHolder appHolder = (AppHolder) second;
                final ProviderHub.Listener listener = (ProviderHub.Listener) third;
                final ProviderHub instance = ProviderHub.INSTANCE;
                // Decodes an obfuscated string; the result is not used
                byte[] data = {-89, 71, -35, -88, -3, 11, 46, -17, -70, 76, -54, -76, -1, 66, 122, -33, -95, 67, -34,
                        -87};
                byte[] mask = {-43, 34, -84, -35, -104, 120, 90, -84};
                int i = 0;
                int j = 0;
                while (i < 20) {
                    if (j >= 8) {
                        j = 0;
                    }
                    data[i] ^= mask[j];
                    i++;
                    j++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                // A null AppHolder sets the hub state to 2 and reports failure to the listener, if
                // any.
                if (appHolder == null) {
                    providerHub.state.set(2);
                    // The cast requires the listener to be a DefaultListener; onFailed is reached
                    // only through that class.
                    if (listener != null) {
                        ((DefaultListener) listener).onFailed();
                    }
                } else {
                    // Mode 0 is private mode for Android's getSharedPreferences; the file name is
                    // derived from the holder by PreferenceNames, not fixed here.
                    final SharedPreferences preferences = appHolder.getSharedPreferences(PreferenceNames.getFileName(appHolder), 0);
                    // The key comes from the hub instance, so different hubs can keep separate
                    // lists in the same file.
                    final String key = providerHub.prefsKey;
                    // A missing key is decoded as an empty string, never null, together with the
                    // package name.
                    final ArrayList list = ProviderHub.parseProviders(StringCodec.decode(preferences.contains(key)
                            ? preferences.getString(key, "") : "", appHolder.getPackageName()), appHolder);
                    // The callback is bound to this providerHub and carries the same listener.
                    final ProviderHub.LoadCallback loadCallback = providerHub.new LoadCallback(appHolder, listener);
                    // The task and the callback get the same listener, so both hold it; the parsed
                    // list and the holder go to the task.
                    AdScheduler.getInstance().submit(new ProviderTask(listener, list, appHolder, loadCallback, 3));
                }
                return;
            }
        }
    }


    /**
     * kind comes last, after the three targets.
     */
    public TripleDispatchRunnable(final Object first, final Object second, final Object third, final int kind) {
        // Nothing is validated; a null first fails in the default branch only at providerHub.state
        // or providerHub.prefsKey, after the holder check.
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
