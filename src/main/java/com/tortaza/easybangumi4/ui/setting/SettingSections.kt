/*
 * Renders the body of each settings section that SettingSection shows. Each composable takes the
 * top bar's NestedScrollConnection and attaches it with Modifier.nestedScroll to its root, which
 * is either a LazyColumn or an EmptyPage that fills the size, so scrolling a section drives the
 * pinned bar. Data comes from the Inject container (ApplicationState, EasyThemeController) or from
 * downloadFolder, and the extension section only navigates.
 */
package com.tortaza.easybangumi4.ui.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.localNavController
import com.tortaza.easybangumi4.theme.EasyThemeController
import com.tortaza.easybangumi4.ui.common.EmptyPage
import com.tortaza.easybangumi4.ui.story.local.downloadFolder
import com.tortaza.easybangumi4.utils.verify.data.ApplicationState
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject

// The sections show only what the app holds; one with nothing shows EmptyPage.

@Composable
fun FirstSetting(nestedScrollConnection: NestedScrollConnection) {
    // The announcement of the app information (its default text when offline).
    val information = Inject.get<ApplicationState>().applicationInformation
    // A single non-clickable row that shows the announcement text.
    LazyColumn(Modifier.nestedScroll(nestedScrollConnection)) {
        item { ListItem(headlineContent = { Text(information.announcement) }) }
    }
}

@Composable
fun AppearanceSetting(nestedScrollConnection: NestedScrollConnection) {
    // Fetched on each composition; the selected state below is read from its darkMode property,
    // and changes go through changeDarkMode.
    val themeController = Inject.get<EasyThemeController>()
    LazyColumn(Modifier.nestedScroll(nestedScrollConnection)) {
        // The header row uses the theme's primary colour to set it apart from the radio rows
        // beneath it.
        item {
            ListItem(headlineContent = {
                Text(stringResource(R.string.dark_mode), color = MaterialTheme.colorScheme.primary)
            })
        }
        // One row per DarkMode entry, in declaration order, and the entry equal to
        // themeController.darkMode is marked selected. The RadioButton's onClick is null, so a tap
        // is handled once, by the selectable row, which calls changeDarkMode with that row's mode.
        items(EasyThemeController.DarkMode.entries) { mode ->
            ListItem(
                headlineContent = { Text(stringResource(mode.label)) },
                leadingContent = { RadioButton(selected = themeController.darkMode == mode, onClick = null) },
                modifier = Modifier.selectable(themeController.darkMode == mode) { themeController.changeDarkMode(mode) }
            )
        }
    }
}

@Composable
fun PlayerSetting(nestedScrollConnection: NestedScrollConnection) {
    // Shows an EmptyPage that fills the space; the connection is still attached so the pinned bar
    // behaves as it does on list sections.
    EmptyPage(Modifier.fillMaxSize().nestedScroll(nestedScrollConnection))
}

@Composable
fun DownloadSetting(nestedScrollConnection: NestedScrollConnection) {
    // The folder whose videos the local page lists.
    val folder = downloadFolder(LocalContext.current)
    // When downloadFolder returns null, the supporting line shows an empty string instead of a
    // path.
    LazyColumn(Modifier.nestedScroll(nestedScrollConnection)) {
        item {
            ListItem(
                headlineContent = { Text(stringResource(R.string.folder)) },
                supportingContent = { Text(folder?.path ?: "") }
            )
        }
    }
}

@Composable
fun ExtensionSetting(nestedScrollConnection: NestedScrollConnection) {
    // Captured by the row's click handler, which navigates to "source_manage".
    val nav = localNavController.current
    LazyColumn(Modifier.nestedScroll(nestedScrollConnection)) {
        item {
            // The manage_source string is used both as the headline and as the icon's content
            // description.
            ListItem(
                headlineContent = { Text(stringResource(R.string.manage_source)) },
                leadingContent = { Icon(Icons.Filled.Extension, stringResource(R.string.manage_source)) },
                modifier = Modifier.clickable { nav.navigate("source_manage") }
            )
        }
    }
}

@Composable
fun DevelopersSetting(nestedScrollConnection: NestedScrollConnection) {
    // Same layout as PlayerSetting: a full-size EmptyPage with the connection attached.
    EmptyPage(Modifier.fillMaxSize().nestedScroll(nestedScrollConnection))
}
