package app.remote3

import android.app.Application
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.media.CastSuccessListener
import java.util.Collections
import java.util.HashSet

/**
 * Watches for added and removed displays and notifies the registered callback.
 */
object DisplayMonitor {

    var displayManager: DisplayManager? = null
    var callback: DisplayCallback? = null
    var handler: DisplayHandler? = null
    var appContext: Application? = null

    interface DisplayCallback {
        fun onDisplayReady()
    }

    /**
     * @param  callback notified once a newly added display is ready
     * */
    fun registerCallback(callback: CastSuccessListener) {
        // Does nothing, and keeps no callback, until appContext is set.
        appContext?.let {
            this.callback = callback

            //get displayManager
            displayManager = displayManager ?: it.getSystemService(Context.DISPLAY_SERVICE)
                    as DisplayManager
            // Unregistering first keeps repeated calls from registering the listener more than
            // once.
            displayManager?.unregisterDisplayListener(DisplayEventListener)

            //Receive display change events
            displayManager?.registerDisplayListener(DisplayEventListener, handler)
        }
    }


    /**
     * Written from display events and read in DisplayHandler, so the set is synchronized.
     */
    val displayIds: MutableSet<Int> = Collections.synchronizedSet(HashSet())

    /**
     *  Receive display change events
     * */
    object DisplayEventListener : DisplayManager.DisplayListener {
        override fun onDisplayChanged(displayId: Int) =Unit

        override fun onDisplayAdded(displayId: Int) {
            val display = displayManager?.getDisplay(displayId)
            if (display != null && !ignoredDisplayNames.contains(display.name)) {
                displayIds.add(displayId)
                // The display id is the message code. After 900 ms the handler checks that the
                // display is still present, and a null handler means no notification.
                handler?.sendEmptyMessageDelayed(displayId, 900)
            }
        }

        override fun onDisplayRemoved(displayId: Int) {
            // Removing the id before the delayed message arrives stops onDisplayReady for that
            // display.
            displayIds.remove(displayId)
        }
    }

    /**
     * names of displays that are ignored
     */
    val ignoredDisplayNames: MutableSet<String> =
        Collections.synchronizedSet(HashSet())


    /**
     * calls onDisplayReady when a delayed message arrives for a display that is still present
     */
    class DisplayHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (displayIds.contains(msg.what)) {
                callback?.onDisplayReady()
            }

        }
    }


}
