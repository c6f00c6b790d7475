/*
 * Counts remote-button clicks in shared preferences and, on the fifth click, may show a rating
 * dialog once. The same class also supplies a map factory, two token constants and a helper that
 * rethrows a failure with an earlier cause attached. construct returns a new ConcurrentHashMap on
 * each call.
 */
package app.rating

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.internal.ObjectConstructor
import device.PrefsUtils
import app.dialog.RatingDialog
import app.media.MainActivityHolder
import app.media.RatingDialogListener
import appbase.AppHolder
import p5.Symbol
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.ConcurrentHashMap

class RatingHelper : ObjectConstructor<Any> {
    constructor()

    constructor(i: Int)

    override fun construct(): Any {
        return ConcurrentHashMap<Any, Any>()
    }

    companion object {

        @JvmStatic
        fun onRemoteButtonClick(mainActivityHolder: MainActivityHolder?) {
            // Increment the click count
            val currentCount = PrefsUtils.getIntPref(
                AppHolder.context, 0, "remote_btn_click_count"
            )
            // The count is read through PrefsUtils but written directly to the preferences file
            // named after the package; commit writes it synchronously on the calling thread.
            val newCount = currentCount + 1
            // Save updated count
            val sharedPref: SharedPreferences = AppHolder.context.getSharedPreferences(
                AppHolder.context.packageName, Context.MODE_PRIVATE
            )
            val editor = sharedPref.edit()
            editor.putInt("remote_btn_click_count", newCount)
            editor.commit()


            // Because of the exact equality test, only the fifth click can trigger the prompt;
            // clicks six and later never check the flags.
            if (newCount == 5) {
                val backPressed =
                    PrefsUtils.getBooleanPref(
                        AppHolder.context, "rating_dialog_backpressed", true
                    )
                val byDevice =
                    PrefsUtils.getBooleanPref(AppHolder.context, "rating_dialog_device", true)
                // Both flags default to true, so the prompt stays possible unless both have been
                // stored as false.
                if (backPressed || byDevice) {
                    val promptUnused = PrefsUtils.getBooleanPref(
                        AppHolder.context, "rating_remote_btn_5_click", true
                    )

                    // The rating prompt for this trigger is shown only once
                    if (promptUnused) {
                        // The flag is cleared before the holder is checked, so a fifth click with
                        // a null holder uses up the prompt without showing a dialog.
                        PrefsUtils.putBooleanPref(
                            AppHolder.context, "rating_remote_btn_5_click",
                            false
                        )
                        if (mainActivityHolder != null) {
                            RatingDialog.showRatingDialog(
                                mainActivityHolder.activity,
                                RatingDialogListener(mainActivityHolder)
                            )
                        }
                    }
                }
            }
        }


        @JvmField
        val NO_OWNER_TOKEN = Symbol(2, "NO_OWNER")
        @JvmField
        val CONDITION_FALSE_TOKEN = Symbol(2, "CONDITION_FALSE")

        // Runs the block; a new failure keeps the original cause as suppressed
        @JvmStatic
        suspend fun invokeSafely(
            flow: FlowCollector<Any?>,
            block: suspend (FlowCollector<Any?>, Throwable?) -> Any?,
            cause: Throwable?
        ) {
            try {
                block(flow, cause)
            } catch (e: Throwable) {
                // Throwable.addSuppressed throws IllegalArgumentException when an exception
                // suppresses itself, so the same instance is skipped; with a null cause the
                // failure is rethrown unchanged.
                if (cause != null && cause !== e) e.addSuppressed(cause)
                throw e
            }
        }
    }
}
