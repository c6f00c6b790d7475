/*
 * Runs one of four tasks chosen by type. Type 2 rebuilds the shared SharedItems.items list of app
 * suggestions. It checks three hard-coded package names against the device's installed packages
 * and adds a map of display fields for each one that is not installed, keeping the fixed id order
 * 1, 2, 3. If all three are installed, the list still gets the first suggestion, so it is not
 * empty after a type 2 run completes. Types 1 and 3 call static helpers; type 0 and values above 3
 * do nothing.
 */
package app.suggest;

import android.content.pm.PackageInfo;


import com.inmobi.media.o3_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.remote3.SharedItems;

import appbase.AppHolder;

public final class AppSuggestionTask implements Runnable {
    /**
     * Picks the branch in run(). Type 0 and values above 3 return at once.
     */
    public final int type;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                return;
            case 1:
                o3_2.G();
                return;
            case 2:
                ArrayList packages = new ArrayList();
                packages.add("remoteac.air.conditioner.remote.control.ac");
                packages.add("com.chromecast.remote.control.tv");
                packages.add("soulapps.screen.mirroring.smart.view.tv.cast");
                ArrayList items = SharedItems.items;
                // Cleared before the rebuild, so repeated runs do not pile up duplicate entries.
                items.clear();
                List<PackageInfo> installedPackages = AppHolder.app.getPackageManager().getInstalledPackages(0);
                ArrayList installedNames = new ArrayList();
                // A null result leaves installedNames empty, so all three packages are suggested.
                if (installedPackages != null) {
                    for (int i = 0; i < installedPackages.size(); i++) {
                        installedNames.add(installedPackages.get(i).packageName);
                    }
                }
                // Suggest only the apps that are not installed yet
                for (int i = 0; i < packages.size(); i++) {
                    if (!installedNames.contains(packages.get(i))) {
                        // ConcurrentHashMap rejects null keys and values, so every field must be a
                        // non-null string, including the empty small text.
                        ConcurrentHashMap suggestion = new ConcurrentHashMap();
                        // The index i picks the card text, so the order of packages must match the
                        // id 1, 2 and 3 branches. For example, if only the second package is
                        // missing, one map with id 2 is added.
                        if (i != 0) {
                            if (i != 1) {
                                if (i == 2) {
                                    suggestion.put("id", "3");
                                    suggestion.put("package", packages.get(i));
                                    suggestion.put("name", "Screen Mirroring");
                                    suggestion.put("big", "Enjoy the Cinema-like viewing experience.");
                                    suggestion.put("small", "");
                                    suggestion.put("rating", "4.5");
                                }
                            } else {
                                suggestion.put("id", "2");
                                suggestion.put("package", packages.get(i));
                                suggestion.put("name", "Cast for Chromecast");
                                suggestion.put("big", "Cast to TV with photos, videos, files.");
                                suggestion.put("small", "");
                                suggestion.put("rating", "4.5");
                            }
                        } else {
                            suggestion.put("id", "1");
                            suggestion.put("package", packages.get(i));
                            suggestion.put("name", "Remote AC Universal");
                            suggestion.put("big", "Control your air conditioner easily and fastly.");
                            suggestion.put("small", "");
                            suggestion.put("rating", "4.5");
                        }
                        items.add(suggestion);
                    }
                }
                // Fall back to the first suggestion when everything is installed
                if (items.size() == 0) {
                    ConcurrentHashMap fallback = new ConcurrentHashMap();
                    fallback.put("id", "1");
                    // The fallback repeats the id 1 card even though that package is installed.
                    fallback.put("package", packages.get(0));
                    fallback.put("name", "Remote AC Universal");
                    fallback.put("big", "Control your air conditioner easily and fastly.");
                    fallback.put("small", "");
                    fallback.put("rating", "4.5");
                    items.add(fallback);
                    return;
                }
                return;
            case 3:
                com.vungle.ads.internal.executor.a_2.b();
                return;
            default:
                return;
        }
    }

    public AppSuggestionTask(int type) {
        this.type = type;
    }
}
