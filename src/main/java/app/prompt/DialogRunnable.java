/*
 * Builds and shows the update prompt on the screen that UpdateManager holds. Texts come from the
 * localized entry when one exists, and from string resources and the config otherwise. The
 * positive button opens the config URL or a store page.
 */
package app.prompt;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.ixsavo.control.tv.samsung.smartthings.R;

import app.dispatch.DismissAction;
import app.util.Links;
import util.AppUtils;

/** Shows the update/notice prompt on the registered screen when the decision was to show it. */
public final class DialogRunnable implements Runnable {
    public final PromptCallback callback;
    public final boolean show;

    public DialogRunnable(PromptCallback callback, boolean show) {
        this.callback = callback;
        this.show = show;
    }

    @Override
    public void run() {
        UpdateManager manager = callback.manager;
        Activity activity = manager.activityRef == null ? null : manager.activityRef.get();
        // compareAndSet is the last check, so busy is claimed only when the dialog will really be
        // built; while busy is true, no second prompt can show.
        if (!show || activity == null || activity.isFinishing() || !manager.busy.compareAndSet(false, true)) {
            return;
        }
        PromptConfig config = manager.config;
        PromptTexts entry = UpdateConfig.getInstance().getLocalizedEntry(activity);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(entry != null ? entry.title : activity.getString(R.string.update_title))
                .setMessage(entry != null ? entry.message : config.versionName)
                .setPositiveButton(entry != null ? entry.positiveLabel : activity.getString(R.string.update_now), (d, which) -> {
                    if (!TextUtils.isEmpty(config.url)) {
                        Links.openUrl(activity, config.url);
                    } else {
                        // When url is empty, this opens the store page of config.packageName, or
                        // of this app when packageName is empty too.
                        AppUtils.openAppPage(activity, TextUtils.isEmpty(config.packageName) ? activity.getPackageName() : config.packageName);
                    }
                })
                .setNegativeButton(entry != null ? entry.negativeLabel : activity.getString(R.string.update_later), null)
                .setCancelable(config.cancelable)
                .create();
        // dialog and state are set before show, so they are already in place when the dismiss
        // listener can first fire.
        dialog.setOnDismissListener(new DismissAction(manager, 1));
        manager.dialog = dialog;
        manager.state++;
        dialog.show();
    }
}
