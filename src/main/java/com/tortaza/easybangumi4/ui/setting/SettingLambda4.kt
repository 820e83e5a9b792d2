package com.tortaza.easybangumi4.ui.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

internal object SettingLambda4 {
  /**
   * DevelopersSetting gets the caller's scroll connection; a ColumnScope receiver is required to
   * invoke.
   */
  val lambda1: @Composable ColumnScope.(it: NestedScrollConnection) -> Unit = @Composable { it ->
    DevelopersSetting(it)
  }
}
