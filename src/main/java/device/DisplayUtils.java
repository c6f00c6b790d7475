/*
 * Converts dp to pixels using the system display density, adding 0.5 before truncation. For
 * example, 10dp at density 2.75 gives 27.5 + 0.5, which truncates to 28.
 */
package device;

import android.content.res.Resources;

/**
 * Converts dp values to pixels.
 */
public final class DisplayUtils {

    public static int dpToPx(float dpValue)
    {
        return (int)(dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }
}
