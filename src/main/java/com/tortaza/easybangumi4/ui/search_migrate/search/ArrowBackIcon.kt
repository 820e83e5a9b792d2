/*
 * Shows the filled back-arrow icon, labelled with a localized string from resources so
 * accessibility services can announce it.
 */
package com.tortaza.easybangumi4.ui.search_migrate.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

@Composable
internal fun ArrowBackIcon() {
    // No tint is passed, so the icon follows the surrounding content color.
    Icon(
        Icons.Filled.ArrowBack,
        stringResource(id = R.string.back),
    )
}
