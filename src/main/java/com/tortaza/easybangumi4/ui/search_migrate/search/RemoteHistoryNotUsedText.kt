/*
 * Displays one string resource as text, used as the footer note below the search history list.
 */
package com.tortaza.easybangumi4.ui.search_migrate.search

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

/**
 * Uses the default text style, so size and colour come from the surrounding theme.
 */
@Composable
internal fun RemoteHistoryNotUsedText() {
    Text(
        stringResource(R.string.remote_history_several_data_not_used),
    )
}
