/*
 * Stores the local page body as a composable lambda calling Local.
 */
package com.tortaza.easybangumi4.ui.story

import androidx.compose.runtime.Composable
import com.tortaza.easybangumi4.ui.story.local.Local

internal val localPageContent: @Composable () -> Unit = {
    Local()
}
