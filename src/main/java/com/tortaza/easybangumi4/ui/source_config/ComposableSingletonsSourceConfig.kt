/*
 * Two composable lambdas kept as object fields, so reading a field always returns the same lambda
 * instance. The first draws a back-arrow icon with a translated content description. The second is
 * a LazyItemScope extension used as a list item: a tinted full-size row with a leading gap and a
 * notice string. Neither reads shared state, so the order of use does not matter.
 */
package com.tortaza.easybangumi4.ui.source_config

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tortaza.easybangumi4.R

object ComposableSingletonsSourceConfig {

    // 返回键图标
    internal val lambda1: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back),
        )
    }

    // 列表项提示条
    internal val lambda2: @Composable LazyItemScope.() -> Unit = @Composable {
        // fillMaxSize fills whatever bounds the lazy item gives it, and the background is painted
        // behind the whole row, spacer included.
        Row(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.secondaryContainer),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The row has no padding of its own, so this 16 dp spacer is what keeps the text off
            // the start edge.
            Spacer(modifier = Modifier.width(16.dp))
            // onSecondaryContainer is the color paired with the row's secondaryContainer
            // background, so the text keeps its contrast when the theme changes.
            Text(
                text = stringResource(id = R.string.if_you_see_this),
                color = MaterialTheme.colorScheme.onSecondaryContainer
            )
        }
    }

}
