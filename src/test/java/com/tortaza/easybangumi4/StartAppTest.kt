/*
 * Starts the app from its launch intent on an xxhdpi phone-sized screen. It taps through the guide
 * to reach MainActivity and checks that a snack bar message raised before any activity shows once
 * and does not come back after a recreate. show() prints each screen's semantics tree, and it
 * writes a PNG only when the screen property is set.
 */
package com.tortaza.easybangumi4

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.WindowManagerGlobal
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.tortaza.easybangumi4.ui.common.moeSnackBar
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Starts the app the way the launcher does: the guide on a first run, then the main screen. Prints
 * each screen's text; with -Dscreen=DIR (and -Drobolectric.graphicsMode=NATIVE) also writes PNGs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartAppTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun guideThenMainScreen() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The launch intent comes from the package manager, so whatever activity the manifest
        // marks as the launcher is started.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<android.app.Activity>(launch).use {
            rule.onNodeWithText("欢迎使用简单番剧").assertExists()
            show("guide")
            rule.onNodeWithText("下一步").performClick()
            rule.onNodeWithText("下一步").performClick()
            rule.onNodeWithText("开始使用").performClick()
            // Robolectric records the start instead of performing it, so the test launches the
            // recorded intent itself.
            val next: Intent = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component?.className)
            ActivityScenario.launch<MainActivity>(next).use {
                rule.onNodeWithText("更多").assertExists()
                show("main")
            }
        }
    }

    @Test
    fun messageSaidBeforeTheMainScreenShowsThereOnce() {
        "发现新版本 1.4.2".moeSnackBar()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText("发现新版本 1.4.2").assertExists()
            // After the activity is rebuilt the message is gone, so it is consumed once, not kept
            // per screen.
            it.recreate()
            rule.onNodeWithText("发现新版本 1.4.2").assertDoesNotExist()
        }
    }

    /**
     * Waits for Compose so the printed tree and the image match the settled screen. Without the
     * screen property it stops after printing.
     */
    private fun show(name: String) {
        rule.waitForIdle()
        println(rule.onAllNodes(isRoot()).printToString(maxDepth = Int.MAX_VALUE))
        val dir = System.getProperty("screen") ?: return
        // Every window's root view is drawn into one bitmap sized from the first window, in list
        // order, so later windows such as dialogs appear on top.
        val views = WindowManagerGlobal.getInstance().windowViews
        val bitmap = Bitmap.createBitmap(views[0].width, views[0].height, Bitmap.Config.ARGB_8888)
        views.forEach { it.draw(Canvas(bitmap)) }
        val file = File(dir, "$name.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.absolutePath}")
    }
}
