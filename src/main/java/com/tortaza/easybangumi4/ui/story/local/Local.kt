/*
 * Holds reusable composable lambdas: a title in the theme's titleLarge style and five Material
 * filled icons, each labelled with a localized string resource. Since each is a value of type
 * @Composable () -> Unit rather than a function, it can be passed directly to any slot parameter
 * of that type without being wrapped in a new lambda.
 */
package com.tortaza.easybangumi4.ui.story.local

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Tag
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

/**
 * The string and typography are read when the lambda is composed, so the title follows the current
 * locale and the surrounding MaterialTheme.
 */
internal val localTitle: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.local),
                style = MaterialTheme.typography.titleLarge
            )
        }

/**
 * Each icon sets a localized contentDescription, which accessibility services read aloud in place
 * of the image.
 */
internal val backIcon: @Composable () -> Unit = {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
}

internal val searchIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = stringResource(R.string.search)
            )
        }

/**
 * Uses the Close glyph with the cancel label.
 */
internal val cancelSearchIcon: @Composable () -> Unit = {
            Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.cancel))
}

internal val tagIcon: @Composable () -> Unit = {
                            Icon(
                                                                                 imageVector = Icons.Filled.Tag,
                                                                                 contentDescription = stringResource(R.string.tag))
                        }

/**
 * Pairs the Delete glyph with the delete label.
 */
internal val deleteIcon: @Composable () -> Unit = {
                    Icon(imageVector = Icons.Filled.Delete, contentDescription = stringResource(R.string.delete))
}
