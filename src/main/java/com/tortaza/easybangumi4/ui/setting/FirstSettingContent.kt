/*
 * Wraps FirstSetting in a ColumnScope lambda taking a NestedScrollConnection; it is the content of
 * the "first" row, which is titled with the app name.
 */
package com.tortaza.easybangumi4.ui.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

internal object FirstSettingContent {
  /**
   * Needs a ColumnScope receiver; the scroll connection goes to FirstSetting unchanged.
   */
  val content: @Composable ColumnScope.(NestedScrollConnection) -> Unit = @Composable {
    FirstSetting(it)
  }
}
