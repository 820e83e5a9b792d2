/*
 * Shows the storage screen as a Scaffold whose top bar and done button both pop the back stack,
 * with StorageList and StorageScreenContent stacked in a Column. A remembered integer drives a
 * two-step dialog flow: tapping the list opens the first dialog, confirming it opens the second,
 * and any dismiss or the second confirm closes everything.
 */
package com.tortaza.easybangumi4.ui.storage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.tortaza.easybangumi4.localNavController

/**
 * The storage screen; its action asks the location (first dialog), then confirms it (second).
 */
@Composable
fun Storage() {
    val nav = localNavController.current
    // 0: no dialog, 1: the first, 2: the second.
    var dialog by remember { mutableIntStateOf(0) }
    Scaffold(
        topBar = { StorageTopAppBar { nav.popBackStack() } },
        floatingActionButton = { StorageDoneButton { nav.popBackStack() } }
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // The list's callback only starts the flow at step 1; the second dialog is reached
            // only by confirming the first.
            StorageList { dialog = 1 }
            // Given empty padding because the enclosing Column already applies the Scaffold's
            // padding.
            StorageScreenContent(PaddingValues())
        }
    }
    // Drawn after the Scaffold so the active dialog appears over it; the value 0 matches no
    // branch, so nothing is shown.
    when (dialog) {
        1 -> StorageFirstDialog(onConfirm = { dialog = 2 }, onDismiss = { dialog = 0 })
        // Confirm and dismiss both reset the value to 0, so the flow always ends at this dialog.
        2 -> StorageSecondDialog(onConfirm = { dialog = 0 }, onDismiss = { dialog = 0 })
    }
}
