/*
 * Shows the filled clear (cross) icon, with a localized content description read from string
 * resources.
 */
package com.tortaza.easybangumi4.ui.search_migrate.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

@Composable
internal fun ClearIcon() {
    // No modifier or tint is given, so Icon defaults apply.
    Icon(Icons.Filled.Clear, stringResource(R.string.clear_search))
}
