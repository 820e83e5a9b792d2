package com.tortaza.easybangumi4.ui.setting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

internal object SettingLambda13 {
  /**
   * Appearance label; the same string also serves SettingLambda6 and SettingLambda7.
   */
  val lambda1: @Composable () -> Unit = @Composable {
    Text(text = stringResource(id = R.string.appearance))
  }
}
