// Stands in for the ad SDK com.hzhj.openads (no registry serves it): its banner ad, a plain row
// "广告" with a "关闭" button, added to the container it is shown in.
package com.hzhj.openads

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.hzhj.openads.listener.HJOnAdsSdkBannerListener
import com.hzhj.openads.req.HJBannerAdRequest

class HJAdsSdkBanner(
    private val activity: Activity,
    private val listener: HJOnAdsSdkBannerListener,
) {
    private var loaded = false

    fun loadAd(request: HJBannerAdRequest) =
        loadLater(request.placementId, { listener.onAdLoadError(it, it.message) }) {
            loaded = true
            listener.onAdLoadSuccess(request.placementId)
        }

    fun showAd(container: ViewGroup) {
        if (!loaded) return
        val banner = LinearLayout(activity).apply {
            addView(TextView(activity).apply {
                text = "广告"
                setOnClickListener { listener.onAdClicked() }
            })
            addView(TextView(activity).apply {
                text = "关闭"
                setOnClickListener { listener.onAdClosed() }
            })
        }
        container.addView(banner)
        listener.onAdShown()
    }
}
