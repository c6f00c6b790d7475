/*
 * Stores the app list handed to onApps in a volatile field, so a reader on another thread sees the
 * latest list without locking.
 */
package i;

import androidx.fragment.app.Fragment;

import java.util.List;

import tv.TvApp;

/**
 * Receives the TV's app list for the channel page. The TV link calls onApps from its own thread;
 * the page's RefreshRunnable puts the list on screen.
 */
public final class AppListCallback {
    public final Fragment fragment;
    public final int kind;
    /**
     * Null until the first onApps call; each call replaces the previous list.
     */
    public volatile List<TvApp> apps;

    public AppListCallback(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public void onApps(List<TvApp> apps) {
        this.apps = apps;
    }
}
