/*
 * Checks that bringing MainActivity back after more than fifteen seconds in the background starts
 * SplashActivity with the from_background flag, and that a shorter absence starts nothing. The
 * observer runs against Robolectric's clock, so idling the main looper is what makes the time
 * pass.
 */
package com.tortaza.easybangumi4

import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.tortaza.easybangumi4.splash.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// Instrumented, the observer reads Robolectric's clock, which the test moves on.
@Config(instrumentedPackages = ["com.tortaza.easybangumi4.AppLifecycleObserver"])
class AppLifecycleObserverTest {

    @Test
    fun returnFromTheBackgroundAfter15SecondsShowsTheSplash() {
        // The process lifecycle, set up as Android does before the first activity.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.tortaza.easybangumi4.androidx-startup")
        val app = ApplicationProvider.getApplicationContext<App>()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { main ->
            fun backAfter(seconds: Long): Intent? {
                shadowOf(app).clearNextStartedActivities()
                main.pause().stop()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
                main.restart().resume()
                return shadowOf(app).nextStartedActivity
            }

            // Sixteen seconds is over the limit, so exactly one splash intent is recorded.
            val splash = backAfter(16)!!
            assertEquals(SplashActivity::class.java.name, splash.component?.className)
            assertEquals(true, splash.getBooleanExtra("from_background", false))
            // Five seconds is under the limit, so nothing is started and the next started activity
            // is null.
            assertNull(backAfter(5))
        }
    }
}
