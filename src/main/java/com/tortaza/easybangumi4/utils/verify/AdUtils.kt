/*
 * Loads and shows banner, interstitial and rewarded ads through the HJAdsSdk classes. Each is
 * gated by the app's disableAds setting, and interstitials also by AdFreeFlag. The state lives in
 * this object and is shared by all callers: the banner cool-down end, the last interstitial and
 * reward instances, and the callback that delivers the current reward result. Each loader either
 * shows an instance that is ready or builds one whose load-success listener shows it, so if the
 * load fails a call can end with nothing shown. loadRewardAd suspends until a listener reports a
 * result.
 */
package com.tortaza.easybangumi4.utils.verify

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import com.tortaza.easybangumi4.Constants
import com.tortaza.easybangumi4.utils.verify.data.ApplicationInformation
import com.tortaza.easybangumi4.utils.verify.data.ApplicationState
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject
import com.hzhj.openads.HJAdsSdkBanner
import com.hzhj.openads.HJAdsSdkInterstitial
import com.hzhj.openads.HJAdsSdkReward
import com.hzhj.openads.HJRewardVerify
import com.hzhj.openads.domain.HJAdError
import com.hzhj.openads.listener.HJOnAdsSdkBannerListener
import com.hzhj.openads.listener.HJOnAdsSdkInterstitialListener
import com.hzhj.openads.listener.HJOnAdsSdkRewardListener
import com.hzhj.openads.req.HJBannerAdRequest
import com.hzhj.openads.req.HJInterstitialAdRequest
import com.hzhj.openads.req.HJRewardAdRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@SuppressLint("StaticFieldLeak")
object AdUtils {

    /**
     * Resolved once from the injected ApplicationState when the object is first used.
     */
    private val appInfo: ApplicationInformation =
        Inject.get<ApplicationState>().applicationInformation


    /**
     * Epoch milliseconds before which banners are not loaded; the starting value 0 lets the first
     * call through.
     */
    private var bannerCloseUntil = 0L

    /**
     * Read once at initialization, so every loader sees the same value.
     */
    val disableAds: Boolean = appInfo.disableAds


    /**
     * These hold the last created instance so a later call can reuse it once isReady reports true;
     * isInitialized is checked before each access.
     */
    private lateinit var interstitialAd: HJAdsSdkInterstitial
    private lateinit var rewardAd: HJAdsSdkReward

    // 当前激励广告调用的结果回调
    private var rewardResult: ((Boolean) -> Unit)? = null

    // Banner广告
    @JvmStatic
    fun loadBannerAd(
        activity: Activity,
        container: ViewGroup
    ) {
        // disableAds and the cool-down after a close stop the banner; ad-free time is not checked
        // here.
        if (disableAds || System.currentTimeMillis() < bannerCloseUntil) return
        // Declared first and then assigned so the listener can reach the instance it belongs to;
        // the !! in onAdLoadSuccess relies on this assignment.
        var bannerAd: HJAdsSdkBanner? = null
        bannerAd = HJAdsSdkBanner(
            activity,
            object : HJOnAdsSdkBannerListener {

                override fun onAdLoadSuccess(adId: String) {
                    // 广告加载成功，将其显示在提供的 ViewGroup 中
                    bannerAd!!.showAd(container)
                }

                override fun onAdLoadError(adError: HJAdError, message: String) {
                    // 广告加载失败
                }

                override fun onAdShown() {
                    // 广告展示
                }

                override fun onAdClicked() {
                    // 用户点击了广告
                }

                override fun onAdClosed() {
                    // 广告关闭
                    container.removeAllViews()
                    // Picks 3, 4 or 5 minutes; for example, 4 gives 240,000 ms, and loadBannerAd
                    // returns early for that long.
                    bannerCloseUntil = System.currentTimeMillis() +
                            (3..5).random() * 60 * 1000L
                }

                override fun onAdAutoRefreshed() {
                    // 广告自动刷新
                }

                override fun onAdAutoRefreshFail(adError: HJAdError, message: String) {
                    // 广告自动刷新失败
                }
            })

        // 加载广告
        val bannerRequest =
            HJBannerAdRequest(
                Constants.BANNER_ID,
                "",
                HashMap()
            )
        // The request carries the banner id, an empty string and an empty map, and results arrive
        // through the listener above.
        bannerAd.loadAd(bannerRequest)
    }

    // 插屏广告
    @JvmStatic
    fun loadHalfInterstitialAD(activity: Activity) {
        // Either an active ad-free period or disabled ads returns at once, without loading
        // anything.
        if (AdFreeFlag.isAdFree() || disableAds) {
            return
        }
        // With no ready ad (none yet, or the last one used up), a call builds and loads one, and
        // the load-success listener shows it. Otherwise the ready instance is shown.
        if (!this::interstitialAd.isInitialized || !interstitialAd.isReady()) {
            // This local shadows the field, so the listener shows exactly the instance it was
            // attached to.
            val interstitialAd = HJAdsSdkInterstitial(
                activity,
                HJInterstitialAdRequest(
                    Constants.INTERSTITIAL_ID,
                    "",
                    HashMap()
                ),
                object : HJOnAdsSdkInterstitialListener {
                    override fun onInterstitialAdLoadSuccess(adId: String) {
                        // 广告加载成功后立即展示
                        interstitialAd.show(activity, HashMap())
                    }

                    override fun onInterstitialAdLoadError(adError: HJAdError, message: String) {
                        // 广告加载失败
                    }

                    override fun onInterstitialAdPlayStart() {
                        // 广告开始播放
                    }

                    override fun onInterstitialAdPlayEnd() {
                        // 广告播放结束
                    }

                    override fun onInterstitialAdPlayError(adError: HJAdError, message: String) {
                        // 广告播放错误
                    }

                    override fun onInterstitialAdClicked() {
                        // 广告被点击
                    }

                    override fun onInterstitialAdClosed() {
                        // 广告关闭
                    }
                })
            // Stored before loading so the next call can show it once it is ready.
            this.interstitialAd = interstitialAd
            // 加载广告
            interstitialAd.loadAd()
        } else {
            interstitialAd.show(activity, HashMap())
        }
    }

    // 激励广告
    @JvmStatic
    suspend fun loadRewardAd(
        activity: Activity
    ) = suspendCoroutine<Boolean> { coroutine ->

        if (disableAds) {
            // Disabled ads count as a granted reward, so callers go on as if the video had been
            // watched.
            coroutine.resume(true)
            return@suspendCoroutine
        }

        // Several callbacks can fire for one ad, for example onVideoRewarded and then
        // onVideoAdClosed. Only the first resumes the call, here with true, because resuming a
        // continuation twice throws IllegalStateException.
        var hasResumed = false

        fun resumeOnce(isSuccess: Boolean) {
            if (!hasResumed) {
                hasResumed = true
                coroutine.resume(isSuccess)
            }
        }
        // 回调结果交给本次调用的协程
        rewardResult = ::resumeOnce
        // The listener reports through rewardResult rather than this call's continuation, so each
        // later call receives its own result. With no ready ad a new one is built and loaded.
        if (!this::rewardAd.isInitialized || !rewardAd.isReady()) {

            // Shadows the field so onVideoAdLoadSuccess shows this same instance.
            val rewardAd = HJAdsSdkReward(
                activity, HJRewardAdRequest(
                    Constants.REWARD_ID,
                    "",
                    HashMap()
                ), object : HJOnAdsSdkRewardListener {
                    override fun onVideoAdLoadSuccess(adId: String) {
                        // 广告加载成功后立即展示
                        rewardAd.show(activity, HashMap())
                    }

                    // A failed load resolves the pending call with false.
                    override fun onVideoAdLoadError(adError: HJAdError, message: String) {
                        // 广告加载失败
                        rewardResult?.invoke(false)
                    }

                    override fun onVideoAdPlayStart() {
                        // 广告开始播放
                    }

                    override fun onVideoAdPlayEnd() {
                        // 广告播放结束
                    }

                    override fun onVideoAdPlayError(adError: HJAdError, message: String) {
                        // 广告播放错误
                        rewardResult?.invoke(false)
                    }

                    override fun onVideoAdClicked() {
                        // 广告被点击
                    }

                    // Closing yields false; if onVideoRewarded came first, the once-only guard
                    // ignores this.
                    override fun onVideoAdClosed() {
                        // 广告关闭
                        rewardResult?.invoke(false)
                    }

                    // This is the only listener path that resolves true.
                    override fun onVideoRewarded(adId: String, rewardVerify: HJRewardVerify) {
                        // 满足奖励条件
                        rewardResult?.invoke(true)
                    }
                })
            this.rewardAd = rewardAd
            // 加载广告
            rewardAd.loadAd()
        } else {
            // A ready ad is shown as it is.
            rewardAd.show(activity, HashMap())
        }


    }

}
