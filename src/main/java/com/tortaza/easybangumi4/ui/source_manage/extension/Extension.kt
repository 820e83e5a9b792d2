/*
 * Provides the extension page's top bar and list, which are connected through an
 * ExtensionViewModel. The bar toggles a search mode in which its title becomes a text field that
 * writes query. The list reads the same query to decide whether to show the extension URL from
 * ApplicationState. Both call viewModel() under the same owner, so they receive one instance and
 * observe each other's Compose state changes.
 */
package com.tortaza.easybangumi4.ui.source_manage.extension

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.localNavController
import com.tortaza.easybangumi4.ui.common.EmptyPage
import com.tortaza.easybangumi4.utils.verify.data.ApplicationState
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject

/**
 * The search, shared by the top bar and the list (both in the same back stack entry).
 */
class ExtensionViewModel : ViewModel() {
    /**
     * True while the title shows the search field; the search action sets it and the back button
     * clears it.
     */
    var searching by mutableStateOf(false)
    /**
     * The filter text; while it is empty every URL passes, because contains with an empty string
     * is true.
     */
    var query by mutableStateOf("")
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExtensionTopAppBar(scrollBehavior: TopAppBarScrollBehavior) {
    val nav = localNavController.current
    // Resolved from the nearest ViewModelStoreOwner, the same owner Extension uses.
    val model = viewModel<ExtensionViewModel>()
    TopAppBar(
        title = {
            if (model.searching) {
                // Edits write straight into query, so Extension recomposes with the new filter on
                // every keystroke.
                TextField(
                    model.query,
                    { model.query = it },
                    singleLine = true,
                    placeholder = { Text(stringResource(R.string.search)) },
                    trailingIcon = { IconButton(onClick = { model.query = "" }, content = ComposableSingletonsExtension.lambda_5) }
                )
            } else {
                ComposableSingletonsExtension.lambda_1()
            }
        },
        navigationIcon = {
            // While searching, back ends the search first.
            IconButton(onClick = {
                if (model.searching) {
                    // Leaving search also clears query, so the list returns to its unfiltered
                    // state.
                    model.searching = false
                    model.query = ""
                } else {
                    nav.popBackStack()
                }
            }, content = ComposableSingletonsExtension.lambda_2)
        },
        actions = {
            if (!model.searching) {
                // The search action is hidden while searching; the push action next to it stays
                // visible in both modes.
                IconButton(onClick = { model.searching = true }, content = ComposableSingletonsExtension.lambda_4)
            }
            IconButton(onClick = { nav.navigate("extension_push") }, content = ComposableSingletonsExtension.lambda_3)
        },
        scrollBehavior = scrollBehavior
    )
}

/**
 * The extension the app information names (its url and version), if any.
 */
@Composable
fun Extension() {
    val model = viewModel<ExtensionViewModel>()
    val information = Inject.get<ApplicationState>().applicationInformation
    // Null when the information has no extensionUrl, or when the URL does not contain the query,
    // ignoring case; for example, query "AB" keeps a URL that contains "ab".
    val url = information.extensionUrl?.takeIf { it.contains(model.query, ignoreCase = true) }
    // Both null cases show the empty page and return before the list is built.
    if (url == null) {
        EmptyPage(Modifier.fillMaxSize())
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        // A missing extensionVersion leaves the supporting line as an empty string.
        item {
            ListItem(
                headlineContent = { Text(url) },
                supportingContent = { Text(information.extensionVersion ?: "") }
            )
        }
    }
}
