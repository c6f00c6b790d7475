/*
 * Decides whether to show an app update prompt and owns the dialog for it. check keeps a weak
 * reference to the activity and fetches the "update_prompt" config, whose result goes to a
 * PromptCallback bound to this manager. shouldUpdate compares the installed version code with the
 * rule held in config.title, or with config.versionCode when the title is empty, using
 * parseVersionCode to read numbers. dismissDialog always ends by clearing busy.
 */
package app.prompt;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import config.ConfigStore;
import app.UpdateListener;
import app.UpdateSettings;
import app.codec.StringCodec;

public final class UpdateManager {
    /**
     * Created eagerly at class load, so reaching it needs no locking.
     */
    public static final UpdateManager instance = new UpdateManager();
    /**
     * Cleared by dismissDialog on every path, including when dismissal throws.
     */
    public final AtomicBoolean busy = new AtomicBoolean(false);
    /**
     * Weak so that holding the activity here does not keep a finished screen in memory.
     */
    public WeakReference<Activity> activityRef = null;
    public Dialog dialog = null;
    public PromptConfig config = null;
    public UpdateListener listener = null;
    public UpdateSettings settings = null;
    public int state = 0;

    /**
     * Returns -1 for null or empty input, when the pattern finds nothing, or when the first match
     * is not a valid int (for example on overflow); otherwise it returns the value of the first
     * match.
     */
    public static int parseVersionCode(String string) {
        if (TextUtils.isEmpty(string)) {
            return -1;
        }
        // XOR-decode the regex that picks the number out of a version entry
        byte[] array = {};
        byte[] array2 = {};
        for (int i = 0, j = 0; i < array.length; i++, j++) {
            if (j >= 8) {
                j = 0;
            }
            array[i] = (byte) (array[i] ^ array2[j]);
        }
        Matcher matcher = Pattern.compile(new String(array, StandardCharsets.UTF_8)).matcher(string);
        if (matcher.find()) {
            try {
                return Integer.parseInt(matcher.group());
            } catch (Exception ignore) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Returns false when there is no config, it is disabled, no application is given, or the
     * package lookup fails.
     */
    public static boolean shouldUpdate(UpdateManager manager, Application appHolder) {
        if (manager.config == null || !manager.config.enabled || appHolder == null) {
            return false;
        }
        try {
            PackageManager packageManager = appHolder.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(appHolder.getPackageName(), 0);
            if (packageInfo == null) {
                return false;
            }
            int versionCode = packageInfo.versionCode;
            StringCodec.decode(new byte[]{}, new byte[]{});
            // A non-empty title holds the version rule. A part that parses to -1 is always
            // skipped, so a rule with no readable number yields false.
            if (!TextUtils.isEmpty(manager.config.title)) {
                if (manager.config.title.contains(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                    StringCodec.decode(new byte[]{}, new byte[]{});
                    // List form: true if any listed code equals the installed one.
                    String[] array = manager.config.title.trim().split(StringCodec.decode(new byte[]{}, new byte[]{}));
                    for (String part : array) {
                        int code = parseVersionCode(part);
                        if (code != -1 && versionCode == code) {
                            return true;
                        }
                    }
                    return false;
                }
                if (manager.config.title.contains(StringCodec.decode(new byte[]{}, new byte[]{})) || manager.config.title.contains(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                    StringCodec.decode(new byte[]{}, new byte[]{});
                    // Upper bound, inclusive when this marker is present
                    boolean inclusive = manager.config.title.contains(StringCodec.decode(new byte[]{}, new byte[]{}));
                    String[] array = manager.config.title.trim().split(inclusive ? StringCodec.decode(new byte[]{}, new byte[]{}) : StringCodec.decode(new byte[]{}, new byte[]{}));
                    for (String part : array) {
                        int code = parseVersionCode(part);
                        // Bound form: a part gives true when the installed code is below it, or at
                        // most equal to it when inclusive. Example: installed 40 with part 40 is
                        // true only in the inclusive case.
                        if (code != -1 && (inclusive ? versionCode <= code : versionCode < code)) {
                            StringCodec.decode(new byte[]{}, new byte[]{});
                            return true;
                        }
                    }
                    return false;
                }
                StringCodec.decode(new byte[]{}, new byte[]{});
                // Space-separated version codes
                String[] array = manager.config.title.split(" ");
                for (String part : array) {
                    int code = parseVersionCode(part);
                    if (code != -1) {
                        if (versionCode == code) {
                            return true;
                        }
                    }
                }
                return false;
            } else {
                StringCodec.decode(new byte[]{}, new byte[]{});
                // With no rule, prompt when the installed code is older. Installed 5 with config 7
                // gives true; 7 with 7 gives false.
                return versionCode < manager.config.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The dialog is touched only while the activity can still show UI. busy ends up false on every
     * path because the last set runs after the try, even when dismissal throws.
     */
    public final void dismissDialog(Activity activity) {
        try {
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && !activity.isRestricted()) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    // Dropping the reference means a later prompt starts without the dismissed
                    // dialog.
                    dialog = null;
                }
            } else {
                busy.set(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        busy.set(false);
    }

    /** Registers the launcher screen and fetches the prompt config; the prompt may then show on it. */
    public final void check(Activity activity) {
        activityRef = new WeakReference<>(activity);
        ConfigStore.getInstance().fetch(new ConfigFetchCallback(UpdateConfig.getInstance(), "update_prompt", new PromptCallback(this)));
    }

    /**
     * True only when a config is loaded, enabled and marked shown.
     */
    public final boolean isEnabled() {
        if (config == null || !config.enabled) {
            return false;
        }
        return config.shown;
    }
}
