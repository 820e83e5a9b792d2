/*
 * Supplies the download icon shown as leading content of the download row in Setting's list; the
 * same icon lambda instance is reused on every composition of that row.
 */
package com.tortaza.easybangumi4.ui.setting

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

internal object DownloadSettingEntryIcon {
  val content: @Composable () -> Unit = @Composable {
    // The download string doubles as content description, so screen readers announce the icon.
    Icon(Icons.Filled.Download, stringResource(id = R.string.download))
  }
}
