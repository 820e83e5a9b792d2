/*
 * Shows a floating action button that slides into view once a lazy list, grid or staggered grid
 * has scrolled past a threshold item index. Clicking it animates the list back to its first item
 * and then runs the caller's callback. The three FastScrollToTopFab overloads differ only in the
 * scroll state type. Each one derives a visibility flag from firstVisibleItemIndex and hands it to
 * EasyFab, which handles the slide animation and the bottom-end placement.
 */
package com.tortaza.easybangumi4.ui.common

import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * 快速页面置顶的 FAB
 */
@Composable
fun FastScrollToTopFab(
    listState: LazyListState,
    threshold: Int = 10,
    values: PaddingValues = PaddingValues(0.dp),
    onClick: () -> Unit = {},
) {
    // The scope is tied to this composition, which is needed because animateScrollToItem is a
    // suspend call and cannot run directly in a click handler.
    val scope = rememberCoroutineScope()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every index
    // change; with threshold 10, index 11 shows the button and index 10 hides it.
    val visible = remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > threshold
        }
    }

    EasyFab(
        state = visible,
        padding = values,
        onClick = {
            scope.launch {
                listState.animateScrollToItem(0, 0)
                // This runs only after the scroll animation finishes, because it follows the
                // suspend call in the same coroutine; if the scope is cancelled first, it never
                // runs.
                onClick()
            }
        }
    )
}

/**
 * Grid variant with the same visibility rule and click sequence as the list version.
 */
@Composable
fun FastScrollToTopFab(
    listState: LazyGridState,
    threshold: Int = 10,
    values: PaddingValues = PaddingValues(0.dp),
    onClick: () -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    val visible = remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > threshold
        }
    }

    EasyFab(
        state = visible,
        padding = values,
        onClick = {
            scope.launch {
                listState.animateScrollToItem(0, 0)
                onClick()
            }
        }
    )
}

/**
 * Staggered grid variant with the same visibility rule and click sequence.
 */
@Composable
fun FastScrollToTopFab(
    listState: LazyStaggeredGridState,
    threshold: Int = 10,
    values: PaddingValues = PaddingValues(0.dp),
    onClick: () -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    val visible = remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > threshold
        }
    }

    EasyFab(
        state = visible,
        padding = values,
        onClick = {
            scope.launch {
                listState.animateScrollToItem(0, 0)
                onClick()
            }
        }
    )
}

@Composable
fun EasyFab(
    state: State<Boolean>,
    padding: PaddingValues = PaddingValues(0.dp),
    icon: @Composable () -> Unit = {},
    onClick: () -> Unit,
) {
    // Reading state.value here makes this composable recompose whenever the derived flag changes.
    androidx.compose.animation.AnimatedVisibility(
        visible = state.value,
        enter = slideInVertically(
            animationSpec = tween(
                durationMillis = 150,
                easing = LinearOutSlowInEasing
            ),
            initialOffsetY = { it + 200 }
        ),
        exit = slideOutVertically(
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutLinearInEasing
            ),
            targetOffsetY = { it + 200 }
        )
    ) {
        // The Box fills whatever space the parent gives it, so the button sits at the bottom-end
        // corner of that area.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
            // The two paddings add up: with a bottom value of 56dp, the button rests 76dp above
            // the bottom edge.
            FloatingActionButton(
                onClick = onClick,
                modifier = Modifier
                    .padding(20.dp)
                    .padding(padding),
                containerColor = MaterialTheme.colorScheme.secondary,
                elevation = FloatingActionButtonDefaults.elevation(
                    defaultElevation = 16.dp,
                )
            ) {
                icon()
            }
        }
    }

}
