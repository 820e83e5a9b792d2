package com.tortaza.easybangumi4.ui.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

internal object SettingLambda12 {
  /**
   * Needs a ColumnScope receiver; the scroll connection goes to FirstSetting unchanged.
   */
  val lambda1: @Composable ColumnScope.(it: NestedScrollConnection) -> Unit = @Composable { it ->
    FirstSetting(it)
  }
}
