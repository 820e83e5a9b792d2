/*
 * Supplies the download label that SettingSection shows in its top bar while the download section
 * is open.
 */
package com.tortaza.easybangumi4.ui.setting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

internal object DownloadSettingTitle {
  /**
   * Duplicates DownloadSettingEntryTitle's download label; changing one leaves the other as it was.
   */
  val content: @Composable () -> Unit = @Composable {
    Text(text = stringResource(id = R.string.download))
  }
}
