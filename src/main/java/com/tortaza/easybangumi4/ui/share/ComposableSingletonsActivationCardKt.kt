/*
 * Keeps two constant composable lambdas, each drawing one fixed Text label, so callers reuse one
 * instance instead of building a new lambda.
 */
package com.tortaza.easybangumi4.ui.share

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsActivationCardKt {
  internal val `lambda-1`: @Composable () -> Unit = {
    Text(
      text = "分享码",
    )
  }

  /**
   * The RowScope receiver lets this lambda fill row-shaped content slots.
   */
  internal val `lambda-2`: @Composable RowScope.() -> Unit = {
    Text(
      text = "使用分享码",
    )
  }
}
