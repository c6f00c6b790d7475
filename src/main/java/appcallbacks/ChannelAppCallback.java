/*
 * Holds a ChannelFragment so that the fragment can be handed to the app grid as its
 * AppAdapterListener; the class adds no behaviour of its own.
 */
package appcallbacks;

import com.ixsavo.control.tv.samsung.smartthings.adapter.AppAdapter;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.ChannelFragment;

/** The channel page as the app grid's listener; AppClickListener reads its fragment. */
public final class ChannelAppCallback implements AppAdapter.AppAdapterListener {
    public final ChannelFragment fragment;

    public ChannelAppCallback(ChannelFragment fragment) {
        this.fragment = fragment;
    }
}
