/*
 * Provides the top bar and list for the sources page of the source manager. Source lists every
 * name in applicationInformation.premiumSources, marks each one locked or open through
 * PremiumSourceHelper, and sends a tap either to a snackbar or to the source_config screen. The
 * top bar only pops the back stack; its title, icon and actions come from
 * ComposableSingletonsSource.
 */
package com.tortaza.easybangumi4.ui.source_manage.source

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.localNavController
import com.tortaza.easybangumi4.ui.common.EmptyPage
import com.tortaza.easybangumi4.ui.common.moeSnackBar
import com.tortaza.easybangumi4.utils.stringRes
import com.tortaza.easybangumi4.utils.verify.PremiumSourceHelper
import com.tortaza.easybangumi4.utils.verify.data.ApplicationState
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SourceTopAppBar(scrollBehavior: TopAppBarScrollBehavior) {
    val nav = localNavController.current
    TopAppBar(
        title = ComposableSingletonsSource.lambda_1,
        navigationIcon = { IconButton(onClick = { nav.popBackStack() }, content = ComposableSingletonsSource.lambda_2) },
        actions = ComposableSingletonsSource.lambda_4,
        scrollBehavior = scrollBehavior
    )
}

/**
 * The sources the app knows (the premium sources of the app information); a premium one is locked
 * while the user's premium time is not running. An open one leads to the source config.
 */
@Composable
fun Source() {
    val nav = localNavController.current
    // Read from the injected ApplicationState on each composition.
    val sources = Inject.get<ApplicationState>().applicationInformation.premiumSources
    // An empty list shows EmptyPage and returns before the LazyColumn is built.
    if (sources.isEmpty()) {
        EmptyPage(Modifier.fillMaxSize())
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        items(sources) { source ->
            val locked = PremiumSourceHelper.isPremiumSource(source) && !PremiumSourceHelper.isPremiumUser()
            // The resolved string serves as both the supporting text and the icon's content
            // description.
            val mark = stringResource(if (locked) R.string.source_locked else R.string.source_open)
            ListItem(
                headlineContent = { Text(source) },
                supportingContent = { Text(mark) },
                trailingContent = { Icon(if (locked) Icons.Filled.Lock else Icons.Filled.LockOpen, mark) },
                modifier = Modifier.clickable {
                    // Tapping a locked row shows the locked message in a snackbar and stays on
                    // this page; tapping an open row navigates to "source_config".
                    if (locked) stringRes(R.string.source_locked).moeSnackBar() else nav.navigate("source_config")
                }
            )
        }
    }
}
