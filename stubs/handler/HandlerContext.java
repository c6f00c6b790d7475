// Plain stand-in for a kotlinx.coroutines HandlerContext, the handler-backed dispatcher (a library piece).
package handler;

import android.os.Handler;

public final class HandlerContext extends HandlerDispatcher {
    /**
     * The handler is ignored here; the real dispatcher posts its work to it.
     */
    public HandlerContext(Handler handler) {
    }
}
