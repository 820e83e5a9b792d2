package com.tortaza.easybangumi4

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.tortaza.easybangumi4.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLifecycleObserverTest {

    private fun foreground(observer: AppLifecycleObserver, front: Activity): Intent? {
        observer.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        return shadowOf(front).nextStartedActivity
    }

    @Test
    fun splashOnReturnOnceIn15SecondsUnlessAdsOffOrInFront() {
        val front = Robolectric.buildActivity(Activity::class.java).setup().get()
        val observer = AppLifecycleObserver(false)
        val splash = foreground(observer, front)!!
        assertEquals(SplashActivity::class.java.name, splash.component?.className)
        assertEquals(true, splash.getBooleanExtra("from_background", false))
        // within the next 15 s
        assertNull(foreground(observer, front))

        assertNull(foreground(AppLifecycleObserver(true), front))
        val splashInFront = Robolectric.buildActivity(SplashActivity::class.java, splash).setup().get()
        assertNull(foreground(AppLifecycleObserver(false), splashInFront))
    }
}
