// Stands in for the display-cutout helper the app's CutoutListener calls (not in the project): working replacement,
// written from that caller: lets the window draw into the cutout's short edges (API 28+).
package compat;

import android.os.Build;
import android.view.WindowManager;

public final class CutoutCompat {
    public static void apply(WindowManager.LayoutParams params) {
        if (Build.VERSION.SDK_INT >= 28) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
