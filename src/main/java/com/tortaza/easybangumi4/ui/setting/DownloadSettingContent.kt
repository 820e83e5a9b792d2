/*
 * Wraps DownloadSetting in a ColumnScope lambda taking a NestedScrollConnection, so the download
 * row in Setting's page table can render it under SettingSection's top bar.
 */
package com.tortaza.easybangumi4.ui.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

internal object DownloadSettingContent {
  /**
   * Passes the given scroll connection to DownloadSetting; the receiver restricts calls to Column
   * content.
   */
  val content: @Composable ColumnScope.(NestedScrollConnection) -> Unit = @Composable {
    DownloadSetting(it)
  }
}
