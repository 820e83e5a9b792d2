/*
 * Stores the local page's top bar as a composable lambda calling LocalTopAppBar.
 */
package com.tortaza.easybangumi4.ui.story

import androidx.compose.runtime.Composable
import com.tortaza.easybangumi4.ui.story.local.LocalTopAppBar

internal val localPageTopAppBar: @Composable () -> Unit = {
    LocalTopAppBar()
}
