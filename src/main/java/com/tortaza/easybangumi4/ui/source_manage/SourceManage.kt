/*
 * Lays out the source manager as a pager of ExplorePageItem pages beneath a tab row. The pager's
 * current page decides which top bar is drawn, the tabs follow that same page, and tapping a tab
 * animates the pager to it. One pinned scroll behaviour is shared: its connection sits on the
 * outer Column, and the behaviour is handed to whichever page's top bar is showing.
 */
package com.tortaza.easybangumi4.ui.source_manage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import kotlinx.coroutines.launch

/**
 * A page of the source manager: its tab title, its top bar and its content.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ExplorePageItem(
    val title: @Composable () -> Unit,
    val topAppBar: @Composable (TopAppBarScrollBehavior) -> Unit,
    val content: @Composable () -> Unit,
)

@OptIn(ExperimentalMaterial3Api::class)
val explorePageItems = with(ComposableSingletonsSourceManager) {
    /**
     * Two pages built from the singleton lambdas, each triple in the order title, top bar,
     * content; the pager takes its page count from this list's size.
     */
    listOf(ExplorePageItem(lambda1, lambda2, lambda3), ExplorePageItem(lambda4, lambda5, lambda6))
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SourceManage() {
    // The page count is read from explorePageItems, so adding an item adds both a tab and a pager
    // page.
    val pagerState = rememberPagerState { explorePageItems.size }
    val scope = rememberCoroutineScope()
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    Column(Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection)) {
        // Indexing by currentPage swaps the whole top bar when the page changes; with two pages,
        // currentPage 1 draws the second item's bar.
        explorePageItems[pagerState.currentPage].topAppBar(scrollBehavior)
        TabRow(selectedTabIndex = pagerState.currentPage) {
            // Tab clicks launch animateScrollToPage in the remembered scope because it suspends
            // and cannot be called directly from the click callback.
            explorePageItems.forEachIndexed { index, item ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = item.title
                )
            }
        }
        // weight(1f) gives the pager all the height left after the top bar and tabs; each page's
        // content comes from lambda7.
        HorizontalPager(pagerState, Modifier.weight(1f), pageContent = ComposableSingletonsSourceManager.lambda7)
    }
}
