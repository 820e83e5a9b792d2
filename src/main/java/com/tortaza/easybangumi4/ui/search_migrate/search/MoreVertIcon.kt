/*
 * Shows the filled vertical three-dot icon with a localized "more" description for accessibility
 * services.
 */
package com.tortaza.easybangumi4.ui.search_migrate.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

@Composable
internal fun MoreVertIcon() {
    // No modifier is passed, so the icon keeps its default size.
    Icon(Icons.Filled.MoreVert, stringResource(R.string.more))
}
