/*
 * Wraps the verification server's endpoints for update checks, usage counting, app information and
 * key checks, all through one shared VerificationServerRequester. Each call posts to a fixed path
 * with its own parameters and unwraps the ResponseData Result, passing request failures through
 * unchanged. Only the update and key checks add their own rules on top of the server's answer.
 */
package com.tortaza.easybangumi4.utils.verify

import com.tortaza.easybangumi4.utils.verify.data.ApplicationInformation
import com.tortaza.easybangumi4.utils.verify.data.Version
import com.tortaza.easybangumi4.utils.verify.exception.NoUpdateAvailableException
import util.SafeCode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class VerificationUtils {
    private val requester = VerificationServerRequester()

    /**
     * Only the first listed version is examined, and it counts as an update only when its number
     * differs from currentVersion. For example, current 1.2 with a first entry of 1.2 gives
     * NoUpdateAvailableException, as does an empty list.
     */
    suspend fun checkUpdate(
        currentVersion: String
    ): Result<Version> {
        val request = requester.requestServer(
            "/app/get_version_update", mapOf(
                "version_id" to currentVersion
            )
        )
        val error = request.exceptionOrNull()
        if (error == null) {
            val response = request.getOrThrow()
            val version = response.availableVersions.firstOrNull()
            if (version == null || version.number == currentVersion) {
                return Result.failure(NoUpdateAvailableException())
            }
            return Result.success(version)
        } else {
            return Result.failure(error)
        }
    }

    /**
     * The Result is discarded, so a failed increment is never reported to the caller.
     */
    suspend fun increaseDailyActivity(statusId: String) {
        requester.requestServer(
            "/app/increase_custom_statistics_data", mapOf(
                "id" to statusId,
                "value" to "1"
            )
        )
    }

    suspend fun loadApplicationInformation(): Result<ApplicationInformation> {
        val request = requester.requestServer(
            "/app/get_app_info"
        )
        val error = request.exceptionOrNull()
        if (error == null) {
            val response = request.getOrThrow()
            return Result.success(response.applicationInformation)
        } else {
            return Result.failure(error)
        }
    }

    /**
     * Returns the expiry as epoch milliseconds, parsed from expiredTime in the device's default
     * time zone. A malformed string makes parse throw ParseException instead of producing a
     * failure Result, and a null parse result becomes 0.
     */
    @Throws(ParseException::class)
    suspend fun verifyKey(key: String, machineCode: String): Result<Long> {
        val request = requester.requestServer(
            "/card_app/check", mapOf(
                "card" to key, "machine_code" to machineCode,
                "request_safe_code" to SafeCode.generate(32)
            )
        )
        val error = request.exceptionOrNull()
        if (error == null) {
            val response = request.getOrThrow()
            val expiratedTime =
                SimpleDateFormat( "yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(response.expiredTime)
                        ?: return Result.success(0)
            return Result.success(expiratedTime.time)
        } else {
            return Result.failure(error)
        }
    }
}
