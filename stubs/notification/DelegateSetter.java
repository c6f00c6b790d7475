// Plain stand-in for a renamed copy of a Firebase messaging notification-proxy helper (not served): called members only, they do nothing.
package notification;

import android.app.NotificationManager;

public class DelegateSetter {
    public static void setProxyDelegate(NotificationManager p0) {}
}
