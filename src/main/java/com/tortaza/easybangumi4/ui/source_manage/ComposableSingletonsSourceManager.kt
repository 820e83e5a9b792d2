/*
 * Seven composable lambdas held as single object fields for the source management screen. For
 * installed sources and for extensions there is one title text, one top bar that forwards the
 * given TopAppBarScrollBehavior, and one content area. The seventh is a pager page: it takes the
 * page index from the pager, looks up the explorePageItems entry at that index and runs its
 * content.
 */
package com.tortaza.easybangumi4.ui.source_manage

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R
import com.tortaza.easybangumi4.ui.source_manage.extension.Extension
import com.tortaza.easybangumi4.ui.source_manage.extension.ExtensionTopAppBar
import com.tortaza.easybangumi4.ui.source_manage.source.Source
import com.tortaza.easybangumi4.ui.source_manage.source.SourceTopAppBar

/**
 * The opt-in is needed because TopAppBarScrollBehavior is experimental Material3 API. The page
 * lambda uses the pager index directly into explorePageItems, so the pager's page count must not
 * exceed the number of entries there.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletonsSourceManager {

    // 数据源标题
    internal val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.extension_installed),
        )
    }

    // 数据源 TopBar
    internal val lambda2: @Composable (TopAppBarScrollBehavior) -> Unit = {
        SourceTopAppBar(it)
    }

    // 数据源内容区
    internal val lambda3: @Composable () -> Unit = {
        Source()
    }

    // 扩展标题
    internal val lambda4: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.extension),
        )
    }

    // 扩展 TopBar
    internal val lambda5: @Composable (TopAppBarScrollBehavior) -> Unit = {
        ExtensionTopAppBar(it)
    }

    // 扩展内容区
    internal val lambda6: @Composable () -> Unit = {
        Extension()
    }

    // 分页内容区
    internal val lambda7: @Composable PagerScope.(Int) -> Unit = { page ->
        explorePageItems[page].content()
    }

}
