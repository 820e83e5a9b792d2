/*
 * Stores a composable lambda that draws the filled replay arrow, giving screen readers the
 * localized replay label.
 */
package com.tortaza.easybangumi4.ui.cartoon_play

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

/**
 * Takes no parameters, so its tint follows the surrounding content color.
 */
val ReplayIcon = @Composable {
    Icon(
        imageVector = Icons.Filled.Replay,
        contentDescription = stringResource(id = R.string.replay)
    )
}
