/*
 * Exposes download titles as a read-only StateFlow, so no caller can change the list.
 */
package com.tortaza.easybangumi4.bus

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's current download items (their titles). Nothing downloads yet, so it stays empty.
 */
class DownloadingBus {
    val downloading: StateFlow<List<String>> = MutableStateFlow(emptyList())
}
