/*
 * Shows a simple alert with the given text and a single confirm button labelled from string
 * resources.
 */
package com.tortaza.easybangumi4.ui.components.alertdialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

/**
 * A message with one button; the button and a tap outside both dismiss it.
 */
@Composable
fun ConfirmDialog(text: String, onDismissRequest: () -> Unit) {
    // Because the button and the outside tap call the same onDismissRequest, the caller cannot
    // tell them apart and must stop showing the dialog in that callback.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onDismissRequest) { Text(text = stringResource(R.string.confirm)) }
        },
        text = { Text(text = text) },
    )
}
