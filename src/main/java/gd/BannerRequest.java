/*
 * Banner ad entry that stores a throttle, a container and a placement key in inherited AdEntry
 * fields. The two flags and the weak references are left for loading code to set.
 */
package gd;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import adcore.AdEntry;
import app.dalvotia.Throttle;

/**
 * One banner placement: the unit and the container (its tag is the placement key). reused marks
 * a request made again by show, stale one whose banner must be loaded anew.
 */
public final class BannerRequest extends AdEntry {
    public boolean reused;
    public boolean stale;
    public WeakReference groupRef;
    public WeakReference viewRef;

    public BannerRequest(Throttle throttle, ViewGroup container, String placement) {
        this.throttle = throttle;
        this.view = container;
        this.placement = placement;
    }

    /**
     * Returns the container given to the constructor, read back through the inherited getView.
     */
    public ViewGroup getContainer() {
        return getView();
    }
}
