/*
 * Renders a registration form with username, password and confirmation fields, all held in
 * remembered local state. The confirmation is compared with the password on every recomposition. A
 * mismatch turns on the field's error state and makes the register button ignore clicks. Only when
 * the two match does onRegister receive the username and password. onBack goes straight to the
 * text button.
 */
package com.tortaza.easybangumi4.ui.user

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

// Labels and buttons are the file's singleton lambdas: a lambda written here would compile to
// the same class.
@Composable
fun RegisterPage(
    modifier: Modifier,
    onRegister: (String, String) -> Unit,
    onBack: () -> Unit,
) {
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // Starts equal to password, so the form opens in the matching state with no error shown.
    var confirm by remember { mutableStateOf("") }
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        OutlinedTextField(
            value = username,
            onValueChange = { username = it },
            modifier = Modifier.fillMaxWidth(),
            label = `ComposableSingletons$RegisterKt`.lambda_1,
            placeholder = `ComposableSingletons$RegisterKt`.lambda_2,
            singleLine = true,
        )
        // Only the display is masked; the plain text is what onRegister receives.
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            modifier = Modifier.fillMaxWidth(),
            label = `ComposableSingletons$RegisterKt`.lambda_3,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
        )
        // A confirmation that differs is marked, and the register button does nothing until it matches.
        OutlinedTextField(
            value = confirm,
            onValueChange = { confirm = it },
            modifier = Modifier.fillMaxWidth(),
            label = `ComposableSingletons$RegisterKt`.lambda_4,
            isError = confirm != password,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
        )
        // The button stays enabled. During a mismatch a click does nothing, and the only sign of
        // it is the error state on the confirmation field. The comparison runs at click time, so
        // the latest values of both fields decide.
        Button(
            onClick = { if (confirm == password) onRegister(username, password) },
            modifier = Modifier.fillMaxWidth(),
            content = `ComposableSingletons$RegisterKt`.lambda_5,
        )
        // onBack is handed over unchanged, so leaving the page is up to the caller, and the typed
        // values are not passed along.
        TextButton(onClick = onBack, content = `ComposableSingletons$RegisterKt`.lambda_6)
    }
}
