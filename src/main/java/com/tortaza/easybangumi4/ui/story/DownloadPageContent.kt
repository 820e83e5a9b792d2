/*
 * Stores the download page body as a composable lambda calling Download.
 */
package com.tortaza.easybangumi4.ui.story

import androidx.compose.runtime.Composable
import com.tortaza.easybangumi4.ui.story.download.Download

internal val downloadPageContent: @Composable () -> Unit = {
    Download()
}
