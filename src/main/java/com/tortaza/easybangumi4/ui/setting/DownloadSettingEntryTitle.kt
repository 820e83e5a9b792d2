/*
 * Supplies the headline lambda for the download row in Setting's list, which navigates to the
 * download section when tapped.
 */
package com.tortaza.easybangumi4.ui.setting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

internal object DownloadSettingEntryTitle {
  /**
   * Same download label as DownloadSettingTitle; each object holds its own lambda instance.
   */
  val content: @Composable () -> Unit = @Composable {
    Text(text = stringResource(id = R.string.download))
  }
}
