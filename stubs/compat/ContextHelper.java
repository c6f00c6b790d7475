// Plain stand-in for a renamed copy of a Firebase messaging compat helper (not served): the system service lookup.
package compat;

import android.content.Context;

public class ContextHelper {
    public static Object getNotificationService(Context context) {
        return context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
