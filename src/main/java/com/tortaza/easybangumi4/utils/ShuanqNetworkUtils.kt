/*
 * Posts form fields to Constants.BASE_URL plus a path on the IO dispatcher and unwraps the JSON
 * reply. post returns the data element, or JsonNull when the reply has none. Any code other than 1
 * becomes a ShuanqException carrying the server's message, or a fixed fallback text.
 * postAndDeserialize then decodes that element with the given serializer. Network, parsing and
 * server errors all come back as a failed Result instead of being thrown.
 */
package com.tortaza.easybangumi4.utils

import com.tortaza.easybangumi4.Constants
import com.tortaza.easybangumi4.utils.extension.getContentOrNull
import com.tortaza.easybangumi4.utils.extension.withIOContext
import com.tortaza.easybangumi4.utils.verify.data.Serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.FormBody
import okhttp3.Request

/**
 * Form posts to the member server, whose replies are {code, message, data}: code 1 succeeds.
 */
object ShuanqNetworkUtils {

    suspend fun post(path: String, form: Map<String, String>): Result<JsonElement> = runCatching {
        withIOContext {
            val body = FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()
            val request = Request.Builder().url(Constants.BASE_URL + path).post(body).build()
            val text = defaultHttpClient.newCall(request).execute().use { it.body!!.string() }
            val reply = Serializer.decodeFromString(JsonObject.serializer(), text)
            // A missing, non-numeric or null code also fails, because intOrNull gives null and
            // null is not 1.
            if (reply["code"]?.jsonPrimitive?.intOrNull != 1) {
                throw ShuanqException(reply["message"].getContentOrNull() ?: "网络错误")
            }
            reply["data"] ?: JsonNull
        }
    }

    suspend fun <T> postAndDeserialize(
        path: String,
        form: Map<String, String>,
        serializer: KSerializer<T>
    ): Result<T> = post(path, form).mapCatching { Serializer.decodeFromJsonElement(serializer, it) }
}
