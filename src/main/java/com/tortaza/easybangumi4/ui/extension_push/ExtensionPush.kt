/*
 * Lists the ways to add an extension as radio rows in a scaffold with a back button. The chosen
 * way is remembered in saveable state by its identify value, and each row's label and description
 * come from the type itself.
 */
package com.tortaza.easybangumi4.ui.extension_push

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.localNavController

/**
 * Gives both the order of the rows and the default choice, which is the first entry.
 */
private val pushTypes = listOf(ExtensionPushType.FromCode, ExtensionPushType.FromFileUrl, ExtensionPushType.FromRepo)

/**
 * A choice of how to add an extension.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExtensionPush() {
    val nav = localNavController.current
    // Stores identify rather than the type object, so the choice fits in saved instance state and
    // survives configuration changes and process recreation; identify must therefore be a type a
    // Bundle can hold.
    var selected by rememberSaveable { mutableStateOf(pushTypes.first().identify) }
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.install)) },
            navigationIcon = {
                IconButton(onClick = { nav.popBackStack() }) {
                    Icon(Icons.Filled.ArrowBack, stringResource(R.string.back))
                }
            }
        )
    }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // The whole row is the single click target, because the RadioButton has no onClick of
            // its own; tapping the row that is already chosen leaves the choice as it is.
            items(pushTypes) { type ->
                ListItem(
                    headlineContent = { Text(type.label()) },
                    supportingContent = { Text(type.desc()) },
                    leadingContent = { RadioButton(selected = selected == type.identify, onClick = null) },
                    modifier = Modifier.selectable(selected == type.identify) { selected = type.identify }
                )
            }
        }
    }
}
