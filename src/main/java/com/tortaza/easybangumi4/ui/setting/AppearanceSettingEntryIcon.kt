/*
 * Supplies the palette icon drawn as the leading content of the appearance row in Setting's list.
 * The object's val is initialised once, so every composition reuses the same lambda instance.
 */
package com.tortaza.easybangumi4.ui.setting

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ColorLens
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

internal object AppearanceSettingEntryIcon {
  val content: @Composable () -> Unit = @Composable {
    // Reuses the appearance string as content description so screen readers announce the palette
    // icon.
    Icon(Icons.Filled.ColorLens, stringResource(id = R.string.appearance))
  }
}
