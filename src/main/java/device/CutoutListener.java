/*
 * Adjusts a window's layout attributes once its view is attached and the display reports a cutout.
 */
package device;

import android.view.View;
import android.view.Window;

public final class CutoutListener implements android.view.View.OnAttachStateChangeListener
{
    public final Window window;

    public CutoutListener(Window window)
    {
        this.window = window;
    }

    public final void onViewAttachedToWindow(View view)
    {
        // Unregisters first, so the check runs once per registration even when no cutout is found.
        view.removeOnAttachStateChangeListener(this);
        // Root insets are only available after attachment, which is why the check runs in this
        // callback.
        if (view.getRootWindowInsets() == null || view.getRootWindowInsets().getDisplayCutout() == null)
        {
            return;
        } else
        {
            android.view.WindowManager.LayoutParams layoutparams = window.getAttributes();

            compat.CutoutCompat.apply(layoutparams);
            // Reassigning the attributes makes the window apply the params changed by
            // CutoutCompat.
            window.setAttributes(layoutparams);
            return;
        }
    }

    public final void onViewDetachedFromWindow(View view)
    {
    }
}
