/*
 * Vibrates the device for 80 ms, getting the vibrator service lazily on first use and doing
 * nothing when it is null.
 */
package app.remote3

import android.annotation.SuppressLint
import android.content.Context
import android.os.Vibrator
import appbase.AppHolder

object VibratorHelper {
    val  vibrator: Lazy<Any?> = lazy { AppHolder.context.getSystemService(Context.VIBRATOR_SERVICE) }
    @SuppressLint("MissingPermission")
    fun vibrate() {
        if(vibrator.value == null) return
        (vibrator.value as Vibrator).vibrate(80L)


    }
}
