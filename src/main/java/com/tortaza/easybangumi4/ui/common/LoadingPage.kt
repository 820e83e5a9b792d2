/*
 * Centres one default-sized spinner in a box that takes its size from the caller's modifier.
 */
package com.tortaza.easybangumi4.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Shown while a list is still loading. The caller gives the size.
 */
@Composable
fun LoadingPage(modifier: Modifier = Modifier) {
    // With the default Modifier, the box wraps the spinner, so centring only has an effect once
    // the caller gives it a larger size.
    Box(modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
