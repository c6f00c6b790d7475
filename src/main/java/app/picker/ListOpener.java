/*
 * Opens a given list screen once media read access is granted; the cast hub callbacks differ only
 * in the screen class they pass in.
 */
package app.picker;

import android.content.Intent;

import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.MirrorCastFragment;

/** Cast hub: once the media can be read, opens its list screen (while the hub is still shown). */
public class ListOpener implements MediaPicker.Callback {
    public final MirrorCastFragment fragment;
    public final Class<?> listScreen;

    public ListOpener(MirrorCastFragment fragment, Class<?> listScreen) {
        this.fragment = fragment;
        this.listScreen = listScreen;
    }

    @Override
    public void onGranted() {
        // Skipped when the fragment is no longer added, because the permission answer can arrive
        // late and requireContext would throw on a detached fragment.
        if (fragment.isAdded()) {
            fragment.startActivity(new Intent(fragment.requireContext(), listScreen));
        }
    }
}
