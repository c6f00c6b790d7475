/*
 * Defers a one-object call as a Runnable, chosen by a case number. Cases 1 to 9 and 11 to 14 cast
 * the target and hand it to one fixed static method. Case 10 reconnects a MainActivity's TV link
 * to the last known host. Any number outside 0 to 14 loads a provider list for a
 * ProviderHub.LoadRequest: it turns a byte table into a preference key and reads and decodes the
 * stored string. It then either reports an empty result through the request's callback, or parses
 * the providers and posts them to the AdScheduler.
 */
package support;

import android.content.SharedPreferences;
import android.text.TextUtils;


import com.applovin.impl.sdk.j;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.connectsdk.device.ConnectableDevice;
import com.inmobi.media.d6_2;
import com.inmobi.media.e9_2;
import com.inmobi.media.n6;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MainActivity;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.c_2$a;
import com.vungle.ads.d_2$b;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import appbase.AppHolder;
import tv.TvConnectionManager;
import crypto.StringCodec;
import prefs.PreferenceNames;
import provider.ProviderHub;
import app.remote3.CastDeviceManager;
import scheduler.AdScheduler;
import mediation.callback.ProviderTask;

public final class SwitchRunnable implements Runnable {
    
    public final int type;
    public final Object target;
    
    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                return;
            case 1:
                com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) target);
                return;
            case 2:
                com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) target);
                return;
            case 3:
                j.p((j) target);
                return;
            case 4:
                MaxAdPlacer.b((MaxAdPlacer) target);
                return;
            case 5:
                com.inmobi.ads.controllers.a_2.d((com.inmobi.ads.controllers.a_2) target);
                return;
            case 6:
                com.inmobi.media.a_2.b((com.inmobi.media.a_2) target);
                return;
            case 7:
                d6_2.b((d6_2) target);
                return;
            case 8:
                e9_2.y((e9_2) target);
                return;
            case 9:
                n6.b((n6) target);
                return;
            case 10:
                MainActivity activity = (MainActivity) target;
                // Reconnects only when no connection exists, a last host was recorded and at least
                // one device is known; otherwise the case returns at once.
                if (!BaseActivity.isConnected() && !CastDeviceManager.getInstance().lastHost.isEmpty()
                        && CastDeviceManager.getInstance().devices.size() > 0) {
                    Iterator iterator = CastDeviceManager.getInstance().devices.iterator();
                    ConnectableDevice device;
                    // The loop stops at the first non-null device whose non-empty IP address
                    // equals lastHost; running out of devices returns without connecting.
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                        device = (ConnectableDevice) iterator.next();
                    } while (device == null || TextUtils.isEmpty(device.getIpAddress())
                            || !device.getIpAddress().equals(CastDeviceManager.getInstance().lastHost));
                    // manualDisconnect is cleared before connect, so the connection starts with
                    // that flag already false.
                    TvConnectionManager.manualDisconnect = false;
                    TvConnectionManager.getInstance().connect(device.getIpAddress(), device.getFriendlyName());
                }
                return;
            case 11:
                ShowOperationState.c((ShowOperationState) target);
                return;
            case 12:
                c_2$a.e((com.vungle.ads.c_2) target);
                return;
            case 13:
                d_2$b.f((com.vungle.ads.d_2) target);
                return;
            case 14:
                com.vungle.ads.internal.g_2.b((com.vungle.ads.internal.g_2) target);
                return;
        }
        ProviderHub.LoadRequest config = (ProviderHub.LoadRequest) target;
        // XOR-decode the preference key
        byte[] keyBytes = {-83, -3, 84, -105, -102, 22, 112, -41, -67, -3, 84};
        byte[] maskBytes = {-50, -110, 58, -15, -13, 113, 47, -67};
        // The key table is rebuilt on each run, so the in-place XOR never acts on bytes it has
        // already changed. The mask index wraps after 8, so key bytes 8, 9 and 10 reuse mask bytes
        // 0, 1 and 2.
        int index = 0;
        int maskIndex = 0;
        while (index < 11) {
            if (maskIndex >= 8) {
                maskIndex = 0;
            }
            keyBytes[index] ^= maskBytes[maskIndex];
            index++;
            maskIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        String key = new String(keyBytes, charset);
        AppHolder context = config.context;
        // Mode 0 is Context.MODE_PRIVATE. An absent key sends "" to StringCodec.decode, along with
        // the package name.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferenceNames.getFileName(context), 0);
        String value = StringCodec.decode(sharedPreferences.contains(key) ? sharedPreferences.getString(key, "") : "",
                context.getPackageName());
        // TextUtils.isEmpty treats null and "" alike. The callback is cast to ProviderCallback, so
        // any other Callback type throws ClassCastException, and clearing it leaves a later run of
        // the same request nothing to notify.
        if (TextUtils.isEmpty(value)) {
            ProviderHub.Callback callback = config.callback;
            if (callback != null) {
                ((ProviderHub.ProviderCallback) callback).onEmpty();
            }
            config.callback = null;
        } else {
            ArrayList nodes = ProviderHub.parseProviders(value, context);
            // A non-empty value is parsed into a list and handed, with the request, to a
            // ProviderTask of case 11 on the AdScheduler singleton.
            AdScheduler.getInstance().post(new ProviderTask(11, config, nodes));
        }
    }
    
    public SwitchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    
}
