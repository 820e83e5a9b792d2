/*
 * Holds three reusable composable lambdas, each rendering one constant Text label with a RowScope
 * receiver, so any of them can fill a row-shaped content slot.
 */
package com.tortaza.easybangumi4.ui.share

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsShareCodeCardKt {
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(
      text = "查看激励",
    )
  }

  internal val `lambda-2`: @Composable RowScope.() -> Unit = {
    Text(
      text = "刷新",
    )
  }

  internal val `lambda-3`: @Composable RowScope.() -> Unit = {
    Text(
      text = "复制",
    )
  }
}
