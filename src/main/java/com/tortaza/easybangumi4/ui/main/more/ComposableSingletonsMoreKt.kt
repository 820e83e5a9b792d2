/*
 * Keeps each fixed piece of content for the More screen's entries as one stored composable lambda,
 * so callers can pass the same instance on every recomposition instead of building a new one. Text
 * lambdas show a localized label from string resources. Icon lambdas draw a filled Material icon
 * whose content description reuses the matching label string, so the spoken and shown words agree.
 */
package com.tortaza.easybangumi4.ui.main.more

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.HistoryToggleOff
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.Tag
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

internal object `ComposableSingletons$MoreKt` {
  @JvmField
  val lambda_1: @Composable () -> Unit = {
    Text(text = stringResource(R.string.setting))
  }

  @JvmField
  val lambda_2: @Composable () -> Unit = {
    Text(text = stringResource(R.string.history))
  }

  @JvmField
  val lambda_3: @Composable () -> Unit = {
    Text(text = stringResource(R.string.browse_history))
  }

  /**
   * Described with R.string.history rather than the browse_history label shown by lambda_3.
   */
  @JvmField
  val lambda_4: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.HistoryToggleOff, contentDescription =
        stringResource(R.string.history))
  }

  @JvmField
  val lambda_5: @Composable () -> Unit = {
    Text(text = stringResource(R.string.tag_rule))
  }

  @JvmField
  val lambda_6: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Tag, contentDescription = stringResource(R.string.tag_rule))
  }

  @JvmField
  val lambda_7: @Composable () -> Unit = {
    Text(text = stringResource(R.string.cache))
  }

  @JvmField
  val lambda_8: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Storage, contentDescription = stringResource(R.string.cache))
  }

  @JvmField
  val lambda_9: @Composable () -> Unit = {
    Text(text = stringResource(R.string.download))
  }

  @JvmField
  val lambda_10: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Download, contentDescription = stringResource(R.string.download))
  }

  /**
   * Shows the same R.string.setting text as lambda_1, but as a separate instance.
   */
  @JvmField
  val lambda_11: @Composable () -> Unit = {
    Text(text = stringResource(R.string.setting))
  }

  @JvmField
  val lambda_12: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Settings, contentDescription = stringResource(R.string.setting))
  }
}
