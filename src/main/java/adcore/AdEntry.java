/*
 * Holds a container placement's request: the inherited unit and placement name, plus the container
 * whose tag keyFor turns into the key.
 */
package adcore;

import android.view.ViewGroup;

/**
 * A placement shown in a container view. The container's tag is the placement key.
 */
public class AdEntry extends AdEntryBase {
    /** A preload is neither counted as a request nor as a show. */
    public boolean preload;
    /** Forces a fresh load even when a cached ad is still valid. */
    public boolean reload;
    /**
     * May be null; keyFor then falls back to an identity-hash key.
     */
    public ViewGroup view;

    public ViewGroup getView() {
        return view;
    }
}
