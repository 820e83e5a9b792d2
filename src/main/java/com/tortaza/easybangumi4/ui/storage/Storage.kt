/*
 * Stateless Compose pieces for a storage settings screen: two confirm/cancel dialogs, a top bar
 * with a back button, an action button above a headed list, the main three-row content and a
 * "done" floating button. Every user action goes out through a callback passed in by the caller,
 * so the caller owns dialog visibility, navigation and any saved choice. The pieces share no state
 * and need no particular call order.
 */
package com.tortaza.easybangumi4.ui.storage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.ui.common.OkImage

/**
 * Shows only a title and two buttons. Tapping outside or pressing back calls onDismiss, just like
 * Cancel. Neither button hides the dialog itself, so the caller must stop composing it in its
 * callbacks.
 */
@Composable
fun StorageFirstDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(R.string.confirm))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.cancel))
            }
        },
        title = {
            Text(stringResource(R.string.storage_dialog_title_1))
        }
    )
}

/**
 * Same layout as StorageFirstDialog and differs only in the title resource, so callers can chain
 * the two dialogs with their own state.
 */
@Composable
fun StorageSecondDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(R.string.confirm))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.cancel))
            }
        },
        title = {
            Text(stringResource(R.string.storage_dialog_title_2))
        }
    )
}

/**
 * The opt-in is needed because TopAppBar is marked experimental in Material3. The back icon's text
 * is its content description for accessibility services.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StorageTopAppBar(onBack: () -> Unit) {
    TopAppBar(
        title = {
            Text(stringResource(R.string.storage_title))
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.ArrowBack, stringResource(R.string.back))
            }
        }
    )
}

/**
 * The button sits above the scrolling list inside a Column, so it stays in place while the list
 * scrolls. The list holds a divider followed by a header row tinted with the theme's primary
 * colour.
 */
@Composable
fun StorageList(onAction: () -> Unit) {
    Column {
        FilledTonalButton(onClick = onAction) {
            Text(stringResource(R.string.storage_action))
        }
        LazyColumn {
            item {
                HorizontalDivider()
            }
            item {
                ListItem(
                    headlineContent = {
                        Text(
                            stringResource(R.string.storage_header),
                            color = MaterialTheme.colorScheme.primary
                        )
                    }
                )
            }
        }
    }
}

@Composable
fun StorageScreenContent(paddingValues: PaddingValues){
    // Padding is applied before fillMaxSize, so the column fills only the area left inside the
    // caller's insets, such as a scaffold's bars, rather than drawing under them.
    Column(Modifier
        .padding(paddingValues)
        .fillMaxSize()) {
        // Each of the three rows uses a 40 dp leading visual, a drawable image here and vector
        // icons below, so the headlines line up in one column.
        ListItem(
            headlineContent = {
                Text(stringResource(R.string.pick_folder))
            },
            leadingContent = {
                OkImage(
                    Modifier.size(40.dp),
                    R.drawable.folder,
                    contentDescription = stringResource(R.string.folder)
                )
            },
            modifier = Modifier.clickable {

            }
        )
        // Dividers go only between rows, giving two for three rows and none after the last.
        HorizontalDivider()
        ListItem(
            headlineContent = {
                Text(stringResource(R.string.use_self_config))
            },
            supportingContent = {
                Text(stringResource(R.string.use_self_config_desc))
            },
            leadingContent = {
                Icon(Icons.Filled.Settings, stringResource(R.string.use_self_config), modifier = Modifier.size(40.dp))
            },
            modifier = Modifier.clickable {

            }
        )
        HorizontalDivider()
        ListItem(
            headlineContent = {
                Text(stringResource(R.string.extension))
            },
            supportingContent = {
                Text(stringResource(R.string.extension_desc))
            },
            leadingContent = {
                Icon(Icons.Filled.Extension, stringResource(R.string.extension), modifier = Modifier.size(40.dp))
            },
            modifier = Modifier.clickable {

            }
        )
    }
}

/**
 * The check icon's description repeats the label, and the whole button triggers onDone.
 */
@Composable
fun StorageDoneButton(onDone: () -> Unit) {
    ExtendedFloatingActionButton(
        text = {
            Text(stringResource(R.string.done))
        },
        icon = {
            Icon(Icons.Filled.Check, stringResource(R.string.done))
        },
        onClick = onDone
    )
}
