package com.tortaza.easybangumi4.ui.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

internal object SettingLambda18 {
  /**
   * Passes the given scroll connection to DownloadSetting; the receiver restricts calls to Column
   * content.
   */
  val lambda1: @Composable ColumnScope.(it: NestedScrollConnection) -> Unit = @Composable { it ->
    DownloadSetting(it)
  }
}
