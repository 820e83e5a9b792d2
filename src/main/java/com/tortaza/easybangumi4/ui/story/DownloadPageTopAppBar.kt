/*
 * Stores the download page's top bar as a composable lambda calling DownloadTopAppBar.
 */
package com.tortaza.easybangumi4.ui.story

import androidx.compose.runtime.Composable
import com.tortaza.easybangumi4.ui.story.download.DownloadTopAppBar

internal val downloadPageTopAppBar: @Composable () -> Unit = {
    DownloadTopAppBar()
}
