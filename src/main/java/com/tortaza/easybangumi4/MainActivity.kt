package com.tortaza.easybangumi4

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Has no default; reading it without a provider throws.
 */
val LocalWindowSizeController: ProvidableCompositionLocal<WindowSizeClass> =
    staticCompositionLocalOf<WindowSizeClass> { error("AppNavController Not Provide") }
