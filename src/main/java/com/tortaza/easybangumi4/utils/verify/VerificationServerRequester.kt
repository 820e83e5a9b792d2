/*
 * Sends POST requests to a verification server and turns every outcome into a Result of
 * ResponseData. Parameters go through Params, and its params map becomes the form body. The
 * address is the system property if set, otherwise BASE_URL, with the endpoint path appended. A
 * transport error, a missing body, JSON that fails to decode and a code other than 1 each become a
 * failure, so callers only need to inspect the Result.
 */
package com.tortaza.easybangumi4.utils.verify

import com.tortaza.easybangumi4.utils.defaultHttpClient
import com.tortaza.easybangumi4.utils.verify.data.ResponseData
import com.tortaza.easybangumi4.utils.verify.exception.AbnormalResponseException
import com.tortaza.easybangumi4.utils.verify.exception.ErrorDetail
import com.tortaza.easybangumi4.utils.verify.exception.ServerNoRespondingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.Request
import v.Params

class VerificationServerRequester {

    private companion object {
        @Deprecated("移除flag")
        const val BASE_URL: String = "http://verification.example:330/api"
    }

    /**
     * Switches to the IO dispatcher because execute() blocks the calling thread. Network and
     * decode errors come back as failures rather than being thrown.
     */
    suspend fun requestServer (
        url: String,
        parameters: Map<String, String>? = null
    ): Result<ResponseData> = withContext(Dispatchers.IO) {
        // Parameters are passed through the library's parameter wrapper before being posted
        val encryptedParameters = Params.create()
        // A null map adds nothing, so the request is posted with whatever the wrapper holds right
        // after create().
        parameters?.forEach { (k, v) ->
            encryptedParameters.put(k, v)
        }
        val requestBody = FormBody.Builder()
        encryptedParameters.params.forEach { (k, v) ->
            requestBody.add(k, v)
        }
        val request = Request.Builder()
            // The setting points the requests at another server (the stand-in on this machine)
            .url(System.getProperty("easybangumi.verification_url", BASE_URL) + url)
            .post(requestBody.build())
            .build()
        // runCatching keeps a failed connection or a timeout from escaping; the caught exception
        // is returned as the failure in the else branch.
        val call = runCatching {
            return@runCatching defaultHttpClient.newCall(
                request
            ).execute()
        }
        val e = call.exceptionOrNull()
        if (e == null) {
            val responseBody = call.getOrThrow().body
            if (responseBody != null) {
                val responseString = responseBody.string()
                // A body that is not the expected JSON is a failed request too.
                val responseData = runCatching { ResponseData.decodeFromString(responseString) }
                    .getOrElse { return@withContext Result.failure(it) }
                // Only code 1 counts as success. For example, a code 0 with a message becomes an
                // AbnormalResponseException carrying both the code and the message.
                return@withContext if (responseData.code != 1) {
                    Result.failure(
                        AbnormalResponseException(
                            ErrorDetail(
                                responseData.code, responseData.message
                            )
                        )
                    )
                } else {
                    Result.success(responseData)
                }
            } else {
                // A response with no body is reported as the server not responding.
                return@withContext Result.failure(
                    ServerNoRespondingException()
                )
            }
        } else {
            return@withContext Result.failure(e)
        }
    }
}
