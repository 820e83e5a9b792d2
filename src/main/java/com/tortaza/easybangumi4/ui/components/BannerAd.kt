/*
 * Places an Android FrameLayout in the composition as a full-width container and hands it to
 * AdUtils, which fills it with a banner.
 */
package com.tortaza.easybangumi4.ui.components

import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.tortaza.easybangumi4.utils.extension.getActivity
import com.tortaza.easybangumi4.utils.verify.AdUtils

/**
 * A banner ad at the bottom of a screen; AdUtils loads none when the app information disables ads.
 */
@Composable
fun BannerAd() {
    // The factory runs only when the view is created, so the banner loads once per placement
    // rather than on every recomposition; getActivity turns the composition's context into the
    // Activity that AdUtils needs.
    AndroidView(
        factory = { context ->
            FrameLayout(context).also { AdUtils.loadBannerAd(context.getActivity()!!, it) }
        },
        modifier = Modifier.fillMaxWidth()
    )
}
