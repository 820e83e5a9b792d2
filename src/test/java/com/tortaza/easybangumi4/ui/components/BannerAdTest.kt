/*
 * Opens the user screen from the "more" tab on MainActivity and checks that one banner view with
 * the expected text is in the activity's view tree.
 */
package com.tortaza.easybangumi4.ui.components

import android.view.View
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.tortaza.easybangumi4.MainActivity
import com.tortaza.easybangumi4.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerAdTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun userScreenShowsBanner() {
        // The tab's label is read from resources so the match follows the app's own string.
        rule.onNodeWithText(rule.activity.getString(R.string.more)).performClick()
        rule.onNodeWithText("暂未登录(点击登录)").performClick()
        rule.waitForIdle()
        val found = ArrayList<View>()
        // findViewsWithText with FIND_VIEWS_WITH_TEXT searches the decor view for views whose text
        // contains the given string.
        rule.activity.window.decorView.findViewsWithText(found, "广告", View.FIND_VIEWS_WITH_TEXT)
        // the stand-in's banner is a "广告" view on the activity's own window
        assertEquals(1, found.size)
    }
}
