/*
 * Shows the viewing history as a lazy list driven by a database flow, with a top bar that switches
 * between a normal mode and a search field. The search text filters the rows in memory, never in
 * the query. Swiping a row and the clear dialog both write through the DAO in a composition-scoped
 * coroutine, and the list updates only when the flow emits again.
 */
package com.tortaza.easybangumi4.ui.main.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.cartoon.entity.CartoonInfo
import com.tortaza.easybangumi4.cartoon.repository.db.CartoonDatabase
import com.tortaza.easybangumi4.ui.common.FastScrollToTopFab
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject
import kotlinx.coroutines.launch

/**
 * The history page of the main screen: rows with a history time, newest first. A row dragged
 * aside leaves the history; the sweep action clears it all after asking.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun History() {
    // The DAO is looked up once when History enters the composition; the flow is also remembered,
    // so recomposition does not restart the query.
    val dao = remember { Inject.get<CartoonDatabase>().cartoonInfoDao() }
    // null until the first query answers, so loading and empty stay apart
    val rows by remember { dao.flowAllHistory() }.collectAsState(initial = null)
    // This scope is cancelled when History leaves the composition, and a delete or clear still
    // running at that moment is cancelled with it.
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // null: not searching
    var query by remember { mutableStateOf<String?>(null) }
    var showClear by remember { mutableStateOf(false) }

    Column {
        val q = query
        // A null query shows the plain bar; any string, even an empty one, shows the search bar,
        // whose clear action resets the text to "" without leaving search.
        if (q == null) {
            TopAppBar(
                title = ComposableSingletonsHistory.lambda6,
                actions = {
                    IconButton(onClick = { query = "" }, content = ComposableSingletonsHistory.lambda9)
                    IconButton(onClick = { showClear = true }, content = ComposableSingletonsHistory.lambda11)
                }
            )
        } else {
            TopAppBar(
                title = { TextField(value = q, onValueChange = { query = it }, singleLine = true) },
                navigationIcon = {
                    IconButton(onClick = { query = null }, content = ComposableSingletonsHistory.lambda7)
                },
                actions = {
                    IconButton(onClick = { query = "" }, content = ComposableSingletonsHistory.lambda10)
                }
            )
        }
        Box(Modifier.fillMaxSize()) {
            // Filtering is a case-sensitive substring match on name. For example, with rows "Abc"
            // and "abd", the query "ab" keeps only "abd"; a null or empty query keeps every row.
            val shown = rows?.filter { q.isNullOrEmpty() || it.name.contains(q) }
            LazyColumn(Modifier.fillMaxSize(), state = listState) {
                when {
                    // The null case lasts only until the flow's first emission; after that, an
                    // empty history and a search with no match both take the empty branch.
                    shown == null -> item(content = ComposableSingletonsHistory.lambda2)
                    shown.isEmpty() -> item(content = ComposableSingletonsHistory.lambda3)
                    else -> {
                        item(content = ComposableSingletonsHistory.lambda4)
                        // The key pairs id with source and must be unique among shown rows; stable
                        // keys keep each row's swipe state with that row when rows above it are
                        // removed.
                        items(shown, key = { it.id to it.source }) {
                            // Deleting does not remove the row from the list directly; it
                            // disappears when the history flow emits the updated rows.
                            HistoryRow(it) { scope.launch { dao.deleteHistory(it) } }
                        }
                    }
                }
            }
            FastScrollToTopFab(listState)
        }
    }

    // Confirming closes the dialog first and then launches clearHistory; the dismiss button and an
    // outside tap only close it.
    if (showClear) {
        AlertDialog(
            onDismissRequest = { showClear = false },
            title = { Text(stringResource(R.string.clear)) },
            confirmButton = {
                IconButton(onClick = {
                    showClear = false
                    scope.launch { dao.clearHistory() }
                }, content = ComposableSingletonsHistory.lambda5)
            },
            dismissButton = {
                IconButton(onClick = { showClear = false }, content = ComposableSingletonsHistory.lambda8)
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HistoryRow(info: CartoonInfo, onDelete: () -> Unit) {
    // Any target other than Settled deletes and is accepted, so a swipe in either direction
    // removes the row; the delete starts as soon as the swipe is confirmed, not after the
    // animation ends.
    val state = rememberSwipeToDismissBoxState(confirmValueChange = {
        if (it != SwipeToDismissBoxValue.Settled) onDelete()
        it != SwipeToDismissBoxValue.Settled
    })
    // The background is drawn aligned to the end side of the row, behind the content the user
    // drags.
    SwipeToDismissBox(
        state = state,
        backgroundContent = {
            Box(Modifier.fillMaxSize().padding(horizontal = 16.dp), contentAlignment = Alignment.CenterEnd) {
                ComposableSingletonsHistory.lambda1()
            }
        }
    ) {
        ListItem(
            headlineContent = { Text(info.name) },
            supportingContent = { Text(info.lastEpisodeLabel) },
        )
    }
}
