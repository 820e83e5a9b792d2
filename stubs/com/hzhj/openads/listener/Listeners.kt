// Stands in for the ad SDK com.hzhj.openads (no registry serves it): the listeners of its banner,
// interstitial and reward ads.
package com.hzhj.openads.listener

import com.hzhj.openads.HJRewardVerify
import com.hzhj.openads.domain.HJAdError

/**
 * Callbacks the ad classes here call as a load answers and as a shown ad starts, ends or is
 * closed.
 */
interface HJOnAdsSdkBannerListener {
    fun onAdLoadSuccess(adId: String)
    fun onAdLoadError(adError: HJAdError, message: String)
    fun onAdShown()
    fun onAdClicked()
    fun onAdClosed()
    fun onAdAutoRefreshed()
    fun onAdAutoRefreshFail(adError: HJAdError, message: String)
}

interface HJOnAdsSdkInterstitialListener {
    fun onInterstitialAdLoadSuccess(adId: String)
    fun onInterstitialAdLoadError(adError: HJAdError, message: String)
    fun onInterstitialAdPlayStart()
    fun onInterstitialAdPlayEnd()
    fun onInterstitialAdPlayError(adError: HJAdError, message: String)
    fun onInterstitialAdClicked()
    fun onInterstitialAdClosed()
}

interface HJOnAdsSdkRewardListener {
    fun onVideoAdLoadSuccess(adId: String)
    fun onVideoAdLoadError(adError: HJAdError, message: String)
    fun onVideoAdPlayStart()
    fun onVideoAdPlayEnd()
    fun onVideoAdPlayError(adError: HJAdError, message: String)
    fun onVideoAdClicked()
    fun onVideoAdClosed()
    fun onVideoRewarded(adId: String, rewardVerify: HJRewardVerify)
}
