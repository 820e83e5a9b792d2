/*
 * Builds the story screen as a tab row over a horizontal pager, both driven by one pager state.
 * storyPageItems is the single source for the page count, the tab titles, the top bar shown above
 * the tabs and, through storyPageContent, each page's body, so adding an entry adds a page
 * everywhere. Tapping a tab animates the pager, and swiping changes currentPage, which in turn
 * swaps the top bar and the tab highlight.
 */
package com.tortaza.easybangumi4.ui.story

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

/**
 * A page of the story screen: its tab title, its top bar and its content.
 */
class StoryPageItem(
    val title: @Composable () -> Unit,
    val topAppBar: @Composable () -> Unit,
    val content: @Composable () -> Unit,
)

val storyPageItems = listOf(
    StoryPageItem(downloadPageTitle, downloadPageTopAppBar, downloadPageContent),
    StoryPageItem(localPageTitle, localPageTopAppBar, localPageContent),
)

@Composable
fun Story() {
    /**
     * The count lambda reads the list size, so the page count always follows storyPageItems.
     */
    val pagerState = rememberPagerState { storyPageItems.size }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize()) {
        // The top bar follows currentPage, so it changes together with the selected tab.
        storyPageItems[pagerState.currentPage].topAppBar()
        TabRow(selectedTabIndex = pagerState.currentPage) {
            storyPageItems.forEachIndexed { index, item ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = item.title
                )
            }
        }
        HorizontalPager(pagerState, Modifier.weight(1f), pageContent = storyPageContent)
    }
}
