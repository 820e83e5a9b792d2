/*
 * Renders the search history heading as a single line in the theme's large title style.
 */
package com.tortaza.easybangumi4.ui.search_migrate.search

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

@Composable
internal fun TitleText() {
    // A long translated title is cut off instead of wrapping, since no overflow is set.
    Text(
        text = stringResource(R.string.search_history),
        maxLines = 1,
        style = MaterialTheme.typography.titleLarge,
    )
}
