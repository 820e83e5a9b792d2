/*
 * Wraps ExtensionSetting in a ColumnScope lambda taking a NestedScrollConnection, so the extension
 * row in Setting's page table can render it under SettingSection's top bar.
 */
package com.tortaza.easybangumi4.ui.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

internal object ExtensionSettingContent {
  /**
   * Forwards the scroll connection to ExtensionSetting; only callable with a ColumnScope receiver.
   */
  val content: @Composable ColumnScope.(NestedScrollConnection) -> Unit = @Composable {
    ExtensionSetting(it)
  }
}
