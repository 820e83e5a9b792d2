/*
 * Robolectric tests for display helpers. They cover how VideoSizeMeasurer sizes a video in a fixed
 * 1280x720 space for each of eight scale modes and at 90 and 270 degrees, and how activity
 * brightness and stream volume read back after being set. They also cover how BatteryReceiver
 * turns a battery broadcast into a percentage and a charging flag, and how ThrottledAction drops
 * calls inside its interval.
 */
package app.display

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.provider.Settings
import android.view.View.MeasureSpec
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DisplayTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()

    /**
     * Measures with both sides EXACTLY and turns the result into a list, so it can be compared
     * with listOf(width, height).
     */
    private fun VideoSizeMeasurer.sizeIn(width: Int, height: Int) =
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)).toList()

    @Test
    fun eachScaleModeSizesTheVideo() {
        val sizer = VideoSizeMeasurer()
        // No video size yet: the whole space.
        assertEquals(listOf(1280, 720), sizer.sizeIn(1280, 720))
        sizer.setVideoSize(1920, 800)
        // The video's ratio is 1920/800 = 2.4. Mode 0 fits the 1280 width, so the height is
        // 1280/2.4 = 533. Modes 2 and 3 give 4:3 and 16:9 boxes at full height. Mode 4 keeps
        // 1920x800. Modes 5 to 7 fill the 720 height, so the width is 720 × 2.4 = 1728.
        val expected = listOf(
            listOf(1280, 533), listOf(1280, 720), listOf(960, 720), listOf(1280, 720),
            listOf(1920, 800), listOf(1728, 720), listOf(1728, 720), listOf(1728, 720),
        )
        for (mode in 0..7) {
            sizer.setScaleMode(mode)
            assertEquals("mode $mode", expected[mode], sizer.sizeIn(1280, 720))
        }
        sizer.setVideoSize(640, 480)
        sizer.setScaleMode(6)
        // A 640x480 video scaled by 1.5 to the 720 height gives a width of 960.
        assertEquals(listOf(960, 720), sizer.sizeIn(1280, 720))
        // Nothing in the app sets the rotation yet; at 90 and 270 the space's sides swap.
        sizer.setVideoSize(1920, 800)
        sizer.setScaleMode(0)
        for (degrees in listOf(90, 270)) {
            // The rotation field is private, so it is set by reflection. With the sides swapped
            // the space is 720x1280, and mode 0 fits the 2.4 video to a width of 720, giving
            // 720/2.4 = 300.
            VideoSizeMeasurer::class.java.getDeclaredField("rotation").apply { isAccessible = true }.setInt(sizer, degrees)
            assertEquals(listOf(720, 300), sizer.sizeIn(1280, 720))
        }
    }

    @Test
    fun brightnessAndVolumeReadBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Unset in the window: the system setting (0..255) is read.
        Settings.System.putInt(ctx.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 51)
        // 51 of 255 is 0.2.
        assertEquals(0.2f, activity.getActivityBrightness(), 0.001f)
        activity.setActivityBrightness(0.3f)
        assertEquals(0.3f, activity.getActivityBrightness(), 0.001f)
        // Values above 1 are clamped to 1.
        activity.setActivityBrightness(1.5f)
        assertEquals(1f, activity.getActivityBrightness(), 0.001f)

        with(ctx) {
            setVolume(1f)
            assertEquals(1f, getVolume(), 0.001f)
            // 0.5 of 15 steps rounds to 8.
            setVolume(0.5f)
            assertEquals(8 / 15f, getVolume(), 0.001f)
        }
    }

    @Test
    fun batteryReceiverReadsTheBroadcast() {
        val receiver = BatteryReceiver()
        receiver.register(ctx)
        ctx.sendBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
        )
        // The broadcast is delivered through the main looper, which must be idled before the
        // values are read.
        shadowOf(Looper.getMainLooper()).idle()
        // A level of 45 on a scale of 50 is 90 percent.
        assertEquals(90, receiver.level.value)
        assertEquals(true, receiver.charging.value)
        receiver.unregister(ctx)
    }

    @Test
    fun throttledActionDropsCallsInsideItsInterval() {
        val action = ThrottledAction(200)
        var runs = 0
        // Three calls in a row: only the first runs.
        repeat(3) { action.runThrottled { runs++ } }
        assertEquals(1, runs)
        // Sleeping past the 200 ms interval lets the next call through.
        Thread.sleep(250)
        action.runThrottled { runs++ }
        assertEquals(2, runs)
    }
}
