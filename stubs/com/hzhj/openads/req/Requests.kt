// Stands in for the ad SDK com.hzhj.openads (no registry serves it): the load requests of its ads.
// Only the placement id is used here.
package com.hzhj.openads.req

class HJBannerAdRequest(val placementId: String, userId: String, options: Map<String, Any>)

class HJInterstitialAdRequest(val placementId: String, userId: String, options: Map<String, Any>)

class HJRewardAdRequest(val placementId: String, userId: String, options: Map<String, Any>)
