/*
 * Wraps PlayerSetting in a ColumnScope lambda taking a NestedScrollConnection, so the player row
 * in Setting's page table renders it under SettingSection's top bar.
 */
package com.tortaza.easybangumi4.ui.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

internal object PlayerSettingContent {
  /**
   * Must run within ColumnScope; PlayerSetting receives the caller's scroll connection as is.
   */
  val content: @Composable ColumnScope.(NestedScrollConnection) -> Unit = @Composable {
    PlayerSetting(it)
  }
}
