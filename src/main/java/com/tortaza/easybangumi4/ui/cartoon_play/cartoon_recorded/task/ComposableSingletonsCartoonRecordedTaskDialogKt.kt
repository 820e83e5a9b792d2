package com.tortaza.easybangumi4.ui.cartoon_play.cartoon_recorded.task

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

/**
 * Each lambda is built once when this object loads, so every use shares the same instance.
 * Named apart from the class that the Compose compiler makes for CartoonRecordedTaskDialog.kt.
 */
object ComposableSingletonsCartoonRecordedTaskDialogKt {

    internal val lambda_1: (@Composable RowScope.() -> Unit) = { ->
        Text(stringResource(R.string.not_delete))
    }

    internal val lambda_2: (@Composable () -> Unit) = { ->
        Text(stringResource(R.string.delete2))
    }

    internal val lambda_3: (@Composable () -> Unit) = { ->
        Text(stringResource(R.string.delete))
    }

    /**
     * Emits no UI, for a slot that needs a value but shows nothing.
     */
    internal val lambda_4: (@Composable () -> Unit) = { ->
    }
}
