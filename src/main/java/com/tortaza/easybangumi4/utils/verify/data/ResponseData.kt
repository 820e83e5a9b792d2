/*
 * Parses a response envelope whose data field holds Base64-encoded JSON; every getter decodes that
 * payload again and reads one field, so repeated access repeats the work.
 */
package com.tortaza.easybangumi4.utils.verify.data

import base64.byBase64Decode
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Serializable
data class ResponseData(
    val code: Int,
    val message: String,
    private val data: String,
    private val signature: String,
    private val timestamp: String,
) {

    // data holds Base64-encoded JSON
    private fun getDataJsonObject(): JsonObject {
        val byBase64Decode = data.byBase64Decode()
        // Throws if the Base64 decode gives null.
        return Serializer.decodeFromString(byBase64Decode!!)
    }

    /**
     * Throws if expireTimeStr is missing; quote characters are stripped from the value.
     */
    val expiredTime get() = getDataJsonObject()["expireTimeStr"]!!.jsonPrimitive.content.replace("\"", "")

    val applicationInformation get() =
        getDataJsonObject()["info"]!!.jsonObject.get("param_extend_config").toString().let {
            Serializer.decodeFromString<ApplicationInformation>(it)
        }

    val availableVersions get() = getDataJsonObject()["list"]!!.jsonArray.map {
        Serializer.decodeFromString<Version>(it.toString())
    }

    companion object {
        fun decodeFromString(data: String): ResponseData {
            return Serializer.decodeFromString(data)
        }
    }
}
