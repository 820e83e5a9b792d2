/*
 * Blocks the screen with a spinner that neither back press nor outside taps can close.
 */
package com.tortaza.easybangumi4.ui.components.alertdialog

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A spinner over the screen that the user cannot dismiss; it goes when the caller stops showing it.
 */
@Composable
fun LoadingDialog() {
    // The empty onDismissRequest together with both dismiss flags turned off means only the
    // caller's state can remove this dialog.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        CircularProgressIndicator()
    }
}
