/*
 * Wraps AppearanceSetting in a ColumnScope lambda that takes a NestedScrollConnection, so the
 * appearance row of Setting's page table can render it under SettingSection's top bar.
 */
package com.tortaza.easybangumi4.ui.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

internal object AppearanceSettingContent {
  /**
   * Hands the caller's scroll connection to AppearanceSetting unchanged; call only inside a
   * Column.
   */
  val content: @Composable ColumnScope.(NestedScrollConnection) -> Unit = @Composable {
    AppearanceSetting(it)
  }
}
