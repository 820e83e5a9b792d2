/*
 * Shared Json setup that accepts unknown keys and lenient input, writes default values and
 * pretty-prints.
 */
@file:JvmName("ResponseDataKt")

package com.tortaza.easybangumi4.utils.verify.data

import kotlinx.serialization.json.Json

internal val Serializer = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
    isLenient = true
    prettyPrint = true
}
