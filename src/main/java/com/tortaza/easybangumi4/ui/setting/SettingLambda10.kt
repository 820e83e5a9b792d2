package com.tortaza.easybangumi4.ui.setting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

internal object SettingLambda10 {
  /**
   * Same download label as SettingLambda17; each object holds its own lambda instance.
   */
  val lambda2: @Composable () -> Unit = @Composable {
    Text(text = stringResource(id = R.string.download))
  }
}
