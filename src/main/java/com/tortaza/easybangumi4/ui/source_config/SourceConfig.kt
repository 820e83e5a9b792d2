/*
 * Shows a screen with a top bar titled use_self_config and a LazyColumn holding one item. The back
 * button pops the navigation back stack, and its icon and the item's content come from
 * ComposableSingletonsSourceConfig.
 */
package com.tortaza.easybangumi4.ui.source_config

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.localNavController

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SourceConfig() {
    // Captured only by the back button's onClick.
    val nav = localNavController.current
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.use_self_config)) },
            navigationIcon = { IconButton(onClick = { nav.popBackStack() }, content = ComposableSingletonsSourceConfig.lambda1) }
        )
    }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // A single item whose content is lambda2; the Scaffold padding keeps it below the top
            // bar.
            item(content = ComposableSingletonsSourceConfig.lambda2)
        }
    }
}
