/*
 * Lists the saved searches from a DAO flow under a search field. Sending trims the text and writes
 * it with insertOrUpdate; row deletes and the clear action also write through the DAO. The list
 * changes only when the flow emits again, and every write runs in a coroutine scope tied to this
 * composition.
 */
package com.tortaza.easybangumi4.ui.search_migrate.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.cartoon.repository.db.CartoonDatabase
import com.tortaza.easybangumi4.localNavController
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject
import kotlinx.coroutines.launch

/**
 * The searches sent so far, newest first. A search sent again moves to the top; a row's delete
 * icon removes it and the menu clears them all.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchHistory() {
    val dao = remember { Inject.get<CartoonDatabase>().searchHistoryDao() }
    // The flow is remembered so recomposition keeps one collection, and the list stays empty until
    // the first emission.
    val history by remember { dao.flowAll() }.collectAsState(initial = emptyList())
    val nav = localNavController.current
    val scope = rememberCoroutineScope()
    var text by remember { mutableStateOf("") }
    var menu by remember { mutableStateOf(false) }

    // Both the search icon and the keyboard's search action lead here, so each path sends the same
    // way.
    fun send() {
        // Trimming means "  abc " is stored as "abc" and text made only of spaces is ignored; the
        // field keeps its text after sending.
        val content = text.trim()
        if (content.isNotEmpty()) scope.launch { dao.insertOrUpdate(content) }
    }

    Column {
        TopAppBar(
            title = { TitleText() },
            navigationIcon = { IconButton(onClick = { nav.popBackStack() }) { ArrowBackIcon() } },
            actions = {
                Box {
                    IconButton(onClick = { menu = true }) { MoreVertIcon() }
                    // Choosing clear closes the menu first and then launches the delete, so the
                    // list empties when the flow emits.
                    DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.clear)) },
                            onClick = {
                                menu = false
                                scope.launch { dao.clear() }
                            }
                        )
                    }
                }
            }
        )
        TextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            singleLine = true,
            leadingIcon = { IconButton(onClick = { send() }) { SearchIcon() } },
            trailingIcon = { IconButton(onClick = { text = "" }) { ClearIcon() } },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { send() }),
        )
        LazyColumn {
            // Rows are keyed by id, so ids from the DAO must be unique within the list.
            items(history, key = { it.id }) {
                // Tapping a row copies its text into the field without sending it; the delete icon
                // removes entries by content, not by id.
                ListItem(
                    headlineContent = { Text(it.content) },
                    modifier = Modifier.clickable { text = it.content },
                    trailingContent = {
                        IconButton(onClick = { scope.launch { dao.deleteByContent(it.content) } }) { DeleteIcon() }
                    }
                )
            }
            // The footer appears only while at least one entry exists, including before the first
            // emission, when the list is still empty.
            if (history.isNotEmpty()) item {
                Box(Modifier.padding(16.dp)) { RemoteHistoryNotUsedText() }
            }
        }
    }
}
