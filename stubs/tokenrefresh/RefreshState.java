// Plain stand-in for a renamed Firebase token-refresh state holder (outside code): the fields that are read.
package tokenrefresh;

import android.os.Handler;

import com.google.android.gms.common.logging.Logger;

public class RefreshState {
    public static Logger logger = new Logger("TokenRefresh");
    public long delaySeconds;
    public long nextRefreshMillis;
    public Handler handler;
    public Runnable refreshTask;
}
