/*
 * Supplies the headline lambda for the appearance row in Setting's list, shown before the user
 * opens that section through navigation.
 */
package com.tortaza.easybangumi4.ui.setting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

internal object AppearanceSettingEntryTitle {
  val content: @Composable () -> Unit = @Composable {
    // Appearance label, identical to AppearanceSettingTitle's; both read the same string resource.
    Text(text = stringResource(id = R.string.appearance))
  }
}
