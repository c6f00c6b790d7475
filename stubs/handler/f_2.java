// Plain stand-in for an obfuscated kotlinx.coroutines handler-backed dispatcher (a library piece).
package handler;

import android.os.Handler;

public final class f_2 extends g_2 {
    public f_2(Handler handler) {
    }
}
