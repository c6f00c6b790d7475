// Plain stand-in for Unity Ads' SCAR showable ad (SDK piece in this package; SDK not served).
package app.ads3;

import android.app.Activity;

public interface ShowableAd {
    void show(Activity activity);
}
