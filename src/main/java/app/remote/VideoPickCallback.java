/*
 * ListOpener bound to VideoListActivity: once videos can be read and the hub fragment is still
 * added, the video list opens.
 */
package app.remote;

import com.ixsavo.control.tv.samsung.smartthings.ui.activity.VideoListActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.MirrorCastFragment;

import app.picker.ListOpener;

/** Cast hub: opens the video list once it can be read. */
public final class VideoPickCallback extends ListOpener {
    public VideoPickCallback(MirrorCastFragment fragment) {
        super(fragment, VideoListActivity.class);
    }
}
