/*
 * Packs several deferred actions into one Runnable: the kind given at construction picks a branch,
 * and run casts the untyped target to the type that branch needs, so a mismatched pair throws
 * ClassCastException only when run executes. Kinds 7, 6, 3, 2 and 1 pass the target to a static
 * method of an ad library class, and kind 0 recreates an Activity. Kind 4 runs a blocking
 * keep-alive loop over the client shared through TvConnectionManager's static field. Kind 5 sends
 * the start screen either straight to a remote screen or through an ad first, and the default kind
 * reports to a ConfigFetchListener.
 */
package app.task2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import app.dalvotia.AdManager;
import app.dalvotia.Throttle;
import app.media.RemoteLauncher;
import app.prompt.UpdateConfig;
import callback.ConfigFetchListener;
import socket.SocketClient;
import tv.TvConnectionManager;
import device.PrefsUtils;
import openad.OpenAdManager;
import openad.ShowCallback;
import adcore.AdShowRequest;
import secondary.SecondaryAdLoader;
import util.BundleUtils;

import com.inmobi.media.ib_2;
import com.inmobi.media.s0_2;
import com.inmobi.media.w7_2;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.IrRemoteActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.StartActivity;
import com.vungle.ads.internal.b_2$a;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class SwitchRunnable
        implements Runnable
{
    /**
     * Picks the branch in run; it is final, so one instance always performs the same action.
     */
    public final int kind;
    /**
     * Has no type check at construction; its type is checked only by the cast in the branch that
     * kind selects.
     */
    public final Object target;

    @Override
    public final void run() {
        // Kinds 0 to 7 each expect one target type. Any other kind treats target as a ConfigFetchListener,
        // which may be null.
        switch (this.kind) {
            case 7:
                com.vungle.ads.internal.util.a_2.b((com.vungle.ads.internal.util.a_2) this.target);
                return;
            case 6:
                b_2$a.b((com.vungle.ads.internal.b_2) this.target);
                return;
            case 5:
                // Kind 5 picks the next screen after the start activity and whether an ad is shown
                // before it.
                StartActivity activity = (StartActivity) this.target;
                // Defaults to false when the preference was never stored, which leads to
                // DeviceActivity rather than IrRemoteActivity.
                boolean lastUseRemoteIr = PrefsUtils.getBooleanPref(activity, "last_use_remote_is_ir", false);
                Bundle extra = BundleUtils.of("is_start_from", "StartActivity");
                // Ad-free users skip every ad path and get the chosen activity at once, started
                // for a result under DeviceActivity.REQUEST_CODE with the bundle under the key
                // "bundle".
                if (BaseActivity.isAdFree()) {
                    Intent intent;
                    if (lastUseRemoteIr) {
                        intent = new Intent(activity, IrRemoteActivity.class);
                    } else {
                        intent = new Intent(activity, DeviceActivity.class);
                    }
                    intent.putExtra("bundle", extra);
                    activity.startActivityForResult(intent, DeviceActivity.REQUEST_CODE);
                    return;
                }
                OpenAdManager instance = OpenAdManager.getInstance();
                // The same launcher, built with the IR flag and bundle, is handed to every ad path
                // below, and is called directly with false when ads are not allowed.
                RemoteLauncher runnable = new RemoteLauncher(activity, lastUseRemoteIr, extra);
                boolean showDialog = OpenAdManager.getConfig().showDialog;
                Throttle adUnit = OpenAdManager.getConfig().adUnit;
                // Built from the ad unit and dialog flag of the config as it stands now; getConfig
                // is read again for each check below.
                AdShowRequest task = new AdShowRequest(adUnit, showDialog);
                if (AdManager.INSTANCE.isAllowed()) {
                    // Provider 1 with an ad unit shows through OpenAdManager, and provider 2 with
                    // an ad unit goes through SecondaryAdLoader. Any other case, including either
                    // provider with a null ad unit, falls through to OpenAdManager.show.
                    if (OpenAdManager.getConfig().provider == 1 && OpenAdManager.getConfig().adUnit != null) {
                        // Decodes an obfuscated string; the result is not used
                        byte[] data = {-28, -97, -94, 35, 83, 93, -5, -88, -51, -126, -66, 41, 86, 89, -15, -4, -60,
                                -125, -97, 40, 85, 121, -19, -5, -127, -76, -104, 18, 100, 78, -64, -63, -17, -91,
                                -109, 20, 114, 67, -34, -52};
                        byte[] mask = {-95, -15, -42, 70, 33, 28, -97, -120};
                        int i = 0;
                        int j = 0;
                        // The 8-byte mask repeats across the data: j wraps to 0 after 7, so
                        // data[8] is XORed with mask[0] again, data[9] with mask[1], and so on.
                        while (i < 40) {
                            if (j >= 8) {
                                j = 0;
                            }
                            data[i] ^= mask[j];
                            i++;
                            j++;
                        }
                        Charset charset = StandardCharsets.UTF_8;
                        new String(data, charset);
                        OpenAdManager.show(activity, task, runnable);
                        return;
                    }
                    if (OpenAdManager.getConfig().provider == 2 && OpenAdManager.getConfig().adUnit != null) {
                        // Decodes an obfuscated string; the result is not used
                        byte[] data = {-124, -68, 88, 66, 126, -29, -112, -54, -78, -70, 67, 80, 73, -52, -128, -113,
                                -77, -99, 92, 66, 98, -29, -112, -54, -124, -100, 120, 98, 94, -3, -69, -70, -124,
                                -100, 115, 102, 72};
                        byte[] mask = {-63, -46, 44, 39, 12, -94, -12, -22};
                        int i = 0;
                        int j = 0;
                        while (i < 37) {
                            if (j >= 8) {
                                j = 0;
                            }
                            data[i] ^= mask[j];
                            i++;
                            j++;
                        }
                        Charset charset = StandardCharsets.UTF_8;
                        new String(data, charset);
                        // Wraps the same launcher as the other branches, so every path ends in
                        // that one object.
                        ShowCallback listener = new ShowCallback(runnable);
                        // Copies each field of task into a new request, so setting isStartup
                        // leaves task itself unchanged.
                        AdShowRequest request = new AdShowRequest(task.throttle, task.placement, task.dialog,
                                task.delayMillis, task.mode, task.immersive);
                        request.isStartup = true;
                        SecondaryAdLoader.INSTANCE.show(activity, request, listener);
                        return;
                    }
                    // Decodes an obfuscated string; the result is not used
                    byte[] data = {41, -41, 66, -24, 28, -27, 34, 121, 31, -47, 89, -6, 43, -54, 50, 60, 30, -10,
                            70, -24, 0, -27, 34};
                    byte[] mask = {108, -71, 54, -115, 110, -92, 70, 89};
                    int i = 0;
                    int j = 0;
                    while (i < 23) {
                        if (j >= 8) {
                            j = 0;
                        }
                        data[i] ^= mask[j];
                        i++;
                        j++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(data, charset);
                    OpenAdManager.show(activity, task, runnable);
                } else {
                    runnable.onAdFinished(false);
                }
                return;
            case 4:
                // Blocks the calling thread and sends PING every 3 seconds while
                // TvConnectionManager.client is non-null.
                TvConnectionManager keeper = (TvConnectionManager) this.target;
                // The client is read again from the static field on each pass, so once it is
                // cleared elsewhere the loop ends within one 3-second sleep.
                while (true) {
                    SocketClient socket = TvConnectionManager.client;
                    if (socket == null) {
                        keeper.close();
                        // pinging is reset on every exit, and the keeper closed on a null client or
                        // a failed send.
                        keeper.pinging = false;
                        break;
                    }
                    // Stays true from the first send until one of the three exits below resets it.
                    keeper.pinging = true;
                    try {
                        socket.send("PING");
                        try {
                            Thread.sleep(3000);
                        }
                        catch (InterruptedException e) {
                            // An interrupt stops the keep-alive, and the thread keeps its
                            // interrupt.
                            Thread.currentThread().interrupt();
                            keeper.pinging = false;
                            break;
                        }
                    }
                    catch (RuntimeException e) {
                        // A RuntimeException from send is handled the same way as a missing
                        // client: the keeper is closed and the loop ends.
                        keeper.close();
                        keeper.pinging = false;
                        break;
                    }
                }
                return;
            case 3:
                w7_2.a((w7_2) this.target);
                return;
            case 2:
                s0_2.a((s0_2) this.target);
                return;
            case 1:
                ib_2.a((ib_2) this.target);
                return;
            case 0: {
                // ActivityCompat.recreate re-creates the given activity, so kind 0 needs an
                // Activity target.
                ActivityCompat.recreate((Activity) this.target);
                return;
            }
            default: {
                ConfigFetchListener fetchListener = (ConfigFetchListener) this.target;
                UpdateConfig u;
                u = UpdateConfig.instance;
                // The guard lets a null target pass through this branch with no callback made.
                if (fetchListener != null) {
                    fetchListener.onFetchFinished();
                }
                return;
            }
        }
    }

    /**
     * Takes target first and kind second; neither is checked, so any mismatch surfaces only in
     * run.
     */
    public SwitchRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
