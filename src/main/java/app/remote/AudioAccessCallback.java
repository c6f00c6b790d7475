/*
 * ListOpener bound to MusicListActivity: once audio can be read and the hub fragment is still
 * added, the music list opens.
 */
package app.remote;

import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MusicListActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.MirrorCastFragment;

import app.picker.ListOpener;

/** Cast hub: opens the music list once it can be read. */
public final class AudioAccessCallback extends ListOpener {
    public AudioAccessCallback(MirrorCastFragment fragment) {
        super(fragment, MusicListActivity.class);
    }
}
