// Stands in for the ad SDK com.hzhj.openads (no registry serves it): its interstitial ad, a plain
// dialog that plays for 5 seconds (see PlainAd.kt).
package com.hzhj.openads

import android.app.Activity
import com.hzhj.openads.listener.HJOnAdsSdkInterstitialListener
import com.hzhj.openads.req.HJInterstitialAdRequest

class HJAdsSdkInterstitial(
    activity: Activity,
    request: HJInterstitialAdRequest,
    private val listener: HJOnAdsSdkInterstitialListener,
) {
    private val ad = FullScreenAd(request.placementId, 5)

    fun loadAd() = ad.load({ listener.onInterstitialAdLoadError(it, it.message) }) {
        listener.onInterstitialAdLoadSuccess(it)
    }

    fun isReady() = ad.isReady()

    fun show(activity: Activity, options: Map<String, Any>) = ad.show(
        activity,
        onStart = { listener.onInterstitialAdPlayStart() },
        onEnd = { listener.onInterstitialAdPlayEnd() },
        onClosed = { listener.onInterstitialAdClosed() }
    )
}
