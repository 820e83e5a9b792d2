package com.tortaza.easybangumi4.ui.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

internal object SettingLambda14 {
  /**
   * Hands the caller's scroll connection to AppearanceSetting unchanged; call only inside a
   * Column.
   */
  val lambda1: @Composable ColumnScope.(it: NestedScrollConnection) -> Unit = @Composable { it ->
    AppearanceSetting(it)
  }
}
