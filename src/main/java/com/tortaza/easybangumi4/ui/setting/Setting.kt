/*
 * Builds the settings list and one screen per section from a single table of SettingPage rows.
 * Setting renders each row as a clickable ListItem that navigates to "setting/<name>", then adds a
 * fixed about row that leads to "feedback". SettingSection is given that name back, finds the
 * matching row, shows its title in a pinned top bar and its content in a Column, and passes the
 * bar's nested scroll connection to that content. Both screens read the nav controller from
 * localNavController, and their back arrows pop the back stack.
 */
package com.tortaza.easybangumi4.ui.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.localNavController

/**
 * A section of the settings: its entry (title, icon), its page title and content.
 */
private class SettingPage(
    val name: String,
    val entryTitle: @Composable () -> Unit,
    val entryIcon: (@Composable () -> Unit)?,
    val title: @Composable () -> Unit,
    val content: @Composable ColumnScope.(NestedScrollConnection) -> Unit,
)

/**
 * Used as both entry title and page title of the "first" row, so that section carries the app name
 * in the list and on its own page.
 */
private val firstTitle: @Composable () -> Unit = { Text(stringResource(R.string.app_name)) }

/**
 * Row order here is the order of rows in Setting. Names must be unique and must match what
 * SettingSection receives, because lookup takes the first match. A null icon leaves the row
 * without leading content. Example: tapping the third row navigates to "setting/player", and
 * SettingSection("player") then shows PlayerSettingTitle with PlayerSetting.
 */
private val settingPages = listOf(
    SettingPage("first", firstTitle, null, firstTitle, FirstSettingContent.content),
    SettingPage("appearance", AppearanceSettingEntryTitle.content, AppearanceSettingEntryIcon.content, AppearanceSettingTitle.content, AppearanceSettingContent.content),
    SettingPage("player", PlayerSettingTitle.content, null, PlayerSettingTitle.content, PlayerSettingContent.content),
    SettingPage("download", DownloadSettingEntryTitle.content, DownloadSettingEntryIcon.content, DownloadSettingTitle.content, DownloadSettingContent.content),
    SettingPage("extension", ExtensionSettingTitle.content, null, ExtensionSettingTitle.content, ExtensionSettingContent.content),
    SettingPage("developers", DevelopersSettingTitle.content, null, DevelopersSettingTitle.content, DevelopersSettingContent.content),
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Setting() {
    // Taken from the composition local; both the back button and the row click handlers below
    // capture it.
    val nav = localNavController.current
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.setting)) },
            navigationIcon = { IconButton(onClick = { nav.popBackStack() }, content = SettingBackIcon.content) }
        )
    }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // One row per settingPages entry, in list order; for rows whose entryIcon is null,
            // ListItem gets null leading content.
            items(settingPages) { page ->
                ListItem(
                    headlineContent = page.entryTitle,
                    leadingContent = page.entryIcon,
                    modifier = Modifier.clickable { nav.navigate("setting/${page.name}") }
                )
            }
            // The about row comes after every section and is not in settingPages, so
            // SettingSection can never look it up.
            item {
                ListItem(
                    headlineContent = AboutTitle.content,
                    modifier = Modifier.clickable { nav.navigate("feedback") }
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingSection(name: String) {
    val nav = localNavController.current
    // first throws NoSuchElementException when no row has this name, so callers must pass one of
    // the names in settingPages, such as "download".
    val page = settingPages.first { it.name == name }
    // The section's list scrolls the top bar through this connection.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    Scaffold(topBar = {
        TopAppBar(
            title = page.title,
            navigationIcon = { IconButton(onClick = { nav.popBackStack() }, content = SettingBackIcon.content) },
            scrollBehavior = scrollBehavior
        )
    }) { padding ->
        Column(Modifier.padding(padding)) {
            // Invokes the row's content with this Column as its ColumnScope receiver and the bar's
            // connection; the section must attach that connection with nestedScroll for the pinned
            // bar to react to its scrolling.
            page.content(this, scrollBehavior.nestedScrollConnection)
        }
    }
}
