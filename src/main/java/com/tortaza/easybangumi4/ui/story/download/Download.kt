/*
 * Shows the download page: a top bar whose back button pops the navigation stack, and a list of
 * the strings in DownloadingBus's downloading state flow. The list is collected as Compose state,
 * so the page recomposes whenever the bus publishes a new list. An empty list shows EmptyPage
 * instead.
 */
package com.tortaza.easybangumi4.ui.story.download

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.bus.DownloadingBus
import com.tortaza.easybangumi4.localNavController
import com.tortaza.easybangumi4.ui.common.EmptyPage
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DownloadTopAppBar() {
    val nav = localNavController.current
    TopAppBar(
        title = { Text(stringResource(R.string.download)) },
        navigationIcon = {
            IconButton(onClick = { nav.popBackStack() }) {
                Icon(Icons.Filled.ArrowBack, stringResource(R.string.back))
            }
        }
    )
}

/**
 * The items of DownloadingBus.
 */
@Composable
fun Download() {
    // Inject.get resolves the bus from the app-wide scope and fails with an error if no
    // DownloadingBus factory was registered.
    val items by Inject.get<DownloadingBus>().downloading.collectAsState()
    if (items.isEmpty()) {
        EmptyPage(Modifier.fillMaxSize())
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        // Each entry is a plain string used directly as the row's headline. Because items is given
        // no key, rows are tracked by position.
        items(items) { ListItem(headlineContent = { Text(it) }) }
    }
}
