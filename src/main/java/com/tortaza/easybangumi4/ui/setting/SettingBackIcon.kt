/*
 * Provides the arrow icon used as the content of the back buttons in Setting and SettingSection,
 * whose onClick pops the navigation back stack; both screens share this one lambda instance.
 */
package com.tortaza.easybangumi4.ui.setting

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

internal object SettingBackIcon {
  val content: @Composable () -> Unit = @Composable {
    // The back string serves as content description, giving the arrow an accessible label for
    // screen readers.
    Icon(Icons.Filled.ArrowBack, stringResource(id = R.string.back))
  }
}
