package com.tortaza.easybangumi4.ui.setting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

internal object SettingLambda17 {
  /**
   * Duplicates SettingLambda10's download label; changing one leaves the other as it was.
   */
  val lambda1: @Composable () -> Unit = @Composable {
    Text(text = stringResource(id = R.string.download))
  }
}
