package com.tortaza.easybangumi4.ui.user

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

object `ComposableSingletons$UserScreenKt` {
    @JvmField
    internal val lambda_1: @Composable () -> Unit = {
        Text(stringResource(id = R.string.personal_center))
    }

    @JvmField
    internal val lambda_2: @Composable () -> Unit = {
        // The description string is looked up at composition, so it follows the current locale.
        Icon(Icons.Filled.ArrowBack, stringResource(id = R.string.back))
    }
}
