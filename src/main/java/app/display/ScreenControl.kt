/*
 * Reads and sets media volume and window brightness as fractions from 0 to 1, mapping them to the
 * audio manager's integer steps and the window's brightness attribute. Each setter logs through a
 * helper that splits long text into chunks.
 */
package app.display

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.util.Log
import android.view.Window
import android.view.WindowManager
import kotlin.math.roundToInt

context(Context)
@Suppress("DEPRECATION")
fun getSystemBrightness(): Float {
    // The setting runs from 0 to 255, with 125 used when it is absent, so 255 reads as 1.0.
    return Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 125) / 255.0f
}

context(Context)
fun getVolume(): Float {
    val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / maxVolume.toFloat()
}

fun Activity.getActivityBrightness(): Float {
    return window.getWindowBrightness()
}

fun Window.getWindowBrightness(): Float {
    val brightness = attributes.screenBrightness
    // With no window override the screen follows the system setting, so that value is reported
    // instead.
    return if (brightness != WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
        brightness
    else with(context) { getSystemBrightness() }
}

fun <T: Any?> T.logLongMessage(tag: String): T {
    val longMessage = this.toString()
    val maxLogSize = 4000
    if (longMessage.length > maxLogSize) {
        // Logs at error level in 4000-character slices, so a 9000-character text logs 0–4000,
        // 4000–8000 and 8000–9000.
        for (i in 0 until longMessage.length step maxLogSize) {
            val endIndex = if (i + maxLogSize < longMessage.length) i + maxLogSize else longMessage.length
            Log.e(tag, longMessage.substring(i, endIndex))
        }
    } else {
        Log.e(tag, longMessage)
    }
    return this
}

context(Context)
fun setVolume(volume: Float) {
    "set volume $volume".logLongMessage("volume")
    val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    // Clamps and then rounds to the nearest step, so 0.5 with a maximum of 15 gives 7.5, which
    // rounds to 8.
    val newVolume = (maxVolume * volume.coerceIn(0f, 1f)).roundToInt()
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_SHOW_UI)
}

fun Activity.setActivityBrightness(brightness: Float) {
    window.setWindowBrightness(brightness)
}

// 设置应用亮度，绝对亮度
fun Window.setWindowBrightness(brightness: Float) {
    "set brightness $brightness".logLongMessage("brightness")
    val brightness = brightness.coerceIn(0f, 1f)
    val lp = attributes
    lp.screenBrightness = brightness
    // The window applies the change only when the attributes are assigned back.
    attributes = lp
}
