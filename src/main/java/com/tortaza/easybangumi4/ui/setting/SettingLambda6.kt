package com.tortaza.easybangumi4.ui.setting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

internal object SettingLambda6 {
  val lambda1: @Composable () -> Unit = @Composable {
    // Appearance label, identical to SettingLambda13's; both read the same string resource.
    Text(text = stringResource(id = R.string.appearance))
  }
}
