/*
 * Stores a composable lambda that draws the filled back arrow, giving screen readers the localized
 * back label.
 */
package com.tortaza.easybangumi4.ui.cartoon_play

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

/**
 * Takes no parameters, so its tint follows the surrounding content color.
 */
val BackIcon = @Composable {
    Icon(
        Icons.Filled.ArrowBack,
        contentDescription = stringResource(id = R.string.back)
    )
}
