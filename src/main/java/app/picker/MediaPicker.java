/*
 * Maps a media kind to the read permission it needs on this Android version and, if that
 * permission is missing, asks for it through the activity result registry. The callback runs only
 * on grant, never on denial.
 */
package app.picker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import media.MediaType;

/**
 * Asks for the permission to read the phone's videos, music or photos (Android 13+: the media
 * permission of that kind; older: external storage) and calls back once it is granted.
 */
public final class MediaPicker {
    /** Called when the media of the asked kind can be read. */
    public interface Callback {
        void onGranted();
    }

    private MediaPicker() {
    }

    public static String permissionOf(MediaType type) {
        // Below API 33 one storage permission covers every kind. Example: VIDEO asks for
        // READ_EXTERNAL_STORAGE on API 30 and for READ_MEDIA_VIDEO on API 34.
        if (Build.VERSION.SDK_INT < 33) {
            return Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        switch (type) {
            case VIDEO:
                return Manifest.permission.READ_MEDIA_VIDEO;
            case AUDIO:
                return Manifest.permission.READ_MEDIA_AUDIO;
            // IMAGE, and any other kind, falls through to the image permission.
            default:
                return Manifest.permission.READ_MEDIA_IMAGES;
        }
    }

    public static void pick(FragmentActivity activity, MediaType type, Callback callback) {
        String permission = permissionOf(type);
        // When the permission is already granted, the callback runs at once on the calling thread
        // and nothing is registered.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
            return;
        }
        // Registered without a lifecycle owner, so it may be done at any time; it is dropped again
        // once the answer came.
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        // The key includes the kind, so requests for different kinds use separate registry
        // entries.
        ActivityResultLauncher<String> request = activity.getActivityResultRegistry().register("media_picker_" + type,
                new ActivityResultContracts.RequestPermission(), granted -> {
                    launcher[0].unregister();
                    if (granted) {
                        callback.onGranted();
                    }
                });
        // Assigned before launch, so the launcher is set by the time the result lambda unregisters
        // it.
        launcher[0] = request;
        request.launch(permission);
    }
}
