/*
 * Stores the dark-mode choice in the "theme" shared preferences and exposes it as Compose state.
 * changeDarkMode updates the state, then the disk. EasyTheme turns the current mode into a light
 * or dark MaterialTheme around its content.
 */
package com.tortaza.easybangumi4.theme

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.tortaza.easybangumi4.R

/**
 * The app's theme choice (dark mode), kept in the app's preferences; EasyTheme applies it.
 */
class EasyThemeController(application: Application) {

    /**
     * Each mode carries a string resource for showing it by name.
     */
    enum class DarkMode(@StringRes val label: Int) {
        Auto(R.string.dark_mode_auto), Light(R.string.dark_mode_light), Dark(R.string.dark_mode_dark)
    }

    /**
     * A missing key falls back to Auto. A stored name that matches no constant makes
     * DarkMode.valueOf throw during construction.
     */
    private val prefs = application.getSharedPreferences("theme", Context.MODE_PRIVATE)

    // Compose state, so a change recomposes EasyTheme at once.
    var darkMode by mutableStateOf(DarkMode.valueOf(prefs.getString("dark_mode", null) ?: DarkMode.Auto.name))
        private set

    fun changeDarkMode(mode: DarkMode) {
        // State is set first so the theme recomposes at once; apply() writes the preference
        // asynchronously.
        darkMode = mode
        prefs.edit().putString("dark_mode", mode.name).apply()
    }

    @Composable
    fun EasyTheme(content: @Composable () -> Unit) {
        val dark = when (darkMode) {
            // Follows the system setting and recomposes when it changes.
            DarkMode.Auto -> isSystemInDarkTheme()
            DarkMode.Light -> false
            DarkMode.Dark -> true
        }
        MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme(), content = content)
    }
}
