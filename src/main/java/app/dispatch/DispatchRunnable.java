/*
 * Defers one of eight calls behind Runnable, chosen by kind. Kinds 0–6 cast target and second and
 * forward them to a helper. The default branch decides whether to show an update prompt. It stores
 * the PromptConfig on the callback's UpdateManager, then works out a show flag from the config,
 * the manager's enabled state, shouldUpdate(), an attempt limit and the launching Intent's action
 * and category. Finally a DialogRunnable carrying the flag runs at once if AdScheduler is ready,
 * or is queued through readyRun otherwise. Every rejecting path only sets show to false, so the
 * dialog runnable is still built and run with that flag.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.impl.adview.a_2;
import com.applovin.impl.sdk.j;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinSdk;
import com.inmobi.media.kd_2;

import java.lang.ref.Reference;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import jc.c1_2;

import app.prompt.DialogRunnable;
import app.prompt.PromptCallback;
import app.prompt.PromptConfig;
import app.prompt.UpdateManager;

import appbase.AppHolder;

import org.json.JSONObject;

import scheduler.AdScheduler;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object second;

    public DispatchRunnable(int kind, Object target, Object second) {
        this.kind = kind;
        this.target = target;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                a_2.n((a_2) target, (WebView) second);
                return;
            case 1:
                j.q((j) target, (AppLovinSdk.SdkInitializationListener) second);
                return;
            case 2:
                ImageView view = (ImageView) target;
                // The helper takes its arguments in swapped order: the Uri first, then the view.
                ImageViewUtils.e((Uri) second, view);
                return;
            case 3:
                Map.Entry entry = (Map.Entry) target;
                h8.a_2 payload = (h8.a_2) second;
                ((h8.b_2) entry.getKey()).a(payload);
                return;
            case 4:
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2) target, (JSONObject) second);
                return;
            case 5:
                kd_2.a((kd_2) target, second);
                return;
            case 6:
                com.vungle.ads.b_2.a((com.vungle.ads.b_2) target, (c1_2) second);
                return;
            default:
                PromptCallback callback = (PromptCallback) target;
                PromptConfig config = (PromptConfig) second;
                UpdateManager manager = callback.manager;
                // Stores the config before any check reads manager.config, even when the config is
                // null.
                manager.config = config;
                // Starts as true, and each rejecting path below lowers it. Only a path that passes
                // every check leaves it true.
                boolean show = true;
                if (config != null && config.enabled.booleanValue()) {
                    // When the manager reports enabled, the result is shouldUpdate alone. The
                    // attempt limit and the Intent checks below do not apply.
                    if (manager.isEnabled()) {
                        show = UpdateManager.shouldUpdate(manager, AppHolder.app);
                    } else {
                        PromptConfig current = manager.config;
                        // Passes only for a non-null config whose encoded flag is true. That path
                        // applies shouldUpdate plus the attempt limit. The other path inspects the
                        // launching Intent instead.
                        if (current != null && current.encoded.booleanValue() ? manager.config.encoded.booleanValue() : false) {
                            if (UpdateManager.shouldUpdate(manager, AppHolder.app)) {
                                PromptConfig limits = manager.config;
                                boolean limited;
                                if (limits != null) {
                                    int attempts = limits.attempts;
                                    // A negative attempts value means no limit. Otherwise the
                                    // prompt is limited once manager.state reaches attempts. For
                                    // example, attempts 3 with state 2 is not limited, but state 3
                                    // is.
                                    if (attempts < 0 || attempts > manager.state) {
                                        limited = false;
                                    } else {
                                        limited = true;
                                    }
                                } else {
                                    // With no config the path counts as limited, so show becomes
                                    // false.
                                    limited = true;
                                }
                                if (limited) {
                                    show = false;
                                }
                            } else {
                                show = false;
                            }
                        } else {
                            // Without a live Activity there is no Intent to inspect, so show
                            // becomes false.
                            Reference<? extends Activity> activityRef = manager.activityRef;
                            if (activityRef != null && activityRef.get() != null) {
                                Intent intent = manager.activityRef.get().getIntent();
                                // Both a non-null Intent and a true shouldUpdate are needed before
                                // the action and category are compared.
                                if (intent != null && UpdateManager.shouldUpdate(manager, AppHolder.app)) {
                                    byte[] data = {-100, -60, 34, 89, -47, -45, -28, 61, -108, -60, 50, 78, -48, -50,
                                            -82, 114, -98, -34, 47, 68, -48, -108, -51, 82, -76, -28};
                                    byte[] mask = {-3, -86, 70, 43, -66, -70, -128, 19};
                                    int i = 0;
                                    int k = 0;
                                    // XOR-decode with a repeating 8-byte key
                                    while (i < 26) {
                                        // Cycles the mask index, so data[i] uses mask[i % 8].
                                        if (k >= 8) {
                                            k = 0;
                                        }
                                        data[i] = (byte) (data[i] ^ mask[k]);
                                        i++;
                                        k++;
                                    }
                                    // Compares the decoded 26 bytes with the Intent action. A null
                                    // action never equals them, which gives show false.
                                    if (new String(data, StandardCharsets.UTF_8).equals(intent.getAction())) {
                                        byte[] data2 = {-11, -118, -60, 121, 40, -40, 81, 31, -3, -118, -44, 110, 41,
                                                -59, 27, 82, -11, -112, -59, 108, 40, -61, 76, 31, -40, -91, -11,
                                                69, 4, -7, 112, 99};
                                        byte[] mask2 = {-108, -28, -96, 11, 71, -79, 53, 49};
                                        int pos = 0;
                                        int keyPos = 0;
                                        // Runs the same repeating-mask decode over 32 bytes to
                                        // build the category string that the Intent must carry.
                                        while (pos < 32) {
                                            if (keyPos >= 8) {
                                                keyPos = 0;
                                            }
                                            data2[pos] = (byte) (data2[pos] ^ mask2[keyPos]);
                                            pos++;
                                            keyPos++;
                                        }
                                        // On this path, show stays true only for an Intent whose
                                        // action and category both match.
                                        if (!intent.hasCategory(new String(data2, StandardCharsets.UTF_8))) {
                                            show = false;
                                        }
                                    } else {
                                        show = false;
                                    }
                                } else {
                                    show = false;
                                }
                            } else {
                                show = false;
                            }
                        }
                    }
                } else {
                    show = false;
                }
                AdScheduler scheduler = AdScheduler.getInstance();
                DialogRunnable dialogRunnable = new DialogRunnable(callback, show);
                // Runs at once when the scheduler is ready; otherwise hands the runnable to
                // readyRun to run later. Either way it carries the computed flag.
                if (scheduler.isReady()) {
                    dialogRunnable.run();
                } else {
                    scheduler.readyRun(dialogRunnable);
                }
                return;
        }
    }
}
