/*
 * Supplies the extension label that Setting's page table uses twice, both as the list row headline
 * and as the section's top bar title.
 */
package com.tortaza.easybangumi4.ui.setting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

internal object ExtensionSettingTitle {
  /**
   * Extension label; stringResource resolves it at composition, so it follows the current locale.
   */
  val content: @Composable () -> Unit = @Composable {
    Text(text = stringResource(id = R.string.extension))
  }
}
