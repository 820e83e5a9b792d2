/*
 * Wraps DevelopersSetting in a ColumnScope lambda taking a NestedScrollConnection, so the
 * developers row in Setting's page table can render it under SettingSection's top bar.
 */
package com.tortaza.easybangumi4.ui.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

internal object DevelopersSettingContent {
  /**
   * DevelopersSetting gets the caller's scroll connection; a ColumnScope receiver is required to
   * invoke.
   */
  val content: @Composable ColumnScope.(NestedScrollConnection) -> Unit = @Composable {
    DevelopersSetting(it)
  }
}
