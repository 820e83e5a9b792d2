package com.tortaza.easybangumi4.ui.story

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

// Pager page content: renders the story page at the given index
internal val storyPageContent: @Composable PagerScope.(Int) -> Unit = { index ->
    storyPageItems[index].content()
}
