/*
 * Holds two reusable composable lambdas whose visible text comes from string resources, so both
 * follow the device locale instead of fixed literals.
 */
package com.tortaza.easybangumi4.ui.share

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

internal object ComposableSingletonsShareScreenKt {
  internal val `lambda-1`: @Composable () -> Unit = {
    Text(
      text = stringResource(id = R.string.share),
    )
  }

  /**
   * The contentDescription gives accessibility services a localized label for the filled
   * back-arrow icon.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.ArrowBack,
      contentDescription = stringResource(id = R.string.back),
    )
  }
}
