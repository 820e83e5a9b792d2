package com.tortaza.easybangumi4.ui.components

import android.view.View
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.tortaza.easybangumi4.MainActivity
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.utils.verify.data.ApplicationState
import com.tortaza.inject.api.addSingleton
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerAdTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** The banners (the stand-in's "广告" views) on the activity's own window. */
    private fun openUserScreenAndCountBanners(): Int {
        rule.onNodeWithText(rule.activity.getString(R.string.more)).performClick()
        rule.onNodeWithText("暂未登录(点击登录)").performClick()
        rule.waitForIdle()
        val found = ArrayList<View>()
        rule.activity.window.decorView.findViewsWithText(found, "广告", View.FIND_VIEWS_WITH_TEXT)
        return found.size
    }

    @Test
    fun userScreenShowsBannerUnlessAdsDisabled() {
        assertEquals(1, openUserScreenAndCountBanners())
        rule.activity.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        val info = Inject.get<ApplicationState>().applicationInformation
        Inject.addSingleton<ApplicationState>(ApplicationState.Online(info.copy(disableAds = true)))
        assertEquals(0, openUserScreenAndCountBanners())
    }
}
