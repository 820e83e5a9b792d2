/*
 * Shows a full-width card holding a single-line text field and a button below it, spaced 6 dp
 * apart. The typed code lives in local state and is handed to onActive only when the button is
 * pressed. Any modifier the caller passes is extended with fillMaxWidth.
 */
package com.tortaza.easybangumi4.ui.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A field for a friend's share code; the button hands the code as typed to onActive, which checks it.
 */
@Composable
fun ActivationCard(onActive: (String) -> Unit, modifier: Modifier = Modifier) {
    // Remembered in this composition, so the text survives recomposition but starts empty again
    // when the card leaves and re-enters composition; nothing here clears it after onActive runs.
    var code by remember { mutableStateOf("") }
    Card(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Every keystroke replaces code, so the button always sends the current text, which
            // may be empty or contain spaces.
            OutlinedTextField(
                value = code,
                onValueChange = { code = it },
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsActivationCardKt.`lambda-1`,
                singleLine = true,
            )
            // Sends code exactly as typed; trimming it or rejecting an empty value is left to
            // onActive.
            Button(onClick = { onActive(code) }, content = ComposableSingletonsActivationCardKt.`lambda-2`)
        }
    }
}
