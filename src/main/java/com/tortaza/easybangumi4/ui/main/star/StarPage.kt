/*
 * Shows the starred rows from a database flow in an adaptive grid that has two tabs, an in-memory
 * search and a multi-select mode. Rows are identified everywhere by their id and source pair,
 * which serves both as the selection key and as the grid key. Every change goes through dao.modify
 * or deleteStar in a composition-scoped coroutine, and the grid shows the result only when the
 * flow emits again. One nullable enum decides which dialog is shown, and the dialogs act on the
 * current selection and then clear it.
 */
package com.tortaza.easybangumi4.ui.main.star

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tortaza.easybangumi4.cartoon.entity.CartoonInfo
import com.tortaza.easybangumi4.cartoon.repository.db.CartoonDatabase
import com.tortaza.easybangumi4.localNavController
import com.tortaza.easybangumi4.ui.common.FastScrollToTopFab
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject
import kotlinx.coroutines.launch
import com.tortaza.easybangumi4.ui.main.star.`ComposableSingletons$StarKt` as L

// This file is not Star.kt: the Compose compiler would name its lambda holder
// ComposableSingletons$StarKt, the class ComposableSingletonsStarKt.kt declares.

private enum class StarDialog { Delete, Tag, Updated }

/**
 * The star page of the main screen. The first tab holds every starred row, the second the rows
 * given a tag; pinned rows come first. A long press selects, and the selection bar acts on the
 * selected rows.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun Star() {
    // The DAO and its flow are remembered, so recomposition keeps one collection; the list is
    // empty until the first emission.
    val dao = remember { Inject.get<CartoonDatabase>().cartoonInfoDao() }
    val stars by remember { dao.flowAllStar() }.collectAsState(initial = emptyList())
    val nav = localNavController.current
    val scope = rememberCoroutineScope()
    val gridState = rememberLazyGridState()
    var page by remember { mutableIntStateOf(0) }
    // null: not searching
    var query by remember { mutableStateOf<String?>(null) }
    // The selection holds keys rather than rows, so it stays valid while the flow replaces row
    // objects with updated copies.
    var selection by remember { mutableStateOf(emptySet<Pair<String, String>>()) }
    var dialog by remember { mutableStateOf<StarDialog?>(null) }
    // This list is rebuilt on every composition from the current stars, so a selected key whose
    // row has left the stars is not acted on.
    val selected = stars.filter { (it.id to it.source) in selection }

    // Adds the key if it is absent and removes it if present, and each call builds a new set so
    // the state change triggers recomposition.
    fun toggle(info: CartoonInfo) {
        val key = info.id to info.source
        selection = if (key in selection) selection - key else selection + key
    }

    // No source is held here to fetch new episodes from; the check is stamped on the rows.
    fun update(rows: List<CartoonInfo>) {
        // The time is read once before the coroutine starts, so every row in one batch gets the
        // same lastUpdateTime; the Updated dialog opens only after modify returns.
        val now = System.currentTimeMillis()
        scope.launch {
            dao.modify(rows.map { it.copy(lastUpdateTime = now) })
            dialog = StarDialog.Updated
        }
    }

    Column {
        val q = query
        when {
            // A non-empty selection takes precedence over search, so the search text is kept but
            // hidden while selecting. The pin action flips each row's upTime: 0 becomes the
            // current time and any positive value becomes 0, so a mixed selection swaps which rows
            // are pinned.
            selection.isNotEmpty() -> TopAppBar(
                title = { Text(selection.size.toString()) },
                navigationIcon = {
                    TextButton(onClick = { selection = emptySet() }) { L.lambda_4() }
                },
                actions = {
                    IconButton(onClick = { dialog = StarDialog.Tag }, content = L.lambda_10)
                    IconButton(onClick = {
                        update(selected)
                        selection = emptySet()
                    }, content = L.lambda_11)
                    IconButton(onClick = {
                        selection = emptySet()
                        nav.navigate("search_history")
                    }, content = L.lambda_12)
                    IconButton(onClick = {
                        val now = System.currentTimeMillis()
                        scope.launch { dao.modify(selected.map { it.copy(upTime = if (it.upTime > 0) 0 else now) }) }
                        selection = emptySet()
                    }, content = L.lambda_13)
                    IconButton(onClick = { dialog = StarDialog.Delete }, content = L.lambda_14)
                }
            )

            // In search mode, the clear action empties the text but stays in search, and back sets
            // query to null.
            q != null -> TopAppBar(
                title = { TextField(value = q, onValueChange = { query = it }, singleLine = true) },
                navigationIcon = { IconButton(onClick = { query = null }, content = L.lambda_16) },
                actions = { IconButton(onClick = { query = "" }, content = L.lambda_19) }
            )

            else -> TopAppBar(
                title = L.lambda_15,
                actions = {
                    IconButton(onClick = { query = "" }, content = L.lambda_17)
                    IconButton(onClick = { update(stars) }, content = L.lambda_18)
                }
            )
        }
        // The tab index selects a filter only: 0 shows every star and 1 shows rows whose tags are
        // not blank.
        TabRow(selectedTabIndex = page) {
            repeat(2) { i ->
                Tab(selected = page == i, onClick = { page = i }) {
                    L.lambda_8(this, i, page == i)
                }
            }
        }
        // Sorting is by upTime descending, then starTime descending. For example, A (upTime 0,
        // starTime 300), B (upTime 500, starTime 100) and C (upTime 0, starTime 400) order as B,
        // C, A, so pinned rows lead and the newest pin comes first.
        val shown = stars
            .filter { (page == 0 || it.tags.isNotBlank()) && (q.isNullOrEmpty() || it.name.contains(q)) }
            .sortedWith(compareByDescending<CartoonInfo> { it.upTime }.thenByDescending { it.starTime })
        Box(Modifier.fillMaxSize()) {
            LazyVerticalGrid(GridCells.Adaptive(120.dp), Modifier.fillMaxSize(), state = gridState) {
                // When nothing matches, one item spanning the full grid line is added before the,
                // then empty, items call.
                if (shown.isEmpty()) item(span = { GridItemSpan(maxLineSpan) }, content = L.lambda_9)
                // A plain tap only toggles a row while a selection exists and does nothing
                // otherwise; a long press always toggles, so it is the only way to start
                // selecting.
                items(shown, key = { it.id to it.source }) { info ->
                    val isSelected = (info.id to info.source) in selection
                    Card(
                        modifier = Modifier
                            .padding(4.dp)
                            .combinedClickable(
                                onClick = { if (selection.isNotEmpty()) toggle(info) },
                                onLongClick = { toggle(info) },
                            ),
                        colors = if (isSelected) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
                        else CardDefaults.cardColors(),
                    ) {
                        Text(info.name, Modifier.padding(12.dp))
                    }
                }
            }
            FastScrollToTopFab(gridState)
        }
    }

    // Each confirm button closes the dialog and clears the selection right after launching the
    // write, so the grid reflects the change only when the flow emits.
    when (dialog) {
        StarDialog.Delete -> AlertDialog(
            onDismissRequest = { dialog = null },
            text = L.lambda_3,
            confirmButton = {
                TextButton(onClick = {
                    dialog = null
                    scope.launch { dao.deleteStar(selected) }
                    selection = emptySet()
                }, content = L.lambda_1)
            },
            dismissButton = { TextButton(onClick = { dialog = null }, content = L.lambda_2) }
        )

        StarDialog.Tag -> {
            // This state lives inside the Tag branch, so it is dropped when the dialog closes and
            // the field starts empty each time. Confirming replaces each selected row's tags with
            // the text; blank text therefore removes those rows from the second tab.
            var tag by remember { mutableStateOf("") }
            AlertDialog(
                onDismissRequest = { dialog = null },
                title = L.lambda_5,
                text = { TextField(value = tag, onValueChange = { tag = it }, singleLine = true) },
                confirmButton = {
                    TextButton(onClick = {
                        dialog = null
                        scope.launch { dao.modify(selected.map { it.copy(tags = tag) }) }
                        selection = emptySet()
                    }, content = L.lambda_1)
                },
                dismissButton = { TextButton(onClick = { dialog = null }, content = L.lambda_2) }
            )
        }

        // Opened only by update after its write finishes, and it has a single button to close it.
        StarDialog.Updated -> AlertDialog(
            onDismissRequest = { dialog = null },
            title = L.lambda_6,
            text = L.lambda_7,
            confirmButton = { TextButton(onClick = { dialog = null }, content = L.lambda_1) }
        )

        null -> {}
    }
}
