package com.tortaza.easybangumi4.ui.components

import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.tortaza.easybangumi4.utils.extension.getActivity
import com.tortaza.easybangumi4.utils.verify.AdUtils
import com.tortaza.easybangumi4.utils.verify.data.ApplicationState
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject

/**
 * A banner ad at the bottom of a screen; nothing at all when the app information disables ads.
 */
@Composable
fun BannerAd() {
    if (Inject.get<ApplicationState>().applicationInformation.disableAds) return
    AndroidView(
        factory = { context ->
            FrameLayout(context).also { AdUtils.loadBannerAd(context.getActivity()!!, it) }
        },
        modifier = Modifier.fillMaxWidth()
    )
}
