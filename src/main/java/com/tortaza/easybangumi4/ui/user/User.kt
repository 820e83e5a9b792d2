/*
 * Holds a signed-in user's id and token, decoded from JSON with snake_case keys, plus the raw data
 * object from which PrivateData is lazily read at the path userInfo.private_data.
 */
package com.tortaza.easybangumi4.ui.user

import com.tortaza.easybangumi4.utils.extension.getByPath
import com.tortaza.easybangumi4.utils.verify.data.Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

@Serializable
data class User(
    @SerialName("user_id")
    val id: Int,
    @SerialName("user_token")
    val token: String,
    private val data: JsonObject,
) {
    // Falls back to an empty PrivateData when the nested object is missing or malformed
    val privateData: PrivateData by lazy {
        // Decoding runs only once, on first access, and a failure is printed before the default is
        // returned.
        runCatching {
            Serializer.decodeFromJsonElement<PrivateData>(data.getByPath("userInfo.private_data")!!)
        }
            .onFailure { it.printStackTrace() }
            .getOrDefault(PrivateData())
    }
}
