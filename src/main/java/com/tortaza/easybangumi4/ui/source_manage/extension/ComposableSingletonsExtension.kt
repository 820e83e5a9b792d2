/*
 * Keeps five fixed composable lambdas for the extensions screen: a large title and four Material
 * icons for back, install, search and clear. Each is stored once as a field of an object, so every
 * read returns the same instance, which lets Compose treat it as an unchanged parameter between
 * recompositions.
 */
package com.tortaza.easybangumi4.ui.source_manage.extension

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

object ComposableSingletonsExtension {

    /**
     * Styled with titleLarge from the current MaterialTheme, so the title follows the theme's
     * typography.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.extensions),
            style = MaterialTheme.typography.titleLarge
        )
    }

    /**
     * Each icon's content description comes from stringResource during composition, so screen
     * readers get the label for the current locale.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.back)
        )
    }
    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = stringResource(id = R.string.install)
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = stringResource(id = R.string.search)
        )
    }

    internal val lambda_5: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Clear,
            contentDescription = stringResource(id = R.string.clear)
        )
    }
}
