// Working replacement for the theme-colour helper of a Material Dialogs piece (library not added).
package theme;

import android.content.Context;
import android.content.res.TypedArray;

public final class ThemeUtils {
    public static int resolveColor(Context context, int attr, int fallback) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColor(0, fallback);
        } finally {
            array.recycle();
        }
    }
}
