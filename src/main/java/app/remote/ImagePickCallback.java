/*
 * ListOpener bound to PhotoListActivity: once images can be read and the hub fragment is still
 * added, the photo list opens.
 */
package app.remote;

import com.ixsavo.control.tv.samsung.smartthings.ui.activity.PhotoListActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.MirrorCastFragment;

import app.picker.ListOpener;

/** Cast hub: opens the photo list once it can be read. */
public final class ImagePickCallback extends ListOpener {
    public ImagePickCallback(MirrorCastFragment fragment) {
        super(fragment, PhotoListActivity.class);
    }
}
