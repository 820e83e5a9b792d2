// Stands in for the ad SDK com.hzhj.openads (no registry serves it): what a rewarded ad hands over
// with its reward. The app reads nothing from it.
package com.hzhj.openads

class HJRewardVerify
