// Stands in for the ad SDK com.hzhj.openads (no registry serves it): the error its listeners get.
package com.hzhj.openads.domain

class HJAdError(val errorCode: Int, val message: String)
