/*
 * Holds a composable lambda that shows the about label as Text; Setting uses it as the headline of
 * the last list row, which navigates to feedback.
 */
package com.tortaza.easybangumi4.ui.setting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

internal object AboutTitle {
  /**
   * About label; stringResource reads it again when the configuration or locale changes.
   */
  val content: @Composable () -> Unit = @Composable {
    Text(text = stringResource(id = R.string.about))
  }
}
