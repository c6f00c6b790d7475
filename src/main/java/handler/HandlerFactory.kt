package handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import java.lang.reflect.Constructor

object HandlerFactory{

    /**
     * If creating the main-looper handler fails, mainDispatcher stays null instead of failing
     * object initialisation.
     */
    private val mainDispatcher: HandlerDispatcher? = runCatching { HandlerContext(createHandler(Looper.getMainLooper())) }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Creates an asynchronous Handler for the given looper, or a plain one when the hidden
     * async constructor is not available.
     */
    @VisibleForTesting
    fun createHandler(looper: Looper): Handler {
        // From API 28 the async handler comes from Handler.createAsync, called by reflection.
        return if (Build.VERSION.SDK_INT >= 28) {
            // Handler.createAsync is available from API 28.
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            method.invoke(null, looper) as Handler
        } else {
            val constructor: Constructor<Handler> = try {
                // hidden constructor supporting injection of async flag.
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // Without the hidden constructor, this falls back to a plain synchronous Handler.
                return Handler(looper)
            }
            // No callback, with the async flag set to true.
            constructor.newInstance(looper, null, true)
        }
    }
}
