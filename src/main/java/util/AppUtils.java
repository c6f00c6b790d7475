/*
 * Opens the store page of a package by building its URL with StoreLinks, using an empty second
 * argument, and handing the URL string to Links.openUrl from the given activity.
 */
package util;

import android.app.Activity;

import app.text.StoreLinks;
import app.util.Links;

/** Opens the store page of a package. */
public final class AppUtils {
    public static void openAppPage(Activity activity, String pkg) {
        Links.openUrl(activity, StoreLinks.startUrl(pkg, "").toString());
    }
}
