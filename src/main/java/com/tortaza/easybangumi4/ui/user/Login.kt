/*
 * Renders a login form: a username field, a masked password field, a login button and a register
 * button. The two texts live in remembered state local to this composable, so they survive
 * recomposition but start over when the page leaves the composition. Nothing is checked here. The
 * login button passes whatever was typed to onLogin, and the register button only calls
 * onRegister.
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
fun LoginPage(
    modifier: Modifier,
    onLogin: (String, String) -> Unit,
    onRegister: () -> Unit,
) {
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // The caller's modifier comes first, then full width and 16 dp of padding, with 8 dp between
    // the children.
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        OutlinedTextField(
            value = username,
            onValueChange = { username = it },
            modifier = Modifier.fillMaxWidth(),
            label = `ComposableSingletons$LoginKt`.lambda_1,
            singleLine = true,
        )
        // PasswordVisualTransformation only hides the text on screen; password still holds the
        // plain text that onLogin receives.
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            modifier = Modifier.fillMaxWidth(),
            label = `ComposableSingletons$LoginKt`.lambda_2,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
        )
        // The click lambda reads username and password when it runs, so it always sends the latest
        // typed values.
        Button(
            onClick = { onLogin(username, password) },
            modifier = Modifier.fillMaxWidth(),
            content = `ComposableSingletons$LoginKt`.lambda_3,
        )
        TextButton(onClick = onRegister, content = `ComposableSingletons$LoginKt`.lambda_4)
    }
}
