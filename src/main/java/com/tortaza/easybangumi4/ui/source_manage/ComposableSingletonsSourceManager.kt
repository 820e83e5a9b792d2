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
 * These lambdas are built once and shared. In lambda7 the page index looks up explorePageItems
 * directly, so the pager's page count must not exceed that collection's size.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletonsSourceManager {

    // Start of lambda-1: 数据源标题
    internal val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.extension_installed),
        )
    }
    // End of lambda-1: 数据源标题

    // Start of lambda-2: 数据源 TopBar
    internal val lambda2: @Composable (TopAppBarScrollBehavior) -> Unit = {
        SourceTopAppBar(it)
    }
    // End of lambda-2: 数据源 TopBar

    // Start of lambda-3: 数据源内容区
    internal val lambda3: @Composable () -> Unit = {
        Source()
    }
    // End of lambda-3: 数据源内容区

    // Start of lambda-4: 扩展标题
    internal val lambda4: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.extension),
        )
    }
    // End of lambda-4: 扩展标题

    // Start of lambda-5: 扩展 TopBar
    internal val lambda5: @Composable (TopAppBarScrollBehavior) -> Unit = {
        ExtensionTopAppBar(it)
    }
    // End of lambda-5: 扩展 TopBar

    // Start of lambda-6: 扩展内容区
    internal val lambda6: @Composable () -> Unit = {
        Extension()
    }
    // End of lambda-6: 扩展内容区

    // Start of lambda-7: 分页内容区
    internal val lambda7: @Composable PagerScope.(Int) -> Unit = { page ->
        explorePageItems[page].content()
    }
    // End of lambda-7: 分页内容区

}
