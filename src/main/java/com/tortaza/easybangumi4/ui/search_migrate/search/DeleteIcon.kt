/*
 * Shows the filled trash icon, with its localized description for deleting search history read
 * from string resources.
 */
package com.tortaza.easybangumi4.ui.search_migrate.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

@Composable
internal fun DeleteIcon() {
    // Size and tint come from the Icon defaults.
    Icon(Icons.Filled.Delete, stringResource(R.string.delete_search_history))
}
