/*
 * Fetches and updates a user's server-side private data for one appid over HTTP. Both public
 * methods build a request against the shared system URL and send it through sendRequest on the IO
 * dispatcher. They then read a JSON envelope in which a code of 1 means success. Every failure,
 * including a network error, a missing field or any other code, is caught and turned into null or
 * false rather than thrown.
 */
package com.tortaza.easybangumi4.utils.verify

import com.tortaza.easybangumi4.Constants
import com.tortaza.easybangumi4.ui.user.PrivateData
import com.tortaza.easybangumi4.utils.verify.data.Serializer
import com.tortaza.easybangumi4.utils.ShuanqException
import com.tortaza.easybangumi4.utils.extension.GET
import com.tortaza.easybangumi4.utils.extension.PUT
import com.tortaza.easybangumi4.utils.extension.getContentOrNull
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * 私密数据管理
 */
class PrivateDataHelper(
    private val appid: String,
    private val client: OkHttpClient = Inject.get(),
) {

    /**
     * Runs the blocking call off the caller's thread. A missing response body makes the non-null
     * assertion throw, which the callers' runCatching absorbs.
     */
    private suspend fun sendRequest(request: Request): JsonObject {
        return withContext(Dispatchers.IO) {
            val response = client.newCall(request).execute()
            return@withContext Serializer.decodeFromString(
                JsonObject.serializer(), response.body!!.string()
            )
        }
    }


    /**
     * Returns the decoded data only when the code is 1. The ShuanqException thrown otherwise is
     * caught by runCatching, so callers only ever see null and never the message.
     */
    suspend fun getPrivateData(username: String): PrivateData? {
        return kotlin.runCatching {
            val urlBuilder = (Constants.SHARE_SYSTEM_URL + "/vs-user").toHttpUrl().newBuilder()
            urlBuilder.addQueryParameter("appid", appid)
            urlBuilder.addQueryParameter("account", username)
            val url = urlBuilder.build()
            val request = GET(url)
            val result = sendRequest(request)
            // A missing code field throws here and also ends as null.
            if (result["code"]!!.jsonPrimitive.int == 1) {
                return@runCatching Serializer.decodeFromJsonElement(
                    PrivateData.serializer(),
                    result["data"]!!
                )
            } else {
                val errorMessage = result["message"].getContentOrNull() ?: "网络错误"
                throw ShuanqException(message = errorMessage)
            }
        }.getOrNull()
    }

    /**
     * Sends previousInviteCount, adsEndTime and premiumEndTime as the form fields pic, aet and
     * pet, as decimal strings.
     */
    suspend fun updatePrivateData(
        username: String,
        previousInviteCount: Int,
        adsEndTime: Long,
        premiumEndTime: Long,
        uuid: String
    ): Boolean {
        return kotlin.runCatching {
            val request = PUT(
                "${Constants.SHARE_SYSTEM_URL}/vs-user/pic",
                body = FormBody.Builder()
                    .add("appid", appid)
                    .add("account", username)
                    .add("pic", previousInviteCount.toString())
                    .add("aet", adsEndTime.toString())
                    .add("pet", premiumEndTime.toString())
                    .add("uuid", uuid)
                    .build()
            )
            val result = sendRequest(request)
            return@runCatching result["code"]!!.jsonPrimitive.int == 1
        }.getOrElse {
            return@getOrElse false
        }

    }
}
