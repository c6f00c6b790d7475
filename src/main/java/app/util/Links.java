/*
 * Opens a URL through an ACTION_VIEW intent; when no installed app handles it, the
 * ActivityNotFoundException is printed and the call returns quietly.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Opens a URL in the app that handles it (the store app or a browser). */
public final class Links {
    public static void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
