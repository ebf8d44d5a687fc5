/*
 * One vibration of millis at default strength. VibrationEffect needs API 26 or later.
 */
package helper

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

object VibrateUtil {
    fun vibrate(context: Context, millis: Long) =
        context.getSystemService(Vibrator::class.java).vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
}
