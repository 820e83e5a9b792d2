/*
 * Draws a small loading spinner at a fixed 32 dp, whatever size its parent offers.
 */
package com.tortaza.easybangumi4.ui.common

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LoadingImage() {
    CircularProgressIndicator(modifier = Modifier.size(32.dp))
}
