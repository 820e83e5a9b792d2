package com.tortaza.easybangumi4.ui.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

internal object SettingLambda16 {
  /**
   * Must run within ColumnScope; PlayerSetting receives the caller's scroll connection as is.
   */
  val lambda1: @Composable ColumnScope.(it: NestedScrollConnection) -> Unit = @Composable { it ->
    PlayerSetting(it)
  }
}
