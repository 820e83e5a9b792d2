/*
 * Stores a composable lambda that draws a back arrow in fixed white, with no accessibility label.
 */
package com.tortaza.easybangumi4.ui.cartoon_play

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val WhiteBackIcon = @Composable {
    // A fixed white tint ignores the surrounding content color.
    Icon(
        Icons.Filled.ArrowBack, contentDescription = null,
        tint = Color.White
    )
}
