/*
 * Holds fixed composable content for the star screen: confirm and cancel labels, dialog and menu
 * text, tab titles, an empty-grid placeholder, toolbar icons and a large title. Each value looks
 * up its string resource when it composes, so the text follows the current locale. The receiver
 * type of each lambda limits where it can be passed: a RowScope or ColumnScope lambda needs a slot
 * that supplies that scope, and lambda_9 must be emitted as a lazy grid item. None of them hold
 * state, so they can be used in any order and by any number of callers.
 */
package com.tortaza.easybangumi4.ui.main.star

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SyncAlt
import androidx.compose.material.icons.filled.Tag
import androidx.compose.material.icons.filled.Update
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.ui.common.EmptyPage

/**
 * Each composable lives in one shared field, so every caller reuses the same lambda instance
 * instead of allocating a new one per composition.
 */
object `ComposableSingletons$StarKt` {
    /**
     * The RowScope receiver means this label can only fill a slot that supplies a row scope.
     */
    @JvmField
    val lambda_1: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.confirm))
    }
    @JvmField
    val lambda_2: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.cancel))
    }
    /**
     * Having no receiver, this text fits any slot typed as a plain composable with no arguments.
     */
    @JvmField
    val lambda_3: @Composable (() -> Unit) = {
        Text(stringResource(R.string.delete_star_confirm))
    }
    @JvmField
    val lambda_4: @Composable (() -> Unit) = {
        Text(stringResource(R.string.clear_selection))
    }
    @JvmField
    val lambda_5: @Composable (() -> Unit) = {
        Text(stringResource(R.string.tag))
    }
    @JvmField
    val lambda_6: @Composable (() -> Unit) = {
        Text(stringResource(R.string.check_update))
    }
    @JvmField
    val lambda_7: @Composable (() -> Unit) = {
        Text(stringResource(R.string.update_finished))
    }

    // Tab title: the first page uses its own label, every other page the second one
    @JvmField
    val lambda_8: @Composable (ColumnScope.(Int, Boolean) -> Unit) = { page, _ ->
        Text(stringResource(if (page == 0) R.string.default_tag else R.string.other_tag))
    }
    /**
     * The height is fixed at 256 dp rather than fitted to the grid, so the empty state keeps a set
     * size within its item.
     */
    @JvmField
    val lambda_9: @Composable (LazyGridItemScope.() -> Unit) = {
        EmptyPage(Modifier.height(256.dp))
    }
    /**
     * The content description uses the same resource as the text in lambda_5, so both show the
     * same wording.
     */
    @JvmField
    val lambda_10: @Composable (() -> Unit) = {
        Icon(Icons.Filled.Tag, stringResource(R.string.tag))
    }
    /**
     * Same icon and description as lambda_18, but a separate instance, so changing one leaves the
     * other as it is.
     */
    @JvmField
    val lambda_11: @Composable (() -> Unit) = {
        Icon(Icons.Filled.Update, stringResource(R.string.update))
    }
    @JvmField
    val lambda_12: @Composable (() -> Unit) = {
        Icon(Icons.Filled.SyncAlt, stringResource(R.string.migrate))
    }
    @JvmField
    val lambda_13: @Composable (() -> Unit) = {
        Icon(Icons.Filled.PushPin, stringResource(R.string.pin))
    }
    @JvmField
    val lambda_14: @Composable (() -> Unit) = {
        Icon(Icons.Filled.Delete, stringResource(R.string.delete))
    }
    /**
     * The style comes from the MaterialTheme in effect where this composes.
     */
    @JvmField
    val lambda_15: @Composable (() -> Unit) = {
        Text(stringResource(R.string.my_star), style = MaterialTheme.typography.titleLarge)
    }
    @JvmField
    val lambda_16: @Composable (() -> Unit) = {
        Icon(Icons.Filled.ArrowBack, stringResource(R.string.back))
    }
    @JvmField
    val lambda_17: @Composable (() -> Unit) = {
        Icon(Icons.Filled.Search, stringResource(R.string.search))
    }
    @JvmField
    val lambda_18: @Composable (() -> Unit) = {
        Icon(Icons.Filled.Update, stringResource(R.string.update))
    }
    /**
     * Only the description text is fixed here; what clearing does is up to the caller.
     */
    @JvmField
    val lambda_19: @Composable (() -> Unit) = {
        Icon(Icons.Filled.Clear, stringResource(R.string.clear))
    }
}
