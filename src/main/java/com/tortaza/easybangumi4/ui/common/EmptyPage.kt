/*
 * A centered placeholder text for lists with no items; the modifier decides size and placement.
 */
package com.tortaza.easybangumi4.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

/**
 * Shown in place of a list that holds nothing. The caller gives the size.
 */
@Composable
fun EmptyPage(modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // Uses the bodyLarge style of the current MaterialTheme.
        Text(stringResource(R.string.empty_page), style = MaterialTheme.typography.bodyLarge)
    }
}
