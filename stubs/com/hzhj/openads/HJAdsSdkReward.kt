// Stands in for the ad SDK com.hzhj.openads (no registry serves it): its reward ad, a plain dialog
// that plays for 15 seconds (see PlainAd.kt). Only an ad closed after it played to its end is
// rewarded, just before it reports closed.
package com.hzhj.openads

import android.app.Activity
import com.hzhj.openads.listener.HJOnAdsSdkRewardListener
import com.hzhj.openads.req.HJRewardAdRequest

class HJAdsSdkReward(
    activity: Activity,
    private val request: HJRewardAdRequest,
    private val listener: HJOnAdsSdkRewardListener,
) {
    private val ad = FullScreenAd(request.placementId, 15)

    fun loadAd() = ad.load({ listener.onVideoAdLoadError(it, it.message) }) {
        listener.onVideoAdLoadSuccess(it)
    }

    fun isReady() = ad.isReady()

    fun show(activity: Activity, options: Map<String, Any>) = ad.show(
        activity,
        onStart = { listener.onVideoAdPlayStart() },
        onEnd = { listener.onVideoAdPlayEnd() },
        onClosed = { ended ->
            if (ended) listener.onVideoRewarded(request.placementId, HJRewardVerify())
            listener.onVideoAdClosed()
        }
    )
}
