/*
 * Keeps composable lambdas for the source management screen's bar: a title, back and sort icons,
 * and a row-scoped sort button built on the sort icon. Each field holds one shared instance.
 */
package com.tortaza.easybangumi4.ui.source_manage.source

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.ui.common.moeSnackBar
import com.tortaza.easybangumi4.utils.stringRes

object ComposableSingletonsSource {

    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.manage_source),
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.back)
        )
    }

    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Sort,
            contentDescription = stringResource(id = R.string.sort)
        )
    }

    /**
     * The RowScope receiver lets this fit row slots. On click it resolves the sort label with
     * stringRes and shows it through moeSnackBar. It reads lambda_3 only when composed, so the
     * order of the fields does not matter.
     */
    internal val lambda_4:  @Composable RowScope.() -> Unit = {
        IconButton(onClick = {
            stringRes(R.string.sort).moeSnackBar()
        }, content = lambda_3)
    }

}
