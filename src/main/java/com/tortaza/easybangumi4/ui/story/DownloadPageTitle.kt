/*
 * Holds the download page title: a Text showing the app_name string resource, looked up when
 * composed.
 */
package com.tortaza.easybangumi4.ui.story

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tortaza.easybangumi4.R

internal val downloadPageTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.app_name)
    )
}
