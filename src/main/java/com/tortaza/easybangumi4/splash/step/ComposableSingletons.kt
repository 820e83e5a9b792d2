/*
 * Holds the fixed composable text blocks for the splash steps, grouped into one nested object per
 * step, each stored once as a value so every use shares the same lambda. Most blocks render a
 * single Text from a string resource. The permission step's lambda_4 wraps lambda_3 in an outlined
 * button that opens the app's settings page and shows a toast.
 */
package com.tortaza.easybangumi4.splash.step

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tortaza.easybangumi4.APP
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.utils.IntentHelper
import com.tortaza.easybangumi4.utils.stringRes
import com.tortaza.easybangumi4.utils.toast

internal object ComposableSingletons {

  internal object BaseStepKt {

    /**
     * The primary colour and titleLarge style mark this as the heading, while lambda_2 below keeps
     * the default text style.
     */
    internal val lambda_1: @Composable () -> Unit = {
      Text(
        text = stringResource(R.string.lang_easybangumi_welcome),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleLarge,
      )
    }

    internal val lambda_2: @Composable () -> Unit = {
      Text(
        text = stringResource(R.string.lag_discover_and_use),
      )
    }
  }

  internal object LocalStepKt {

    /**
     * The RowScope receiver lets lambda_1 and lambda_2 fill a button's content slot, which is how
     * the splash guide uses them.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
      Text(
        text = stringResource(R.string.lang_easybangumi_open),
      )
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
      Text(
        text = stringResource(R.string.app_detailed_info),
      )
    }

    /**
     * Without a RowScope receiver, this and lambda_4 can fill any composable slot, not only a
     * button's content.
     */
    internal val lambda_3: @Composable () -> Unit = {
      Text(
        text = stringResource(R.string.lag_local_play_is_here),
      )
    }

    internal val lambda_4: @Composable () -> Unit = {
      Text(
        text = stringResource(R.string.lag_share_to_app),
      )
    }
  }

  internal object PermissionStepKt {

    /**
     * Both permission texts use the default style, and no click handling is attached here.
     */
    internal val lambda_1: @Composable () -> Unit = {
      Text(
        text = stringResource(R.string.lang_proxy_notification),
      )
    }

    internal val lambda_2: @Composable () -> Unit = {
      Text(
        text = stringResource(R.string.lag_proxy_not_necessary),
      )
    }

    /**
     * The RowScope receiver is needed because lambda_4 passes this block as the OutlinedButton
     * content.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
      Text(
        text = stringResource(R.string.lang_authorization),
      )
    }

    /**
     * The theme's primary colour is read on each composition, so the 1 dp border follows theme
     * changes.
     */
    internal val lambda_4: @Composable () -> Unit = {
      val colors = ButtonDefaults.outlinedButtonColors()
      val border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)

      OutlinedButton(
        // Opens the app's system settings page so the permission can be granted there
        onClick = {
          IntentHelper.openAppDetailed(APP.packageName, APP)
          stringRes(R.string.permission_grant_tip).toast()
        },
        colors = colors,
        border = border,
        content = lambda_3,
      )
    }
  }
}
