/*
 * Shows the filled magnifier icon, with a localized search description read from string resources.
 */
package com.tortaza.easybangumi4.ui.search_migrate.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

@Composable
internal fun SearchIcon() {
    // Tint follows the current content color.
    Icon(Icons.Filled.Search, stringResource(R.string.search))
}
