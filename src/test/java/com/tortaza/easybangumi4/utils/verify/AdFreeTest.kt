/*
 * Tells whether the interstitial ad came up by launching MainActivity and looking for a showing
 * alert dialog, before and after AdFreeFlag.free30MinsAd. It also checks how PremiumSourceHelper
 * reads its end time. Both flags outlive a single test, so clear sets their end times back to 0
 * after each one.
 */
package com.tortaza.easybangumi4.utils.verify

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import com.tortaza.easybangumi4.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AdFreeTest {

    // the flags are app-wide objects: leave them as a new install has them
    @After
    fun clear() {
        // The first test expects an end time of 0 when it starts, because it asserts that the ad
        // does show.
        AdFreeFlag.setFreeAdsEndTime(0)
        PremiumSourceHelper.setPremiumEndTime(0)
    }

    /** Whether MainActivity shows the interstitial ad (the stand-in's dialog "广告") on its start. */
    private fun interstitialOnStart(): Boolean =
        ActivityScenario.launch(MainActivity::class.java).use {
            // Runs the tasks queued on the main looper, such as an ad load answered through a
            // post, so that any dialog shown in response exists before the check.
            shadowOf(Looper.getMainLooper()).idle()
            // A dialog from an earlier launch may still be the latest one. It reads as not showing
            // because closing the scenario destroyed its activity, and FullScreenAd dismisses its
            // dialog on ON_DESTROY. No dialog at all gives false.
            ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true
        }

    @Test
    fun interstitialOnStartUnlessAdFreeForThirtyMinutes() {
        assertTrue(interstitialOnStart())
        val now = System.currentTimeMillis()
        AdFreeFlag.free30MinsAd()
        // Expects 30 * 60 * 1000 = 1,800,000 ms past now, within 1 s, since now is read just
        // before the call.
        assertEquals(30 * 60 * 1000.0, (AdFreeFlag.freeTime.get() - now).toDouble(), 1000.0)
        assertTrue(AdFreeFlag.isAdFree())
        assertFalse(interstitialOnStart())
    }

    @Test
    fun premiumEndsAtItsTimeUnlessForever() {
        // An end 1 ms in the past already counts as expired.
        PremiumSourceHelper.setPremiumEndTime(System.currentTimeMillis() - 1)
        assertFalse(PremiumSourceHelper.isPremiumUser())
        PremiumSourceHelper.setPremiumEndTime(-1)
        assertTrue(PremiumSourceHelper.isPremiumUser())
        assertEquals("永久", PremiumSourceHelper.getExpiredDate())
    }
}
