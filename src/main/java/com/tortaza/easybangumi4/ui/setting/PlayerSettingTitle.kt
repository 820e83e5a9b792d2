/*
 * Supplies the player label that Setting's page table uses twice, both as the list row headline
 * and as the section's top bar title.
 */
package com.tortaza.easybangumi4.ui.setting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

internal object PlayerSettingTitle {
  /**
   * Player label, looked up at each composition rather than held as a String.
   */
  val content: @Composable () -> Unit = @Composable {
    Text(text = stringResource(id = R.string.player))
  }
}
