package com.tortaza.easybangumi4

import android.util.Base64

object Constants {

    /**
     * Decodes Base64 text with the default flags and reads the bytes as UTF-8.
     */
    private fun decode(str: String): String {
        return Base64.decode(str, Base64.DEFAULT).decodeToString()
    }

    /**
     * Decoded once, when the object is first accessed. A system property of the same purpose
     * points it at another server (the stand-in on this machine).
     */
    val BASE_URL: String = System.getProperty("easybangumi.base_url") ?: decode("aHR0cDovL2Zhbmh1YW1oLmNvbTozMzA=")

    val SHARE_SYSTEM_URL:String = System.getProperty("easybangumi.share_url") ?: decode("aHR0cDovL2Zhbmh1YW1oLmNvbTo4MQ==")

    val APP_ID: String = "YOUR_APP_ID"

    val SPLASH_ID: String = "YOUR_SPLASH_ID"

    val BANNER_ID: String = "YOUR_BANNER_ID"

    val REWARD_ID: String = "YOUR_REWARD_ID"

    val INTERSTITIAL_ID: String = "YOUR_INTERSTITIAL_ID"

    val NATIVE_ID: Long = 0L

    val EXPRESS_ID: Long = 0L
}
