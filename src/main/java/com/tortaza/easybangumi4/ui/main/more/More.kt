/*
 * Builds the more page as one scrolling column: a header fed by user preferences, then clickable
 * rows that navigate by route name. Username and invite count are collected from preference flows
 * that start at the stored values, so the header is filled on the first frame. Logging out goes
 * through the preferences, and the header updates through the same username flow.
 */
package com.tortaza.easybangumi4.ui.main.more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.tortaza.easybangumi4.localNavController
import com.tortaza.easybangumi4.ui.user.UserPreferences
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject

/**
 * The more page: the user header and an entry for each screen. Labels and icons are the file's
 * singleton lambdas, handed in directly: a lambda written here without captures would compile to
 * the same class.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun More() {
    val nav = localNavController.current
    // The preferences object is fetched once per entry into the composition and then shared by
    // both flows and the logout action.
    val preferences = remember { Inject.get<UserPreferences>() }
    // Remembered flows, so recomposition keeps the collection instead of restarting it
    val username by remember { preferences.username().flow() }.collectAsState(preferences.username().get())
    val inviteCount by remember { preferences.inviteCount().flow() }.collectAsState(preferences.inviteCount().get())
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        TopAppBar(title = `ComposableSingletons$MoreKt`.lambda_1)
        // An empty username sends the header tap to "user" and any other value to "share"; after
        // logout, the next flow emission switches that target.
        UserHeader(
            username = username,
            inviteCount = inviteCount,
            onClick = { nav.navigate(if (username.isEmpty()) "user" else "share") },
            onLogout = { preferences.logout() },
        )
        // Section heading of the history entries
        ListItem(headlineContent = `ComposableSingletons$MoreKt`.lambda_2)
        ListItem(
            headlineContent = `ComposableSingletons$MoreKt`.lambda_3,
            modifier = Modifier.clickable { nav.navigate("search_history") },
            leadingContent = `ComposableSingletons$MoreKt`.lambda_4,
        )
        // No screen of its own for tag rules: the settings are nearest
        ListItem(
            headlineContent = `ComposableSingletons$MoreKt`.lambda_5,
            modifier = Modifier.clickable { nav.navigate("setting") },
            leadingContent = `ComposableSingletons$MoreKt`.lambda_6,
        )
        ListItem(
            headlineContent = `ComposableSingletons$MoreKt`.lambda_7,
            modifier = Modifier.clickable { nav.navigate("storage") },
            leadingContent = `ComposableSingletons$MoreKt`.lambda_8,
        )
        ListItem(
            headlineContent = `ComposableSingletons$MoreKt`.lambda_9,
            modifier = Modifier.clickable { nav.navigate("story") },
            leadingContent = `ComposableSingletons$MoreKt`.lambda_10,
        )
        // This row and the tag-rule row both open "setting".
        ListItem(
            headlineContent = `ComposableSingletons$MoreKt`.lambda_11,
            modifier = Modifier.clickable { nav.navigate("setting") },
            leadingContent = `ComposableSingletons$MoreKt`.lambda_12,
        )
    }
}
