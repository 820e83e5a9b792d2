/*
 * Lists the video files in the app's external download folder, lets the user filter them by name
 * and delete them, and opens the player on a tap. LocalViewModel holds the search flag, the query
 * and the file list as Compose state. LocalTopAppBar edits the first two and Local reads all
 * three, and both get the same instance through viewModel(). Deleting re-reads the folder, so the
 * list matches what is on disk.
 */
package com.tortaza.easybangumi4.ui.story.local

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.tortaza.easybangumi4.APP
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.localNavController
import com.tortaza.easybangumi4.ui.common.EmptyPage
import java.io.File

/** The app's own download folder. */
internal fun downloadFolder(context: Context): File? = context.getExternalFilesDir("download")

/**
 * Matched against the lowercased extension, so upper-case and lower-case names both count. A name
 * with no dot has no extension and is left out.
 */
private val videoExtensions = setOf("mp4", "mkv", "webm", "avi", "flv", "mov", "ts", "3gp")

/**
 * Shared by the top bar and the list (both in the same back stack entry): the search and the files.
 */
class LocalViewModel : ViewModel() {
    var searching by mutableStateOf(false)
    var query by mutableStateOf("")
    // Read once when the view model is created, and only delete refreshes it, so files added later
    // show up only in a new view model.
    var files by mutableStateOf(videoFiles())
        private set

    fun delete(file: File) {
        // The result of delete is ignored. The folder is re-read either way, so a file that could
        // not be deleted simply stays in the list.
        file.delete()
        files = videoFiles()
    }

    // getExternalFilesDir gives null when external storage is unavailable, and listFiles gives
    // null when the folder cannot be listed. Both cases end in an empty list. Sorting by name
    // keeps the order stable between reads.
    private fun videoFiles(): List<File> =
        downloadFolder(APP)?.listFiles { file -> file.extension.lowercase() in videoExtensions }
            ?.sortedBy { it.name } ?: emptyList()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocalTopAppBar() {
    val nav = localNavController.current
    val model = viewModel<LocalViewModel>()
    TopAppBar(
        title = {
            if (model.searching) {
                TextField(
                    model.query,
                    { model.query = it },
                    singleLine = true,
                    placeholder = { Text(stringResource(R.string.search)) }
                )
            } else {
                localTitle()
            }
        },
        navigationIcon = { IconButton(onClick = { nav.popBackStack() }, content = backIcon) },
        actions = {
            if (model.searching) {
                // Closing the search also clears the query; otherwise the list would stay filtered
                // with no field showing.
                IconButton(onClick = {
                    model.searching = false
                    model.query = ""
                }, content = cancelSearchIcon)
            } else {
                IconButton(onClick = { model.searching = true }, content = searchIcon)
            }
        }
    )
}

/**
 * The videos of the download folder, filtered by the search; a tap plays one.
 */
@Composable
fun Local() {
    val nav = localNavController.current
    val model = viewModel<LocalViewModel>()
    // The name filter ignores case and runs again on every recomposition.
    val files = model.files.filter { it.name.contains(model.query, ignoreCase = true) }
    // An empty folder and a query with no matches both show EmptyPage.
    if (files.isEmpty()) {
        EmptyPage(Modifier.fillMaxSize())
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        items(files) { file ->
            ListItem(
                headlineContent = { Text(file.name) },
                leadingContent = tagIcon,
                trailingContent = { IconButton(onClick = { model.delete(file) }, content = deleteIcon) },
                modifier = Modifier.clickable {
                    // The whole file URI is encoded, so its slashes and colon stay inside the uri
                    // parameter of the play route.
                    nav.navigate("play?uri=" + Uri.encode(Uri.fromFile(file).toString()))
                }
            )
        }
    }
}
