/*
 * Reports whether Wi-Fi is switched on. It returns false for a null context or when no WifiManager
 * is available.
 */
package device;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Checks whether Wi-Fi is enabled.
 */
public final class WifiUtils {

    public static boolean isWifiEnabled(Context context)
    {
        if (context != null)
        {
            // Uses the application context, so the service lookup is not tied to a short-lived
            // context.
            WifiManager wifimanager = (WifiManager)context.getApplicationContext().getSystemService("wifi");
            if (wifimanager != null && wifimanager.isWifiEnabled())
            {
                return true;
            }
        }
        return false;
    }
}
