/*
 * Stores one reusable RowScope lambda that shows a literal, non-resource label for the user
 * header.
 */
package com.tortaza.easybangumi4.ui.main.more

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$UserHeaderKt` {
  @JvmField
  val lambda_1: @Composable RowScope.() -> Unit = {
    Text(text = "登出")
  }
}
